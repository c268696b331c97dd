package renvolix;

import android.view.View;

/**
 * The draft editor's callbacks from its middle bar and edit panels, as DraftEditActivity takes them.
 */
public final class FxListener {

    private FxListener() {
    }

    /**
     * The editor screen's part of an edit: an edit finished, a track clip deleted or changed, the selected clip
     * to be replaced from the album and the album's pick, a recorded state restored, the full-screen preview,
     * and the original voice switched on or off.
     */
    public interface Callback {
        void onEditFinished();

        void onClipDeleted(ClipItem clip);

        void onClipChanged(ClipItem clipItem);

        void onReplaceClip();

        void onMediaSelected();

        void onRestoreState();

        void onFullScreenPreview();

        void openOriginalVoice(View view);

        void closeOriginalVoice(View view);
    }
}
