package renvolix;

import com.garrilia.story.bean.Story;

import java.io.File;

/**
 * A template download as TemplateDownloadPresenter reports it to its screen: the download's
 * start, progress, file or failure, then the conversion's progress and result, and the story
 * the exported video belongs to.
 */
public interface TemplateDownloadView {
    void onDownloadStart();

    void onDownloadProgress(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFailed(Exception exception, int code);

    void onConvertProgress(int progress);

    void onConvertFinish(String path);

    void onOptionSelected(Story story);
}
