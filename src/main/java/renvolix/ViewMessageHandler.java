/*
 * One Handler class serves many unrelated screens. The constructor picks a kind, and handleMessage
 * switches on it to act on that owner, which is held only through a weak reference so a queued
 * message does not keep a closed view, dialog or activity alive. Several cases form polling loops:
 * they do one step and then post the next message to the owner's handler. Playback progress
 * repeats every 5 ms, the guide position check every 10 ms, the auto-scrolling lists every 30 ms
 * and the countdown every 1000 ms. A loop stops as soon as its owner has been collected.
 */
package renvolix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.activity.SearchActivity;
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerBinding;
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerPairBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.dialog.FreeTrialDialog;
import com.garrilia.story.dialog.OrderNoticeSubDialog;
import com.garrilia.story.fragment.SearchSuggestFragment;
import com.garrilia.story.fragment.subscription.NewUserBootSubFragment;
import com.garrilia.story.fragment.subscription.OneDay9PriceSubFragment;
import com.garrilia.story.guide.GuideFirstSubFragment;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.crop.view.TrimmerAdapter;
import com.garrilia.story.widget.StoryMusicWaveViewScrollListener;
import com.garrilia.story.widget.VideoPlayerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewMessageHandler extends Handler {
    /**
     * Weak link to the owner that the kind's case acts on. The typed constructors set it, while
     * the int and Looper constructors leave it null. Every kind except 6 calls target.get()
     * without a null check, so it must be assigned before the first message arrives.
     */
    public WeakReference target;
    /**
     * Chooses the branch in handleMessage. Values 0, 1, 3, 5, 7, 8, 9 and 10 come from the typed
     * constructors, 6 from the Looper constructor, and 4 only through the int constructor. Any
     * value without a case, such as 2, goes to the default branch.
     */
    public final int kind;

    /**
     * Uses the calling thread's Looper and sets only kind. This is the only way to reach kind 4 or
     * the default branch, and target must be assigned by the caller.
     */
    public ViewMessageHandler(int n) {
        this.kind = n;
    }

    /**
     * Binds to the given Looper and selects the countdown case 6, the only case that tolerates a
     * null target.
     */
    public ViewMessageHandler(Looper looper) {
        super(looper);
        this.kind = 6;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (kind) {
            default: {
                // Kinds without a case of their own treat the owner as an Activity and finish it.
                // An owner that has already been destroyed or collected is skipped.
                Activity activity = (Activity) target.get();
                if (activity != null && !activity.isDestroyed()) {
                    activity.finish();
                }
                return;
            }
            case 0: {
                // Only message 1 is handled, as one tick of the playback-progress poll for the
                // paired trimmer.
                CropVideoTrimmerPairView view = (CropVideoTrimmerPairView) target.get();
                if (view != null && message.what == 1) {
                    Handler handler = view.handler;
                    LayoutCropVideoTrimmerPairBinding binding = view.binding;
                    try {
                        TimelinePlaybackController player = (TimelinePlaybackController) view.player;
                        // With no player, or after any exception, no next tick is posted, so the 5
                        // ms loop stops until something sends message 1 again.
                        if (player != null) {
                            long currentPosition = player.getCurrentPosition();
                            // Reaching endTime stops playback without a final progress update; for
                            // example, endTime 9000 and position 9010 stop here.
                            if (currentPosition >= view.endTime) {
                                view.stopPlay();
                            } else if (player.isPaused()) {
                                // Any engine state other than 3 means playback has stopped
                                if (currentPosition > 0L) {
                                    binding.rangePairView.updateProgress(currentPosition);
                                }
                                view.stopPlay();
                            } else {
                                // Removing any queued tick first keeps at most one message 1
                                // pending on the view's handler, so repeated starts cannot run
                                // parallel 5 ms loops.
                                handler.removeMessages(1);
                                if (currentPosition > 0L) {
                                    binding.rangePairView.updateProgress(currentPosition);
                                }
                                handler.sendEmptyMessageDelayed(1, 5L);
                            }
                        }
                    } catch (Exception ignored) {
                        // Progress polling is best effort
                    }
                }
                return;
            }
            case 1: {
                // Handles four messages for the single trimmer. Message 1 polls playback, 2
                // refreshes one thumbnail cell, 3 starts background thumbnail loading, and 4 runs
                // the first thumbnail pass and restores the scroll position.
                CropVideoTrimmerView view = (CropVideoTrimmerView) target.get();
                if (view != null) {
                    LayoutCropVideoTrimmerBinding binding = view.binding;
                    TrimmerAdapter adapter = view.adapter;
                    Handler handler = view.handler;
                    int what = message.what;
                    if (what == 1) {
                        try {
                            PlaybackControl player = view.player;
                            // A null player ends the poll without posting another tick.
                            if (player != null) {
                                // The selection ends at startTime + centerTimeMillis (the window
                                // length). For example, 2000 and 5000 stop playback at position 7000.
                                if (player.getCurrentPosition() >= view.startTime + view.centerTimeMillis) {
                                    view.pauseVideo();
                                } else if (player instanceof TimelinePlaybackController
                                        && ((TimelinePlaybackController) player).isPaused()) {
                                    if (CropVideoTrimmerView.DEBUG) {
                                        Log.d("crop_trimmer", "checkCurrentDuration vsTrimmerPlayer isStop");
                                    }
                                    view.pauseVideo();
                                } else {
                                    handler.removeMessages(1);
                                    // Progress is measured from the window start: startTime 2000
                                    // at position 3500 gives 1500 for the range view. A value of
                                    // zero or less leaves the indicator where it is.
                                    long progress = player.getCurrentPosition() - view.startTime;
                                    if (progress > 0L) {
                                        binding.rangeView.updateProgressRect(progress);
                                    }
                                    handler.sendEmptyMessageDelayed(1, 5L);
                                }
                            }
                        } catch (Exception ignored) {
                            // Progress polling is best effort
                        }
                    } else if (what == 2) {
                        // arg1 carries the adapter position whose bitmap changed.
                        adapter.notifyItemChanged(message.arg1);
                    } else if (what == 3) {
                        int startIndex = message.arg1;
                        if (CropVideoTrimmerView.DEBUG) {
                            StringHelper.logValue(startIndex, "----------handleThumb start startIndex:", "-------",
                                    "crop_trimmer");
                        }
                        // An inactive trimJob is replaced with a new scope, so loading can start
                        // again after an earlier job was cancelled. An active scope is reused, and
                        // this launch joins it.
                        if (!CoroutineScopes.isScopeActive(view.trimJob)) {
                            view.trimJob = CoroutineScopes.newScope();
                        }
                        kotlinx.coroutines.CoroutineScope scope = view.trimJob;
                        // The block gets the start index from arg1 and runs on the IO dispatcher,
                        // off this handler's thread.
                        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(),
                                new LaunchBlock(view, startIndex, null, 4), 2);
                    } else if (what == 4) {
                        // The first pass decodes only one frame, synchronously on this thread.
                        // Item 0 gets a thumbnail sized to its width and the view's rectHeight,
                        // and is marked no longer pending.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(view.videoPath);
                        } catch (Exception ignored) {
                            // Frames are simply left empty when the source cannot be opened
                        }
                        ArrayList items = adapter.items;
                        long startMillis = System.currentTimeMillis();
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            ThumbnailFrame item = (ThumbnailFrame) items.get(index);
                            // With three items, item 1 copies item 0's bitmap and item 2 copies
                            // item 1's, so all three share the first frame. The pending flags of
                            // items 1 and up are left as they were.
                            if (index < 1) {
                                item.pending = false;
                                Bitmap bitmap = ThumbnailUtils.extractThumbnail(retriever.getFrameAtTime(item.timeUs, 2),
                                        item.width, view.rectHeight, 2);
                                // A null thumbnail leaves whatever bitmap item 0 already held.
                                if (bitmap != null) {
                                    item.bitmap = bitmap;
                                }
                            } else {
                                // Later items reuse the previous frame until their own thumbnail is loaded
                                item.bitmap = ((ThumbnailFrame) items.get(index - 1)).bitmap;
                            }
                        }
                        boolean debug = CropVideoTrimmerView.DEBUG;
                        if (debug) {
                            DebugLog.logDuration(System.currentTimeMillis() - startMillis, "initThumb TIME:",
                                    "crop_trimmer");
                        }
                        // Redraws every cell only after all bitmaps have been assigned.
                        adapter.notifyDataSetChanged();
                        long historyScrollTime = view.historyScrollTime;
                        // With no saved scroll time, a 1 px scroll followed by its reverse leaves
                        // the list in place but still issues scroll calls to the RecyclerView.
                        if (historyScrollTime <= 0L) {
                            binding.recyclerView.smoothScrollBy(1, 0);
                            binding.recyclerView.smoothScrollBy(-1, 0);
                        } else {
                            // Converts the saved time to whole pixels, truncating any fraction.
                            // For example, 3000 ms at 10 ms per pixel gives 300, mirrored to -300
                            // in a right-to-left layout.
                            int scrollX = (int) (historyScrollTime / view.millisPerPixel);
                            if (view.isRtl()) {
                                scrollX = -scrollX;
                            }
                            if (debug) {
                                Log.d("crop_trimmer",
                                        CacheKeys2.logAndPrefix(view.historyScrollTime,
                                        "\u7b2c\u4e00\u6b21\u8fdb\u5165\u6ed1\u52a8\u53f3\u8fb9\u624b\u67c4 historyScrollTime:",
                                        "crop_trimmer",
                                        "\u7b2c\u4e00\u6b21\u8fdb\u5165\u6ed1\u52a8\u53f3\u8fb9\u624b\u67c4 scrollX:")
                                        .append(scrollX).toString());
                            }
                            binding.recyclerView.smoothScrollBy(scrollX, 0);
                        }
                        // Queues message 3 with start index 0, so background loading begins from
                        // the first item after this pass.
                        Message next = handler.obtainMessage(3);
                        next.arg1 = 0;
                        handler.sendMessage(next);
                        try {
                            // The retriever is released only after the scroll and the follow-up
                            // message are set up. A failure here is rethrown unchecked instead of
                            // being swallowed.
                            retriever.release();
                        } catch (Exception e) {
                            throw rethrow(e);
                        }
                    }
                }
                return;
            }
            case 3: {
                // Auto-scroll tick: moves the dialog's list 3 px, leftward in right-to-left
                // layouts, then posts message 0 to the dialog's handler 30 ms later, about 100 px
                // per second. A null list skips the scroll, but the next tick is still posted.
                FreeTrialDialog dialog = (FreeTrialDialog) target.get();
                if (dialog != null) {
                    boolean rtl = CommonUtils8.isRtl();
                    RecyclerView list = dialog.recyclerView;
                    if (rtl) {
                        if (list != null) {
                            list.scrollBy(-3, 0);
                        }
                    } else if (list != null) {
                        list.scrollBy(3, 0);
                    }
                    Handler handler = dialog.handler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 30L);
                    }
                }
                return;
            }
            case 4: {
                // No typed constructor selects kind 4, so the controller arrives through the int
                // constructor with target assigned afterwards.
                GuideController controller = (GuideController) target.get();
                if (controller != null) {
                    int what = message.what;
                    if (what == 0) {
                        // Message 0 carries the Activity in obj and a target left coordinate in
                        // arg1.
                        Activity activity = (Activity) message.obj;
                        int targetLeft = message.arg1;
                        Handler handler = controller.handler;
                        View anchor = controller.config != null ? controller.config.anchorView : null;
                        // If the anchor is missing or the activity is finishing or destroyed,
                        // nothing happens and no retry is posted.
                        if (anchor != null && activity != null && !activity.isFinishing()
                                && !activity.isDestroyed()) {
                            // Offset is the distance between the anchor's left edge and
                            // targetLeft. With targetLeft 100, a left of 250 gives 150, which is
                            // at least 100, so the listener gets onError. A left of 101 gives 1,
                            // so the guide is shown. A left of 120 gives 20, so the check repeats
                            // in 10 ms. A targetLeft of 0 always takes the error branch.
                            int offset = Math.abs(CommonUtils8.getViewRectOffset(anchor, 0, 0).left - targetLeft);
                            if (offset >= targetLeft) {
                                TouchEventListener listener = controller.listener;
                                if (listener != null) {
                                    listener.onError();
                                }
                            } else if (offset <= 1) {
                                controller.show(activity);
                            } else {
                                // Target still moving: check again shortly
                                Message retry = handler.obtainMessage();
                                retry.what = 0;
                                retry.arg1 = targetLeft;
                                retry.obj = activity;
                                handler.sendMessageDelayed(retry, 10L);
                            }
                        }
                    } else if (what == 1) {
                        // Message 1 forwards the MotionEvent in obj to the listener's onTouchDown;
                        // without a listener, the event is dropped.
                        MotionEvent event = (MotionEvent) message.obj;
                        if (AppConfig.DEBUG) {
                            Log.d("guide", "longClickForTargetView");
                        }
                        TouchEventListener listener = controller.listener;
                        if (listener != null) {
                            listener.onTouchDown(event);
                        }
                    }
                }
                return;
            }
            case 5: {
                // Runs the same 3 px per 30 ms auto-scroll as kind 3, on the guide fragment's
                // sell-point list, re-posted through the fragment's handler.
                GuideFirstSubFragment fragment = (GuideFirstSubFragment) target.get();
                if (fragment != null) {
                    if (CommonUtils8.isRtl()) {
                        fragment.getBinding().rvSellPoint.scrollBy(-3, 0);
                    } else {
                        fragment.getBinding().rvSellPoint.scrollBy(3, 0);
                    }
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 30L);
                    }
                }
                return;
            }
            case 6: {
                // Handler's own handleMessage runs first. The reference is null-checked because
                // the Looper constructor never sets it.
                super.handleMessage(message);
                Reference ref = target;
                if (ref != null) {
                    NewUserBootSubFragment fragment = (NewUserBootSubFragment) ref.get();
                    if (fragment != null) {
                        // Countdown over 24 hours from the fragment's start time
                        long remaining = 86400000L - (System.currentTimeMillis() - fragment.discountStartStamp);
                        // If the start was one hour ago, remaining is 86,400,000 − 3,600,000 =
                        // 82,800,000 ms. That value times 1000 goes to formatDuration, and the
                        // next tick follows one second later. Once remaining reaches 0, no tick is
                        // posted and the text keeps its last value.
                        if (remaining > 0L) {
                            TextView countdown = fragment.getBinding().l;
                            countdown.setText(UtilityHub.formatDuration(remaining * 1000));
                            fragment.uiHandler.sendEmptyMessageDelayed(0, 1000L);
                        }
                    }
                }
                return;
            }
            case 7: {
                // Runs the same auto-scroll loop on recyclerSellPoint, re-posted through the
                // fragment's timerHandler.
                OneDay9PriceSubFragment fragment = (OneDay9PriceSubFragment) target.get();
                if (fragment != null) {
                    if (CommonUtils8.isRtl()) {
                        fragment.getBinding().recyclerSellPoint.scrollBy(-3, 0);
                    } else {
                        fragment.getBinding().recyclerSellPoint.scrollBy(3, 0);
                    }
                    Handler handler = fragment.timerHandler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 30L);
                    }
                }
                return;
            }
            case 8: {
                // Runs the same auto-scroll loop on the notice dialog's rvSellPoint list.
                OrderNoticeSubDialog dialog = (OrderNoticeSubDialog) target.get();
                if (dialog != null) {
                    if (CommonUtils8.isRtl()) {
                        dialog.getBinding().rvSellPoint.scrollBy(-3, 0);
                    } else {
                        dialog.getBinding().rvSellPoint.scrollBy(3, 0);
                    }
                    Handler handler = dialog.handler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 30L);
                    }
                }
                return;
            }
            case 9: {
                // Message 1 carries the search keyword in obj. The activity always switches to
                // fragment 2, but suggestions are requested only when suggestFragment exists.
                SearchActivity activity = (SearchActivity) target.get();
                if (activity != null && message.what == 1) {
                    activity.switchFragment(2);
                    SearchSuggestFragment fragment = activity.suggestFragment;
                    if (fragment != null) {
                        String keyword = (String) message.obj;
                        SearchPresenter presenter = fragment.suggestPresenter;
                        if (presenter != null) {
                            if (DebugFlags3.DEBUG) {
                                Log.d("StorySearchPresenter", "cancelSuggest");
                            }
                            // Any running suggestion query is cancelled before the new one is set
                            // up.
                            CoroutineScopes.cancelScope((kotlinx.coroutines.CoroutineScope) presenter.scope, null);
                        }
                        SearchPresenter suggestPresenter = fragment.suggestPresenter;
                        if (suggestPresenter != null) {
                            suggestPresenter.getView();
                            // The scope is checked again after the cancel above and cancelled if
                            // still active. A fresh scope then replaces it, so only the query for
                            // the latest keyword keeps running, and later cancels reach this new
                            // one.
                            if (CoroutineScopes.isScopeActive((kotlinx.coroutines.CoroutineScope) suggestPresenter.scope)) {
                                if (DebugFlags3.DEBUG) {
                                    Log.d("StorySearchPresenter", "querySuggest is active");
                                }
                                CoroutineScopes.cancelScope((kotlinx.coroutines.CoroutineScope) suggestPresenter.scope, null);
                            }
                            kotlinx.coroutines.CoroutineScope scope = CoroutineScopes.newScope();
                            suggestPresenter.scope = scope;
                            CoroutineLauncher.launch(scope, null,
                                    new StoryCoroutine(keyword, suggestPresenter, null, 23), 3);
                        }
                    }
                }
                return;
            }
            case 10: {
                VideoPlayerView view = (VideoPlayerView) target.get();
                // A view that is detached from its window is skipped. This case never re-posts, so
                // repeated refreshes depend on whoever sends message 1.
                if (view != null && view.isAttachedToWindow() && message.what == 1) {
                    view.updateProgress();
                }
                return;
            }
        }
    }

    /**
     * Each typed constructor uses the calling thread's Looper, fixes the kind for its owner type
     * and wraps the owner in a new WeakReference.
     */
    public ViewMessageHandler(CropVideoTrimmerPairView cropVideoTrimmerPairView) {
        this.kind = 0;
        this.target = new WeakReference<>(cropVideoTrimmerPairView);
    }

    public ViewMessageHandler(CropVideoTrimmerView cropVideoTrimmerView) {
        this.kind = 1;
        this.target = new WeakReference<>(cropVideoTrimmerView);
    }

    public ViewMessageHandler(FreeTrialDialog freeTrialDialog) {
        this.kind = 3;
        this.target = new WeakReference<>(freeTrialDialog);
    }

    public ViewMessageHandler(GuideFirstSubFragment guideFirstSubFragment) {
        this.kind = 5;
        this.target = new WeakReference<>(guideFirstSubFragment);
    }

    public ViewMessageHandler(OneDay9PriceSubFragment oneDay9PriceSubFragment) {
        this.kind = 7;
        this.target = new WeakReference<>(oneDay9PriceSubFragment);
    }

    public ViewMessageHandler(OrderNoticeSubDialog orderNoticeSubDialog) {
        this.kind = 8;
        this.target = new WeakReference<>(orderNoticeSubDialog);
    }

    public ViewMessageHandler(SearchActivity searchActivity) {
        this.kind = 9;
        this.target = new WeakReference<>(searchActivity);
    }

    public ViewMessageHandler(VideoPlayerView videoPlayerView) {
        this.kind = 10;
        this.target = new WeakReference<>(videoPlayerView);
    }

    // Rethrows the original exception unchanged; release() declares a checked IOException on newer APIs
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same exception object is thrown. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
