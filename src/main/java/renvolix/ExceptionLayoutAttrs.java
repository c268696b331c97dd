package renvolix;

/**
 * The app's own view attribute arrays (the R styleables the custom views read).
 */
public abstract class ExceptionLayoutAttrs {
    /** RatioImageViews: index 0 is the width-to-height ratio. */
    public static final int[] ratioImageViews = com.garrilia.story.android.R.styleable.RatioImageViews;

    /** ExceptionLayout: the indices that its constructor reads (values/exception_layout.xml). */
    public static final int[] EXCEPTION_LAYOUT = com.garrilia.story.android.R.styleable.ExceptionLayout;

    /** PromotionVipView: interval, text colour, text size, font style, current number. */
    public static final int[] promotionVipView = com.garrilia.story.android.R.styleable.PromotionVipView;
}
