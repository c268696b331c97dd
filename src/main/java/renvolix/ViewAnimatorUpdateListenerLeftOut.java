// ViewAnimatorUpdateListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ViewAnimatorUpdateListener.java, with the lines that enclose them; the fields and constructors that
// they read are ViewAnimatorUpdateListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Shader;
import androidx.camera.view.ScreenFlashView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.garrilia.story.widget.FlashView;

public final class ViewAnimatorUpdateListenerLeftOut implements ValueAnimator.AnimatorUpdateListener {
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 2:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                int timeBarConstant = DefaultTimeBar.O;
                defaultTimeBar.F = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                defaultTimeBar.invalidate(defaultTimeBar.b);
                return;
            case 5:
                FlashView flashView = (FlashView) this.target;
                int flashMode = FlashView.MODE;
                float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                int viewWidth = flashView.viewWidth;
                float width = ((viewWidth * 3) * fraction) - (viewWidth * 1.5f);
                float height = flashView.viewHeight * fraction;
                Matrix matrix = flashView.matrix;
                if (matrix != null) {
                    matrix.setTranslate(width, height);
                }
                Shader shader = flashView.shader;
                if (shader != null) {
                    shader.setLocalMatrix(flashView.matrix);
                }
                flashView.invalidate();
                return;
            case 14:
                ScreenFlashView.a((ScreenFlashView) this.target, valueAnimator);
                return;
        }
    }
}
