package renvolix;

/**
 * The app's own view attribute arrays (the R styleables the custom views read). Only the ratio
 * image view's is here yet: ExceptionLayout's and PromotionVipView's arrays wait for their styleables.
 */
public abstract class ExceptionLayoutAttrs {
    /** RatioImageViews: index 0 is the width-to-height ratio. */
    public static final int[] ratioImageViews = com.garrilia.story.android.R.styleable.RatioImageViews;
}
