package renvolix;

/**
 * The older voice recorder's listener (AudioPipeline.callback), under the decompiler's merged name:
 * it is no ad callback. The recorder's events reach it on the main thread as DraftAudioTask's modes
 * (recording started, stopped, file finished) and TaskRunnable10 kind 6 (failed), which act through
 * the draft editor's record hook that it holds.
 */
public final class BannerAdCallback {
    public DraftEditHook holder;
}
