package renvolix;

/**
 * Base of the report SDK descriptors (SdkConfig, the counters that ChannelHolder keeps): each names
 * its SDK, tag, type and serial-number key.
 */
public abstract class TaskQueue5 {
    public final int mode;

    public TaskQueue5(int mode) {
        this.mode = mode;
    }

    public abstract String getSdkTag();

    public abstract int getSdkType();

    public abstract String getSnKey();

    public abstract String getSdkName();
}
