package renvolix;

public final class FlagSet  {
    public static final FlagSet EMPTY;
    public long bits;

    static {
        FlagSet flagSet = new FlagSet();
        flagSet.bits = 0L;
        EMPTY = flagSet;
    }

    public final boolean hasFlag(int i) {
        long flag = i;
        return (this.bits & flag) == flag;
    }
}
