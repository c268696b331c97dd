package renvolix;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    public static final int defaultBuffer = (int) ToastUtils.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}
