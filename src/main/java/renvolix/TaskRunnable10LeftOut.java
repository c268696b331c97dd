// TaskRunnable10's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable10.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable10's, which keeps its other roles. Left out of the build.
package renvolix;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;
import com.veltatix.myvideo.fragment.MaterialSelectFragment;
import com.veltatix.myvideo.fragment.presenter.MediaPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import retrofit2.Response;

/**
 * Runnable whose work is selected by {@link #kind}; {@link #source} and {@link #value}
 */
public final class TaskRunnable10LeftOut implements Runnable {
    /**
     * Always kind 26. flag is ignored. value is the view that gets the next animation-frame
     * callback while the drag helper settles.
     */
    public TaskRunnable10LeftOut(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
        this.kind = 26;
        this.source = swipeDismissBehavior;
        this.value = view;
    }

    /**
     * Always kind 3. Each run polls at most one post from this CacheManager.
     */
    public TaskRunnable10LeftOut(PostDispatcher postDispatcher) {
        this.kind = 3;
        this.source = postDispatcher;
        this.value = new CacheManager(16, false);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                DescriptionBuilder helper =
                        new DescriptionBuilder(TaskRunnable10.class.getSimpleName(), 14);
                DownloadEnvironment downloadEnvironment = (DownloadEnvironment) this.source;
                ChainedHolder chainedHolder = new ChainedHolder(14, false);
                ((ChainedHolder) helper.last).link = chainedHolder;
                helper.last = chainedHolder;
                chainedHolder.target = downloadEnvironment;
                return helper.toString();
        }
        return super.toString();
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DownloadEnvironment downloadEnvironment = (DownloadEnvironment) this.source;
                ResultFuture future = (ResultFuture) this.value;
                try {
                    // Registration proceeds only if the future completed normally. An
                    // ExecutionException is reported by its cause, and any other throwable is
                    // reported as is. Both return before the registry is touched.
                    LazyFactory.getResult(future);
                } catch (ExecutionException e) {
                    downloadEnvironment.handleRegisterFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error failure) {
                    downloadEnvironment.handleRegisterFailure(failure);
                    return;
                }
                EventData eventData = (EventData) downloadEnvironment.target;
                String uri = eventData.uri;
                ConsentManager consentManager = (ConsentManager) downloadEnvironment.payload;
                consentManager.checkReady();
                // Both branches clear pending and call runNext(), so the queue keeps moving
                // whether or not the flag is on. Only the enabled branch stores the key and sets
                // state 1.
                if (((ServiceHost) consentManager.host).config.isEnabled(null, FeatureFlags.TRIGGER_URI_REGISTRATION)) {
                    SparseArray registry = consentManager.getStorage().readRegistry();
                    registry.put(eventData.key, eventData.value);
                    consentManager.getStorage().writeRegistry(registry);
                    consentManager.pending = false;
                    consentManager.state = 1;
                    consentManager.getLog().info.log("Successfully registered trigger URI", uri);
                    consentManager.runNext();
                } else {
                    consentManager.pending = false;
                    consentManager.runNext();
                    consentManager.getLog().info.log("registerTriggerAsync ran. uri", uri);
                }
                return;
            case 1:
                ((TaskHost) this.value).checkAlive();
                // Work runs only off the main thread. On the main thread the task is posted to the
                // host's scheduler instead.
                if (ChannelConfig.isMainThread()) {
                    ((TaskHost) this.value).getScheduler().post(this);
                    return;
                }
                // scheduledAt is read and reset before the task runs, so a second delivery of the
                // same runnable does nothing. Zero means not scheduled.
                boolean scheduled = ((DelayedTask) this.source).scheduledAt != 0;
                ((DelayedTask) this.source).scheduledAt = 0;
                if (scheduled) {
                    ((DelayedTask) this.source).runTask();
                    return;
                }
                return;
            case 3:
                QueuedPost pendingPost = ((CacheManager) this.value).poll();
                if (pendingPost != null) {
                    ((PostDispatcher) this.source).dispatch(pendingPost);
                    return;
                } else {
                    Logger2.i("No pending post available");
                    return;
                }
            case 4:
                BannerAdCallback roomWebConversationPresenter =
                        ((AudioPipeline) this.source).listener;
                if (roomWebConversationPresenter != null) {
                    short[] samples = (short[]) this.value;
                    int length = samples.length;
                    return;
                }
                return;
            case 5:
                AudioPipeline kRecorderManager = (AudioPipeline) this.source;
                DialogPayload mp4Writer = kRecorderManager.writer;
                if (mp4Writer != null) {
                    mp4Writer.getOutputPath();
                }
                BannerAdCallback roomWebConversationPresenter2 =
                        ((AudioPipeline) this.source).listener;
                float[] waveform = (float[]) this.value;
                int frameIndex = ((AudioPipeline) this.source).frameIndex;
                // each frame covers 20 ms
                int elapsed = frameIndex * 20;
                DownloadEnvironment kAddPictureCallback = ((DraftEditHook) roomWebConversationPresenter2.holder).environment;
                DraftEditActivity draftEditActivity = (DraftEditActivity) kAddPictureCallback.payload;
                // Frame 0 is ignored, so nothing happens until the first 20 ms have been recorded.
                if (elapsed != 0) {
                    // Frames converted to microseconds. Example: frameIndex 50 gives elapsed 1000
                    // ms and a position of startTime + 1,000,000.
                    long position = ((TimelineSelectedItem) kAddPictureCallback.target).startTime + frameIndex * 20000;
                    // Past the end of the timeline, recording is stopped through the RecordView
                    // and its button is deselected. The clip itself is not updated.
                    if (position > draftEditActivity.timeline.getDuration()) {
                        if (draftEditActivity.panelContainer.getShowView() instanceof RecordView) {
                            RecordView recordView = (RecordView) draftEditActivity.panelContainer.getShowView();
                            AbstractTask iRunner = recordView.recordTask;
                            if (iRunner != null) {
                                iRunner.execute();
                            }

                            ImageView imageView = recordView.recordButton;
                            if (imageView != null) {
                                imageView.setSelected(false);
                            }
                            return;
                        }
                        return;
                    } else {
                        int dpToPx = DensityUtils.dpToPx(position);
                        draftEditActivity.operationType = 111;
                        draftEditActivity.trackView.scrollTo(dpToPx);
                        TimelineSelectedItem selectedItem = (TimelineSelectedItem) kAddPictureCallback.target;
                        selectedItem.duration = elapsed;
                        selectedItem.waveData = waveform;
                        // Offset of the playhead inside the current clip. Example: position
                        // 5,000,000 with in-point 3,000,000 gives 2,000,000.
                        selectedItem.clipOffset = ((DraftEditPresenter) draftEditActivity.presenter).timelineManager.getCurrentPosition()
                                - draftEditActivity.currentClip.getInPoint();
                        TimelineTrackView trackView = draftEditActivity.trackView;
                        TimelineSelectedItem clip = (TimelineSelectedItem) kAddPictureCallback.target;
                        ClipTrackView selectedView = trackView.selectedView;
                        if (selectedView != null) {
                            HandleView handView = selectedView.getHandView();
                            if (handView != null) {
                                handView.setBaseUIClip(clip);
                                trackView.refreshClip(clip, true);
                            }
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                ((EditText) this.value).removeTextChangedListener(((com.google.android.material.textfield.b) this.source).a.d);
                return;
            case 10:
                boolean isPopupShowing = ((AutoCompleteTextView) this.value).isPopupShowing();
                ((com.google.android.material.textfield.g) ((TextFieldHolder) this.source).delegate).g(isPopupShowing);
                ((com.google.android.material.textfield.g) ((TextFieldHolder) this.source).delegate).i = isPopupShowing;
                return;
            case 11:
                ((AutoCompleteTextView) this.value).removeTextChangedListener(((com.google.android.material.textfield.f) this.source).a.d);
                return;
            case 13:
                ChainedHolder chainedHolder = (ChainedHolder) this.source;
                // Cancellation is checked again here, so a call canceled after the response
                // arrived still fails with "Canceled".
                boolean canceled = ((RequestBodyWrapper) chainedHolder.link).delegate.isCanceled();
                ChainedHolder helper = (ChainedHolder) chainedHolder.target;
                if (canceled) {
                    helper.deliverFailure(new IOException("Canceled"));
                    return;
                }
                // The response is reposted as another kind-13 task on the callback executor, with
                // helper as its source.
                Response response = (Response) this.value;
                ((RequestBodyWrapper) helper.link).callbackExecutor.execute(new TaskRunnable10(helper, false, response, 13));
                return;
            case 14:
                ((ChainedHolder) ((ChainedHolder) this.source).target).deliverFailure((Throwable) this.value);
                return;
            case 15:
                StartupTracker tracker = StartupTracker.getInstance();
                ResourceLock.verify();
                // The first-draw flag is set before the draw listener is removed and the pending
                // callbacks are cleared.
                tracker.firstDrawDone.set(true);
                ((FirstDrawListener) this.source).state.drawn = true;
                ((FirstDrawListener) this.source).view.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) this.value);
                ((FirstDrawListener) this.source).state.callbacks.clear();
                return;
            case 18:
                try {
                    while (true) {
                        try {
                            ((Runnable) this.value).run();
                        } catch (Throwable throwable) {
                            // A throwable from one task goes to the handler and does not stop the
                            // loop.
                            CoroutineExceptionHandlers.handleCoroutineException(EmptyContext.INSTANCE, throwable);
                        }
                        Runnable next = ((kotlinx.coroutines.internal.a) this.source).z();
                        if (next == null) {
                            return;
                        }
                        // next is stored before the yield check. When the yield happens, the
                        // re-dispatched run starts with this task, so no task is skipped or run
                        // twice.
                        this.value = next;
                        dispatchCount++;
                        // after 16 tasks, hand the worker back to the dispatcher
                        if (dispatchCount >= 16 && AdErrorFactory.needsDispatch(((kotlinx.coroutines.internal.a) this.source).c, (kotlinx.coroutines.internal.a) this.source)) {
                            AdErrorFactory.dispatch(((kotlinx.coroutines.internal.a) this.source).c, (kotlinx.coroutines.internal.a) this.source, this);
                            return;
                        }
                    }
                } catch (Throwable failure) {
                    // Only failures outside the per-task catch reach this point. h is decremented
                    // under g's monitor before rethrowing.
                    kotlinx.coroutines.internal.a dispatcher = (kotlinx.coroutines.internal.a) this.source;
                    synchronized (dispatcher.g) {
                        kotlinx.coroutines.internal.a.h.decrementAndGet(dispatcher);
                    }
                    throw failure;
                }
                ((com.veltatix.myvideo.view.ColorPickerView) this.source).colorView.setValue((String) this.value);
                return;
            case 20:
                MediaLoader mediaLoader = (MediaLoader) ((HolderWrapper) this.source).owner;
                ArrayList mediaItems = (ArrayList) this.value;
                ArrayList listItems = new ArrayList();
                String lastDate = null;
                int itemIndex = 0;
                // Headers are added only when the day changes, so each day gets a single header
                // only if the list is sorted by date. Null entries are skipped.
                for (int index = 0; index < mediaItems.size(); index++) {
                    ParcelableItem albumFileItem = (ParcelableItem) mediaItems.get(index);
                    if (albumFileItem != null) {
                        long endTime = albumFileItem.endTime;
                        ErrorLogger errorLogger = DispatcherHolder.current;
                        String date = ChannelInfo.formatDate(endTime, "yyyy-MM-dd");
                        // a header item starts each new day
                        if (lastDate == null) {
                            lastDate = ChannelInfo.formatDate(albumFileItem.endTime, "yyyy-MM-dd");
                            MediaListItem header = new MediaListItem(null);
                            header.isHeader = true;
                            header.title = date;
                            itemIndex++;
                            listItems.add(header);
                        } else if (!lastDate.equals(date)) {
                            lastDate = ChannelInfo.formatDate(albumFileItem.endTime, "yyyy-MM-dd");
                            MediaListItem dayHeader = new MediaListItem(null);
                            dayHeader.isHeader = true;
                            dayHeader.title = date;
                            itemIndex++;
                            listItems.add(dayHeader);
                        }
                        listItems.add(new MediaListItem(albumFileItem));
                        ItemPosition itemPosition = new ItemPosition();
                        // index counts headers, so it equals the item's position in listItems.
                        // Example: two items on day A and one on day B give [hA, a1, a2, hB, b1]
                        // with indices 1, 2 and 4.
                        itemPosition.index = itemIndex;
                        itemPosition.group = mediaLoader.tag;
                        albumFileItem.payload = itemPosition;
                        itemIndex++;
                    }
                }
                MediaPresenter mediaPresenter = (MediaPresenter) mediaLoader.presenter;
                BaseView baseView = mediaPresenter.view;
                if (baseView != null) {
                    MaterialSelectFragment materialSelectFragment = (MaterialSelectFragment) baseView;
                    // The adapter is reset only when there is something new to show. An empty
                    // result goes straight to setItems.
                    if (listItems.size() > 0) {
                        materialSelectFragment.adapter.setItems(null);
                    }
                    materialSelectFragment.adapter.setItems(listItems);
                    // 0 is View.VISIBLE. This branch never hides the content view.
                    if (materialSelectFragment.adapter.items.size() > 0) {
                        materialSelectFragment.contentView.setVisibility(0);
                    }
                }
                return;
            case 21:
                ((ImageView) ((ImageTarget) this.source).imageView).setImageBitmap((Bitmap) this.value);
                return;
            case 23:
                ((EditText) this.value).removeTextChangedListener(((com.google.android.material.textfield.i) this.source).a.d);
                return;
            case 26:
                ViewDragHelper viewDragHelper = ((SwipeDismissBehavior) this.source).b;
                // The task reposts itself on each animation frame until the drag helper stops
                // settling or is null.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation((View) this.value, this);
                    return;
                }
                return;
            case 28:
                String functionName = (String) this.value;
                // A null or empty name is ignored. Otherwise the function is called with no
                // arguments.
                if (!TextUtils.isEmpty(functionName)) {
                    ((WebBridge) this.source).webView.loadUrl("javascript:" + functionName + "()");
                    return;
                }
                return;
        }
    }
}
