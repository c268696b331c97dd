package renvolix;

public abstract class AttrSets {
    public static final int[] themeAttrs = {2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435};
    public static final int[] emptyAttrs = {};
}
