/*
 * Zero-argument action on the story detail fragment whose effect depends on kind. Kind 0
 * re-selects the pager page of the current story. Kind 1 cancels the page tracker's unfinished
 * download. Kind 2 calls reloadAfterPay. Any other value launches a StoryTaskCoroutine for the
 * last story id through the load-more helper. Every branch returns Unit, and a branch whose
 * prerequisites are absent (view lifecycle, adapter, downloader, context or helper) does nothing.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.adapter.StoryDetailAdapter;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;

import java.util.ArrayList;
import kotlin.Unit;

public final class RetryAction implements ZeroArgFunction {
    public final int kind;
    public final BaseStoryDetailFragment fragment;

    public RetryAction(BaseStoryDetailFragment baseStoryDetailFragment, int i) {
        this.kind = i;
        this.fragment = baseStoryDetailFragment;
    }

    @Override
    public final Object invoke() {
        // index stays null when there is no adapter or item list, and becomes -1 when the current
        // story is not among the items; both cases skip the pager change.
        Integer index;
        switch (this.kind) {
            case 0:
                BaseStoryDetailFragment baseStoryDetailFragment = this.fragment;
                if (FragmentExtensionsKt.getViewLifecycleOrNull(baseStoryDetailFragment) != null) {
                    index = null;
                    StoryDetailAdapter adapter = baseStoryDetailFragment.getAdapter();
                    if (adapter != null) {
                        ArrayList items = adapter.items;
                        if (items != null) {
                            // Position of the current story among the adapter items, -1 if absent
                            int size = items.size();
                            // position counts every item, Story or not, so it is an adapter
                            // position: for items [ad, story 5, story 7] with current story 7 the
                            // loop ends at 2. A null current story never matches, which gives -1.
                            int position = 0;
                            int next = 0;
                            while (true) {
                                if (next >= size) {
                                    position = -1;
                                    break;
                                }
                                Object item = items.get(next);
                                next++;
                                if (item instanceof Story) {
                                    Story currentStory = baseStoryDetailFragment.getCurrentStory();
                                    if (currentStory != null && ((Story) item).getId() == currentStory.getId()) {
                                        break;
                                    }
                                }
                                position++;
                            }
                            index = position;
                        }
                    }
                    if (index != null && index.intValue() != -1) {
                        int intValue = index.intValue();
                        // Step away from the page and back to make the pager refresh it
                        if (intValue == 0) {
                            baseStoryDetailFragment.getBinding().storyViewPager.setCurrentItem(intValue, false);
                            baseStoryDetailFragment.getBinding().storyViewPager.setCurrentItem(intValue + 1, false);
                            baseStoryDetailFragment.getBinding().storyViewPager.setCurrentItem(intValue, false);
                            break;
                        } else {
                            baseStoryDetailFragment.getBinding().storyViewPager.setCurrentItem(intValue, false);
                            baseStoryDetailFragment.getBinding().storyViewPager.setCurrentItem(intValue - 1, false);
                            baseStoryDetailFragment.getBinding().storyViewPager.setCurrentItem(intValue, false);
                            break;
                        }
                    }
                }
                break;
            case 1:
                BaseStoryDetailFragment baseStoryDetailFragment2 = this.fragment;
                TemplateDownloader downloader = baseStoryDetailFragment2.getPageTracker();
                if (downloader != null) {
                    DownloadTask job = downloader.downloadTask;
                    // Only a task that exists and has not completed is cancelled and cleared; a
                    // completed task stays referenced.
                    if (!(job == null || StatusUtil.isCompleted(job))) {
                        DownloadTask job2 = downloader.downloadTask;
                        if (job2 != null) {
                            job2.cancel();
                        }
                        downloader.downloadTask = null;
                        break;
                    }
                }
                break;
            case 2:
                BaseStoryDetailFragment baseStoryDetailFragment3 = this.fragment;
                baseStoryDetailFragment3.reloadAfterPay();
                break;
            default:
                BaseStoryDetailFragment baseStoryDetailFragment4 = this.fragment;
                if (BaseStoryDetailFragment.Companion.getDebug()) {
                    Log.d("StoryDetailFragment", "initRefreshStoryList");
                }
                // The coroutine is launched only while getContext is non-null and a load-more
                // helper exists; the helper gets a StoryTaskCoroutine built with itself and the
                // fragment's last story id.
                if (baseStoryDetailFragment4.getContext() != null) {
                    StoryGsonHolder basePresenter2 = baseStoryDetailFragment4.getLoadMoreHelper();
                    if (basePresenter2 != null) {
                        long j = baseStoryDetailFragment4.getLastStoryId();
                        basePresenter2.launch(new StoryTaskCoroutine(basePresenter2, j, null, 5));
                    }
                    return Unit.INSTANCE;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
