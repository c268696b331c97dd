package renvolix;

/**
 * Wraps one of the application's CloudPropsListener objects for registration with the cloud props
 * service (CloudProps.registerFileListener and registerListener), which keeps the wrapper.
 */
public final class FileListenerWrapper {
    public final CloudPropsListener listener;

    public FileListenerWrapper(CloudPropsListener listener) {
        this.listener = listener;
    }
}
