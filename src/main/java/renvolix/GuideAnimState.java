package renvolix;

import android.animation.Animator;
import android.widget.ImageView;

/**
 * The detail-card guide's hint animation: GuideController2 bounces imageView while the guide shows
 * and cancels animator when it is dismissed.
 */
public final class GuideAnimState {
    public ImageView imageView;
    public Animator animator;
}
