package renvolix;

import com.garrilia.story.bean.MyStoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the draft list asks of MyStoryDraftPresenter: load the drafts of a type, delete, edit or
 * re-template one, and check its exported video before an action.
 */
public interface MyStoryDraftContract {
    void loadStoryData(int type);

    void deleteStoryData(int position, MyStoryData myStoryData);

    void editStory(MyStoryData myStoryData);

    void updateTemplate(MyStoryData data, int position);

    void checkExportedVideo(MyStoryData data, Function0<Unit> actionCallback);
}
