// AdOptions's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AdOptions.java, with the lines that enclose them; the fields and constructors that
// they read are AdOptions's, which keeps its other roles. Left out of the build.
package renvolix;

import android.net.Uri;
import android.os.Message;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garrilia.story.fragment.TTFragment;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.view.MYEditorTimelineTrackView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.n.account.parts.api.Account;

public final class AdOptionsLeftOut implements NetworkResultCallback, OnPaidEventListener, Tag4, OnSuccessListener, OnFailureListener, OnCanceledListener, LoaderCallback, Account, StepListener, SegmentIndex, ProgressListener3, Completable, EventCallback, StateCallback, zzg {
    public final int size2() {
        return 1;
    }

    // Completable (moved from AdOptions: nothing hands an AdOptions to a Completable taker, and no
    // binding of TTFragment holds these two views).
    @Override
    public final void onDone() {
        TTFragment tTFragment = (TTFragment) this.target;
        TTFragment.Companion tracker = TTFragment.Companion;
        // 0 is View.VISIBLE and 8 is View.GONE: show the content and hide the loading layout.
        tTFragment.getBinding37().contentLayout.setVisibility(0);
        tTFragment.getBinding37().loadingLayout.setVisibility(8);
    }

    /**
     * The listener must be a DraftEditActivity, since it is cast directly. Seeking and thumbnail
     * syncing happen only while the scroll source is 111.
     */
    public final void syncTimelineScroll(int i2, int i3) {
        TimelineScrollListener scrollListener = ((MYEditorTimelineTrackView) this.target).scrollListener;
        if (scrollListener != null) {
            DraftEditActivity draftEditActivity = (DraftEditActivity) scrollListener;
            // Source 111 is set only when the view's current x differs from both positions and the
            // two positions differ. Otherwise the previous source value stays.
            if (draftEditActivity.timelineTrackView.getNowScrollX() != i3 && i2 != i3 && i2 != draftEditActivity.timelineTrackView.getNowScrollX()) {
                draftEditActivity.scrollSource = 111;
            }
            if (draftEditActivity.scrollSource == 111) {
                if (draftEditActivity.timeline != null) {
                    long pxToDp = DensityUtils.pxToDp(i2) * 1;
                    if (pxToDp >= draftEditActivity.timeline.getDuration()) {
                        // A position at or past the end seeks 4000 before the end, in
                        // getDuration() units. For example, duration 30000000 seeks to 29996000.
                        pxToDp = draftEditActivity.timeline.getDuration() - 4000;
                    }
                    draftEditActivity.playerFragment.seekTo(0, pxToDp);
                }
                draftEditActivity.timelineTrackView.getMultiThumbnailSequenceView().smoothScrollTo(i2, 0);
                draftEditActivity.autoScrolling = false;
                if (draftEditActivity.timeline != null) {
                    draftEditActivity.editorBottomView.setDurationText(CommonUtils2.formatNanos(DensityUtils.pxToDp(i2)) + "/" + CommonUtils2.formatNanos(draftEditActivity.timeline.getDuration()));
                }
                draftEditActivity.playerFragment.setPlayState(draftEditActivity.playbackController.getPlayState());
            }
        }
    }

    @Override
    public final int findIndex(long j2) {
        if (j2 >= 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public final long getTime(int i2) {
        // Only index 0 is accepted, and it always maps to time 0.
        GlUtil.checkArgument(i2 == 0);
        return 0L;
    }

    @Override
    public final void onAdClick() {
    /**
     * When i2 is 0, the buffered batches are dropped without merging. Otherwise batches 0 to i3
     * inclusive are appended, so i3 must be less than the list size. Either way the flushing flag
     * is cleared.
     */
    public final void flushBuffer(int i2, int i3) {
        DeferredTask2 deferredTask2 = (DeferredTask2) this.target;
        List list = (List) deferredTask2.payload;
        TaskQueue5 taskQueue5 = (TaskQueue5) deferredTask2.target;
        if (i2 == 0) {
            list.clear();
            taskQueue5.flushing.set(false);
            return;
        }
        for (int i4 = 0; i4 <= i3; i4++) {
            taskQueue5.items.addAll((Collection) list.get(i4));
        }
        list.clear();
        taskQueue5.flushing.set(false);
        Message obtainMessage = ((com.facebook.internal.l0) taskQueue5.handler).obtainMessage();
        obtainMessage.what = 10;
        ((com.facebook.internal.l0) taskQueue5.handler).removeMessages(10);
        ((com.facebook.internal.l0) taskQueue5.handler).sendMessageDelayed(obtainMessage, 200L);
    }

    @Override
    public final List getSegments(long j2) {
        // A time of 0 or more returns the whole target list, and a negative time returns an empty
        // list.
        if (j2 >= 0) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    public AdOptionsLeftOut(ArrayList arrayList) {
        this.kind = 16;
        // unmodifiableList is a view: later changes to the passed list still show through, but
        // callers cannot modify it.
        this.target = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void onLoadCanceled(LoadTask loadTask, long j2, long j3, boolean z) {
        DataSpecLoader dataSpecLoader = (DataSpecLoader) loadTask;
        ((com.google.android.exoplayer2.source.dash.c) this.target).w(dataSpecLoader);
    }

    @Override
    public final void onLoadCompleted(LoadTask loadTask, long j2, long j3) {
        DataSpecLoader dataSpecLoader = (DataSpecLoader) loadTask;
        com.google.android.exoplayer2.source.dash.c cVar = (com.google.android.exoplayer2.source.dash.c) this.target;
        Object idCounter = HeaderMap.idCounter;
        long sequence = dataSpecLoader.sequence;
        CountingDataSource dataSource = dataSpecLoader.dataSource;
        Uri lastUri = dataSource.lastUri;
        Map headers = dataSource.lastHeaders;
        HeaderMap headerMap = new HeaderMap(headers);
        cVar.n.getClass();
        cVar.q.dispatchLoadCompletedSimple(headerMap, dataSpecLoader.type);
        // Offset is the loaded value minus j2. For example, a result of 1000500 with j2 of 1000000
        // gives 500.
        cVar.L = ((Long) dataSpecLoader.result).longValue() - j2;
        cVar.x(true);
    }

    @Override
    public final BoxHeader onLoadError(LoadTask loadTask, long j2, long j3, IOException iOException, int i2) {
        DataSpecLoader dataSpecLoader = (DataSpecLoader) loadTask;
        com.google.android.exoplayer2.source.dash.c cVar = (com.google.android.exoplayer2.source.dash.c) this.target;
        Object idCounter = HeaderMap.idCounter;
        long sequence = dataSpecLoader.sequence;
        CountingDataSource dataSource = dataSpecLoader.dataSource;
        Uri lastUri = dataSource.lastUri;
        Map headers = dataSource.lastHeaders;
        // The error is dispatched and logged, yet x(true) still runs. Returning NO_RETRY stops the
        // loader from retrying.
        cVar.q.dispatchLoadErrorSimple(new HeaderMap(headers), dataSpecLoader.type, iOException, true);
        cVar.n.getClass();
        DownloadEvents.warn("DashMediaSource", "Failed to resolve time offset.", iOException);
        cVar.x(true);
        return InsCtx.NO_RETRY;
    }

}
}
