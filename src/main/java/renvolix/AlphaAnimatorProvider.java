package renvolix;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.garrilia.story.android.StringDecoder;

public class AlphaAnimatorProvider implements AnimatorProvider {
    private final float startAlpha;

    public AlphaAnimatorProvider() {
        this(0.0f);
    }

    public AlphaAnimatorProvider(float f) {
        this.startAlpha = f;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, StringDecoder.decode("ER4ZBQQ="), this.startAlpha, 1.0f)};
    }
}
