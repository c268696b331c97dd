package renvolix;

public final class ChannelConfig2 {
    public static final ChannelConfig2 INSTANCE = new ChannelConfig2();

    public static final int defaultBuffer = (int) kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}
