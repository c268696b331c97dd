/*
 * Joins ViewCallback and HostFragment into one interface whose instance callbacks cover clip
 * editing, the story list and page states. Every instance method has an empty default, so an
 * implementer overrides only the events it handles. The one static method turns a reload request
 * into an onClipsReloaded call.
 */
package renvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface ClipEditListener extends ViewCallback, HostFragment {
    /**
     * Calls onClipsReloaded with the given list and flag, null for both extra lists and true for
     * the last flag, then returns Unit.INSTANCE, the Kotlin unit result.
     */
    static Object refreshClips(ClipEditListener clipEditListener, ArrayList arrayList, boolean z, ContinuationImpl continuation3) {
        clipEditListener.onClipsReloaded(arrayList, z, null, null, true);
        return Unit.INSTANCE;
    }

    default void onAudioMuteChanged(boolean z) {
    }

    default void onClipListChanged(ArrayList clips, boolean z) {
    }

    default void onClipsCleared() {
    }

    /** The cached list is on screen and, for a first-start session, no network load follows it. */
    default void onCachedListShown() {
    }

    /**
     * list2 and list3 can arrive as null, which is what refreshClips passes.
     */
    default void onClipsReloaded(ArrayList list, boolean z, List list2, List list3, boolean z2) {
    }

    default void onClipsUpdated(ArrayList list, boolean z, Integer num) {
    }

    default void onEditFinished() {
    }

    default void onEditStarted() {
    }

    default void onPlayStateChanged(boolean z) {
    }

    default void onPreviewPaused() {
    }

    default void onPreviewReady() {
    }

    default void onSelectionCleared() {
    }

    default void onSubtitlesChanged(List list, boolean z) {
    }

    default void onTimelineReset() {
    }

    default void onTrackChanged(List list, boolean z) {
    }

    /**
     * The story list's refresh and load-more ends, as StoryListPresenter reports them.
     */
    default void onRefreshDone() {
    }

    default void onRefreshFailed() {
    }

    default void onLoadMoreFinished(boolean noMore) {
    }

    default void onMoreClipsLoaded(ArrayList list, boolean hasFooter) {
    }

    default void onRecommendMoreLoaded(List list, boolean hasNext) {
    }

    default void onSelectionChangedInternal() {
    }

    default void onSubtitlesCompleted() {
    }

    default void postRefreshAction() {
    }

    default void updateCollectStatus(long storyId, boolean collectFlag) {
    }

    /**
     * The list pages' states, as their loaders set them.
     */
    default void showNoNet() {
    }

    default void showData() {
    }

    default void showEmptyNoRetry() {
    }

    default void showLoading() {
    }

    default void showError() {
    }

    default void showEmpty() {
    }
}
