/*
 * Handles item clicks for several lists with one listener class. `type` picks a branch, and
 * `owner` and `right` are cast to that branch's adapter or view and its item, in an order that
 * differs between branches. Most branches hand the item and `position` to an optional callback on
 * the adapter and do nothing more when it is null. The sticker branch may instead start a zip
 * download, and the ratio, sticker-edit and subscription branches also update selection and
 * redraw.
 */
package renvolix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.veltatix.myvideo.fragment.StickerNewChildFragment;
import com.veltatix.myvideo.fragment.StickerNewChildHolder;
import com.veltatix.myvideo.fragment.adapter.StickerChildAdapter;
import com.veltatix.myvideo.view.StoryCuttingMenuView;
import com.garrilia.story.activity.StoryCuttingActivity;
import com.garrilia.story.adapter.MusicTemplateAdapter;
import com.garrilia.story.adapter.NewMainSetStoryAdapter;
import com.garrilia.story.adapter.RecentlyMediaAdapter;
import com.garrilia.story.adapter.SearchResultAdapter;
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter;
import com.garrilia.story.adapter.SubsCombAdapter;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.MusicTemplate;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.Story;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.zennovik.widget.StoryEditStickerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;

public final class StoryItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object right;
    // selects which of the click handlers below this listener runs
    public final int type;

    /**
     * Both constructors set the same four fields; they differ only in whether position or the
     * second object comes first.
     */
    public StoryItemClickListener(Object owner, int position, Object right, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.right = right;
    }

    public StoryItemClickListener(Object owner, Object right, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.right = right;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.type;
        int itemPosition = this.position;
        Object second = this.right;
        Object first = this.owner;
        switch (clickType) {
            case 0:
                MusicTemplate musicTemplate = (MusicTemplate) first;
                MusicTemplateAdapter musicTemplateAdapter = (MusicTemplateAdapter) second;
                int defaultIndex = MusicTemplateAdapter.MusicHolder.defaultIndex;
                // Templates with status 3 ignore the click; any other status goes to the adapter's
                // waveController if one is set.
                if (musicTemplate.getStatus() != 3) {
                    MultiRoleAdapter multiRoleAdapter = musicTemplateAdapter.waveController;
                    if (multiRoleAdapter != null) {
                        multiRoleAdapter.onMusicItemClick(musicTemplate, itemPosition);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NewMainSetStoryAdapter newMainSetStoryAdapter = (NewMainSetStoryAdapter) first;
                Story story = (Story) second;
                BinaryCallback<? super Long, ? super Integer, Unit> binaryCallback = newMainSetStoryAdapter.storyClickListener;
                if (binaryCallback != null) {
                    // The story's id is boxed to Long for the callback, together with the
                    // position.
                    binaryCallback.invoke(Long.valueOf(story.getId()), itemPosition);
                    return;
                }
                return;
            case 2:
                RecentlyMediaAdapter recentlyMediaAdapter = (RecentlyMediaAdapter) first;
                ClipThumbHolder clipThumbHolder = (ClipThumbHolder) second;
                // Without an album adapter the click is dropped before the "cl_import" event is
                // logged, so only handled clicks are counted.
                if (recentlyMediaAdapter.albumAdapter == null) {
                    return;
                }
                CommonStatistickKt.logClick("cl_import");
                // The item at this position is cast to MediaItem and passed with the holder's
                // cover view; the last argument is false.
                recentlyMediaAdapter.albumAdapter.handleMediaClick(clipThumbHolder.coverView, (MediaItem) recentlyMediaAdapter.getItem(itemPosition), clipThumbHolder, itemPosition, false);
                return;
            case 3:
                SearchResultAdapter searchResultAdapter = (SearchResultAdapter) first;
                Story story2 = (Story) second;
                SearchResultAdapter.OnItemClickListener onItemClickListener = searchResultAdapter.itemClickListener;
                if (onItemClickListener != null) {
                    // The adapter's isAdEnabled flag travels with the clicked story.
                    onItemClickListener.onItemClick(itemPosition, story2, searchResultAdapter.isAdEnabled);
                    return;
                }
                return;
            case 4:
                SimpleTemplateFeedAdapter simpleTemplateFeedAdapter = (SimpleTemplateFeedAdapter) first;
                Story story3 = (Story) second;
                ExposureListener<Story> itemViewCallback = simpleTemplateFeedAdapter.exposureListener;
                if (itemViewCallback != null) {
                    // Unlike the other branches, this one passes the clicked view itself along.
                    itemViewCallback.onItemClick(view, itemPosition, story3);
                    return;
                }
                return;
            case 5:
                StickerChildAdapter stickerChildAdapter = (StickerChildAdapter) first;
                Resource resource = (Resource) second;
                // The adapter's listener is cast to StickerNewChildHolder, and the work is done
                // through that holder's fragment.
                StickerNewChildHolder stickerNewChildHolder = (StickerNewChildHolder) stickerChildAdapter.listener;
                if (stickerNewChildHolder != null) {
                    StickerNewChildFragment stickerNewChildFragment = stickerNewChildHolder.fragment;
                    String path = resource.getPath();
                    // A non-empty path sends the sticker straight to the fragment's click listener
                    // with its paid flag; the debug log runs only when the fragment is in debug
                    // mode.
                    if (path != null && path.length() != 0) {
                        if (stickerNewChildFragment.isDebug) {
                            String str = stickerNewChildFragment.tag;
                            ErrorReporter.debugLog("去使用,sticker.path:", resource.getPath(), str);
                        }
                        StickerNewChildFragment.OnStickerClickListener onStickerClickListener = stickerNewChildFragment.clickListener;
                        if (onStickerClickListener != null) {
                            onStickerClickListener.onStickerClick(resource.isPayed(), resource.getPath());
                        }
                    } else {
                        // no local file yet: mark the item as downloading and start fetching its zip
                        String zipUrl = resource.getZipUrl();
                        StickerChildAdapter stickerChildAdapter2 = stickerNewChildFragment.adapter;
                        if (stickerChildAdapter2 != null) {
                            // The item is flagged as downloading and its row redrawn before the
                            // download begins, so the row reflects the new state at once.
                            Resource resource2 = stickerChildAdapter2.getResource(itemPosition);
                            if (resource2 != null) {
                                resource2.setDownloading(true);
                            }
                        }
                        RecyclerView.Adapter adapter = stickerNewChildFragment.adapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(itemPosition);
                        }
                        MultipleResourceDownload bindingHolder = stickerNewChildFragment.downloader;
                        // The downloader is created on first need and kept on the fragment, with
                        // an ActionHandler callback, a scope holder and an empty map of jobs keyed
                        // by position.
                        if (bindingHolder == null) {
                            ActionHandler actionHandler = new ActionHandler(stickerNewChildFragment, 14);
                            MultipleResourceDownload created = new MultipleResourceDownload();
                            created.callback = actionHandler;
                            ScopeInitializer scopeInitializer = new ScopeInitializer(25);
                            created.scope = new ScopeHolder(scopeInitializer);
                            // debug is copied from AppConfig.DEBUG inside the expression, and the
                            // tag is set only in debug builds, otherwise empty.
                            created.tag = (created.debug = AppConfig.DEBUG) ? "MultipleResourceDownload" : "";
                            created.jobs = new HashMap<>();
                            stickerNewChildFragment.downloader = created;
                        }
                        MultipleResourceDownload bindingHolder2 = stickerNewChildFragment.downloader;
                        if (bindingHolder2 != null) {
                            HashMap hashMap = (HashMap) bindingHolder2.jobs;
                            kotlinx.coroutines.Job job;
                            // A download starts only when no job is recorded for this position or
                            // the recorded one is no longer active, so repeated taps during a
                            // download launch nothing new.
                            if (!hashMap.containsKey(itemPosition) || (job = (kotlinx.coroutines.Job) hashMap.get(itemPosition)) == null || !job.isActive()) {
                                kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) ((ScopeHolder) bindingHolder2.scope).getValue();
                                kotlinx.coroutines.CoroutineDispatcher scheduler = CoroutineDispatchers.dispatcher;
                                // The job runs on the IO dispatcher in the holder's scope and
                                // replaces any older entry for the position, which is boxed as the
                                // map key.
                                hashMap.put(itemPosition, CoroutineLauncher.launch(coroutineContextOwner, kotlinx.coroutines.Dispatchers.getIO(), new SearchRecommendCoroutine(bindingHolder2, zipUrl, itemPosition, null), 2));
                            }
                        }
                    }
                }
                // The whole list is redrawn after every sticker click, even when no holder is set.
                stickerChildAdapter.notifyDataSetChanged();
                return;
            case 6:
                StoryCuttingMenuView storyCuttingMenuView = (StoryCuttingMenuView) first;
                StoryCuttingMenuView.RationAdapter rationAdapter = (StoryCuttingMenuView.RationAdapter) second;
                if (storyCuttingMenuView.listener != null) {
                    int ratio = storyCuttingMenuView.ratioValues[itemPosition];
                }
                // The tapped ratio becomes the selection and the list redraws whether or not a
                // listener is set.
                rationAdapter.selectedPosition = itemPosition;
                rationAdapter.notifyDataSetChanged();
                return;
            case 7:
                StoryEditStickerAdapter storyEditStickerAdapter = (StoryEditStickerAdapter) first;
                ImageSticker imageSticker = (ImageSticker) second;
                CallbackDispatcher callbackDispatcher = storyEditStickerAdapter.onStickerChanged;
                if (callbackDispatcher != null) {
                    // The change callback runs before the selection moves to this position.
                    callbackDispatcher.invoke(imageSticker);
                }
                storyEditStickerAdapter.selectPosition(itemPosition);
                return;
            default:
                // Any type other than 0 to 7 is treated as a subscription product click.
                final SubsCombAdapter subsCombAdapter = (SubsCombAdapter) first;
                final ProductDetails productDetails = (ProductDetails) second;
                int itemType = SubsCombAdapter.SubCombHolder.ITEM_TYPE;
                ArrayList<ProductDetails> arrayList = subsCombAdapter.selectedItems;
                // Each click toggles the product in selectedItems, using ProductDetails equality,
                // so two clicks leave the selection as it was.
                if (arrayList.contains(productDetails)) {
                    arrayList.remove(productDetails);
                } else {
                    arrayList.add(productDetails);
                }
                ActionDispatcher combPageTracker = subsCombAdapter.tracker;
                if (combPageTracker != null) {
                    // The tracker sees the product after the toggle, with its position.
                    combPageTracker.invoke(productDetails, itemPosition);
                }
                // Only this row is refreshed.
                subsCombAdapter.notifyItemChanged(itemPosition);
                return;
        }
    }
}
