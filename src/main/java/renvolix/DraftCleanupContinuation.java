/*
 * Suspend lambda over one DraftItem with two modes: mode 0 deletes the draft's directory, any
 * other mode saves its JSON through TaskHolder.updateDraft. invoke builds a fresh copy via create
 * and runs invokeSuspend on it at once with Unit, so every call acts on the draft held here. Both
 * modes first pass the resumed result to AppInitUtils.rethrowIfThrowable.
 */
package renvolix;

import android.text.TextUtils;

import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DraftCleanupContinuation extends AbstractSuspendLambda implements BinaryCallback {
    /**
     * 0 selects directory deletion; any other value selects the draft update.
     */
    public final int mode;
    public final DraftItem draft;

    public DraftCleanupContinuation(DraftItem editorDraftHelper, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.draft = editorDraftHelper;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the draft; a mode other than 0 is stored as 1, so 5 becomes 1, which
        // behaves the same.
        switch (this.mode) {
            case 0:
                return new DraftCleanupContinuation(this.draft, continuation, 0);
            default:
                return new DraftCleanupContinuation(this.draft, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast and handed to create; the copy's invokeSuspend result is ignored
        // and Unit returned.
        switch (this.mode) {
            case 0: {
                kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) scope;
                Continuation continuation = (Continuation) completion;
                DraftCleanupContinuation draftCleanupContinuation = (DraftCleanupContinuation) create(coroutineContextOwner, continuation);
                Unit unit = Unit.INSTANCE;
                draftCleanupContinuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                kotlinx.coroutines.CoroutineScope coroutineContextOwner2 = (kotlinx.coroutines.CoroutineScope) scope;
                Continuation continuation2 = (Continuation) completion;
                DraftCleanupContinuation draftCleanupContinuation2 = (DraftCleanupContinuation) create(coroutineContextOwner2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                draftCleanupContinuation2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                AppInitUtils.rethrowIfThrowable(result);
                ZennovikFileUtilKt.deleteDir(this.draft.dirPath);
                return Unit.INSTANCE;
            default: {
                AppInitUtils.rethrowIfThrowable(result);
                TaskHolder.getInstance();
                DraftItem draft = this.draft;
                String draftDir = draft.dirPath;
                String json = draft.jsonData;
                // The update needs both a directory and JSON; TextUtils.isEmpty treats null and ""
                // alike, and either one missing logs an error and skips the save.
                if (TextUtils.isEmpty(draftDir)) {
                    LogUtils.logError("error ,when the draftDir is null ,can not update draft!!");
                } else if (TextUtils.isEmpty(json)) {
                    LogUtils.logError("error ,when the json is null ,can not update draft!!");
                } else {
                    TaskHolder.updateDraft(draftDir, json);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
