package renvolix;

/** How WipeTransitionRenderer's fade pass ({@link FadeState}) reads the wiped frame: by its alpha channel. */
public enum AlphaType {
    alpha
}
