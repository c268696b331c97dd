package renvolix;

import com.garrilia.story.bean.MyStoryData;

import java.util.List;

/**
 * The draft list as MyStoryDraftPresenter and its jobs drive it.
 */
public interface MyStoryContract {

    /** The screen showing the drafts: the list, a busy dialog, and what became of one draft. */
    interface View2 extends HostFragment {
        void showStoryData(List<MyStoryData> list);

        void showLoading();

        void onStoryPrepared(boolean before, MyStoryData data);

        void onStoryDeleted(int position);

        void onStoryRenamed(int position);
    }
}
