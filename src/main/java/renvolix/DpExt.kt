package renvolix

/**
 * A size in dp as whole pixels of the system display, rounded to nearest (ScreenUtils.dpToPx).
 */
val Float.dp: Int
    get() = ScreenUtils.dpToPx(this)
