package renvolix;

/**
 * The draft editor's record hook, held by the voice recorder's listener (BannerAdCallback). host is
 * the editor's recording callback: its payload the DraftEditActivity, its target the track item of
 * the clip being recorded (set when the recording starts, filled in when it stops).
 */
public final class DraftEditHook {
    public TaskDispatcher host;
}
