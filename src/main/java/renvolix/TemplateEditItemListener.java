/*
 * Handles clicks and load-more requests on the template edit page. A click stores the tapped
 * position in the fragment and refreshes the editor tracker with the story at that position.
 * Loading more applies only to pages of type 101 and launches a story load job through the
 * fragment's requester.
 */
package renvolix;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateEditFragment;

import java.util.List;

/* 处理模板编辑页面 item 点击事件 */
public final class TemplateEditItemListener implements OnItemClickListener {

    /* 模板编辑页面 */
    public final TemplateEditFragment fragment;

    public TemplateEditItemListener(TemplateEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Throttled clicks are dropped before any state changes.
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        fragment.selectedPosition = position;
        if (fragment.editorTracker != null) {
            // The position must index the adapter's data list, or get throws
            // IndexOutOfBoundsException.
            fragment.editorTracker.refreshStory((Story) fragment.getAdapter().getData().get(fragment.selectedPosition), false);
        }
    }

    public void loadMore() {
        if (TemplateEditFragment.DEBUG) {
            Log.d("TemplateEditFragment", "loadMoreModule");
        }
        if (fragment.pageType == 101) {
            if (TemplateEditFragment.DEBUG) {
                Log.d("TemplateEditFragment", "requestMoreData");
            }
            StoryTemplateRequester requester = fragment.requester;
            // Without a requester, nothing is requested.
            if (requester != null) {
                List data = fragment.getAdapter().getData();
                requester.launch(new StoryLoadJob(requester, null, 2));
            }
        }
    }
}
