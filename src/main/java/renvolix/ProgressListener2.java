package renvolix;

/**
 * Hears a video crop export: its start, its progress in percent, and its stop, with an empty text
 * when the export ended well and the reason when it failed.
 */
public interface ProgressListener2 {
    void onStart();

    void onProgress(int progress);

    void onStop(String error);
}
