package renvolix;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.garrilia.story.SplashActivity;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;
    public final Object payload;


    public AnimatorUpdateDispatcher2(ValueAnimator valueAnimator, AlbumSelectController albumSelectController) {
        this.type = 1;
        this.payload = albumSelectController;
        this.target = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                ValueAnimator progressAnimator = (ValueAnimator) this.target;
                FakeProgressController controller = (FakeProgressController) this.payload;

                Object animatedValue = progressAnimator.getAnimatedValue();
                animatedValue.getClass();
                int progress = (Integer) animatedValue;
                controller.progress = progress;
                ParamFunction onProgress = controller.onProgress;

                if (progress >= 100) {
                    onProgress.invoke(Integer.valueOf(99));
                    return;
                }

                StringBuilder sb = new StringBuilder();
                sb.append("fakeProgressForExport: ");
                sb.append(progress);
                Log.e("FakeProgressUtil", sb.toString());

                onProgress.invoke(Integer.valueOf(((progress <= 0) ? 1 : progress)));
                return;
            }

            case 1: {
                AlbumSelectController albumSelectController = (AlbumSelectController) this.payload;
                ValueAnimator valueAnimator2 = (ValueAnimator) this.target;
                if (albumSelectController.animProgressFinishing) {
                    valueAnimator2.pause();
                } else {
                    Object animatedValue = valueAnimator2.getAnimatedValue();
                    animatedValue.getClass();
                    int progressInt = (Integer) animatedValue;
                    if (100 <= progressInt && !albumSelectController.animProgressFinishing) {
                        ImportProgressDialog dialog = albumSelectController.pendingRequest;
                        if (dialog != null) {
                            dialog.setProgress(99);
                        }
                    } else {
                        ImportProgressDialog dialog2 = albumSelectController.pendingRequest;
                        if (dialog2 != null) {
                            dialog2.setProgress(progressInt);
                        }
                    }
                }
                return;
            }

            case 2: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                String[] stringArr = (String[]) this.payload;

                int flag = SplashActivity.defaultFlag;
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                int duration = (Integer) animatedValue;
                if (duration >= 3000) {
                    splashActivity.navigateToMain();
                    return;
                }

                splashActivity.getBinding().countdownText.setText(stringArr[(duration / 1000)]);
                splashActivity.getBinding().progressBar.setProgress((duration / 30));
                return;
            }

            default:
                ((ViewPropertyAnimatorUpdateListener) this.target).onAnimationUpdate((View) this.payload);
                return;
        }
    }

    public AnimatorUpdateDispatcher2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

}
