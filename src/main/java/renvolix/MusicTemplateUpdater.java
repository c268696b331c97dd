/*
 * Suspend block that updates the music list screen for one template position, with caseId picking
 * the job. Case 0 shows a load error, case 1 toggles preview playback and refreshes the row, and
 * any other value just refreshes the row. create copies the block with the same fields for a new
 * continuation, and invoke runs that copy at once. Every case reads the fragment through
 * viewRef.getView() and does nothing when it returns null.
 */
package renvolix;

import com.garrilia.story.adapter.MusicTemplateAdapter;
import com.garrilia.story.bean.MusicTemplate;
import com.garrilia.story.fragment.MusicListFragment;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MusicTemplateUpdater extends AbstractSuspendLambda implements BinaryCallback {
    public final FragmentRef viewRef;
    public final int position;
    public final MusicTemplate template;
    /**
     * Fixed at construction and copied by create, so every copy runs the same branch.
     */
    public final int caseId;

    public MusicTemplateUpdater(FragmentRef ref, MusicTemplate template, int position, Continuation continuation, int cs) {
        super(2, continuation);
        this.caseId = cs;
        this.viewRef = ref;
        this.template = template;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                return new MusicTemplateUpdater(this.viewRef, this.template, this.position, continuation, 0);
            case 1:
                return new MusicTemplateUpdater(this.viewRef, this.template, this.position, continuation, 1);
            default:
                return new MusicTemplateUpdater(this.viewRef, this.template, this.position, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch builds a fresh copy and runs its invokeSuspend with Unit directly, ignoring
        // that result and returning Unit.
        int i = this.caseId;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                MusicTemplateUpdater musicTemplateUpdater = (MusicTemplateUpdater) create(coroutineContextOwner, continuation);
                Unit unit = Unit.INSTANCE;
                musicTemplateUpdater.invokeSuspend(unit);
                return unit;
            case 1:
                MusicTemplateUpdater musicTemplateUpdater2 = (MusicTemplateUpdater) create(coroutineContextOwner, continuation);
                Unit unit2 = Unit.INSTANCE;
                musicTemplateUpdater2.invokeSuspend(unit2);
                return unit2;
            default:
                MusicTemplateUpdater musicTemplateUpdater3 = (MusicTemplateUpdater) create(coroutineContextOwner, continuation);
                Unit unit3 = Unit.INSTANCE;
                musicTemplateUpdater3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                // The incoming result goes through AppInitUtils.rethrowIfThrowable before the
                // fragment is touched, as in every branch.
                AppInitUtils.rethrowIfThrowable(obj);
                MediaListener mediaListener = (MediaListener) this.viewRef.getView();
                // A null view ends the branch with no effect; otherwise the fragment shows the
                // load error for this position.
                if (mediaListener != null) {
                    ((MusicListFragment) mediaListener).showLoadError(null, this.position);
                }
                return Unit.INSTANCE;
            case 1:
                AppInitUtils.rethrowIfThrowable(obj);
                MediaListener mediaListener2 = (MediaListener) this.viewRef.getView();
                if (mediaListener2 != null) {
                    MusicListFragment musicListFragment = (MusicListFragment) mediaListener2;
                    MusicTemplateAdapter musicTemplateAdapter = musicListFragment.adapter;
                    // A fragment with no adapter yet is skipped entirely.
                    if (musicTemplateAdapter != null) {
                        ArrayList t = musicTemplateAdapter.templates;
                        boolean isResumed = musicListFragment.isResumed();
                        int i = this.position;
                        // When getOrNull yields null, playback is skipped but the row check below
                        // still runs.
                        MusicTemplate musicTemplate = (MusicTemplate) ListUtils.getOrNull(i, t);
                        if (musicTemplate != null) {
                            // The trailing 4 is the Kotlin default mask: bit 2 leaves the null
                            // third argument at its default. isResumed passes whether the fragment
                            // is currently resumed.
                            AudioPreviewController.togglePlay$default(musicTemplateAdapter.playController, musicTemplate.getMusicSavePath(), i, null, isResumed, 4);
                        }
                        // The bounds check keeps notifyItemChanged from receiving a position the
                        // list no longer has. Example: position 3 with 2 templates skips the
                        // refresh, while position 1 refreshes row 1.
                        if (-1 < i && i < t.size()) {
                            musicTemplateAdapter.notifyItemChanged(i);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                MediaListener mediaListener3 = (MediaListener) this.viewRef.getView();
                if (mediaListener3 != null) {
                    MusicListFragment musicListFragment2 = (MusicListFragment) mediaListener3;
                    MusicTemplateAdapter musicTemplateAdapter2 = musicListFragment2.adapter;
                    if (musicTemplateAdapter2 != null) {
                        int i2 = this.position;
                        // Same bounds check as case 1, so a negative position such as -1 is
                        // skipped.
                        if (-1 < i2 && i2 < musicTemplateAdapter2.templates.size()) {
                            musicTemplateAdapter2.notifyItemChanged(i2);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
