package com.veltatix.myvideo.activity;

import android.util.Log;

import com.garrilia.story.widget.LoadingDialog;

/**
 * The back key on the music export's loading dialog (ExtractMusicActivity): the dialog closes itself, and the
 * cancel is logged; the conversion, which the listener is not handed, runs on to its end.
 */
public final class ExportCancelListener implements LoadingDialog.CancelListener {
    @Override
    public void onCancel() {
        Log.d("ExtractMusicActivity", "export dialog cancelled");
    }
}
