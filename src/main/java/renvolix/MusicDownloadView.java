package renvolix;

import android.content.Context;

import com.garrilia.story.bean.MusicTemplate;

/**
 * The screen that MusicDownloadPresenter reports a music download to: its start, its end and its
 * failure, each for the template at a position of the screen's list.
 */
public interface MusicDownloadView {
    Context getViewContext();

    void onDownloadStart(MusicTemplate template, int position);

    void onDownloadComplete(MusicTemplate template, int position);

    void onDownloadError(Throwable error, MusicTemplate template, int position);
}
