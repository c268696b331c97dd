/*
 * Runs as a coroutine body that writes text to files through StoryHelper.saveTextToFile with the
 * application context. invoke uses create to build a fresh copy bound to the given continuation
 * and runs that copy's invokeSuspend at once, so the writes happen during the invoke call.
 * caseIndex is carried into every copy. Values 0 to 4 pass categoryKey and subjectKey as given,
 * while any other value writes twice with fixed second arguments.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CacheKeyWriter extends AbstractSuspendLambda implements BinaryCallback {
    public final String categoryKey;
    public final String subjectKey;
    /**
     * Chooses the branch in create, invoke and invokeSuspend; only values outside 0 to 4 behave
     * differently.
     */
    public final int caseIndex;

    /**
     * caseIndex is stored unchecked; create shows how out-of-range values are carried into copies.
     */
    public CacheKeyWriter(String categoryKey, String subjectKey, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.categoryKey = categoryKey;
        this.subjectKey = subjectKey;
    }


    /**
     * Copies the keys into a new instance bound to continuation and ignores value. Any caseIndex
     * outside 0 to 4 is stored as 5 in the copy, which still takes the default branch everywhere.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {

        switch (caseIndex) {
            case 0:
                String str = this.subjectKey;
                return new CacheKeyWriter(this.categoryKey, str, continuation, caseIndex);
            case 1:
                String str1 = this.subjectKey;
                return new CacheKeyWriter(this.categoryKey, str1, continuation, caseIndex);
            case 2:
                String str2 = this.subjectKey;
                return new CacheKeyWriter(this.categoryKey, str2, continuation, caseIndex);
            case 3:
                String str3 = this.subjectKey;
                return new CacheKeyWriter(this.categoryKey, str3, continuation, caseIndex);
            case 4:
                String str4 = this.subjectKey;
                return new CacheKeyWriter(this.categoryKey, str4, continuation, caseIndex);
            default:
                String str5 = this.subjectKey;
                return new CacheKeyWriter(this.categoryKey, str5, continuation, 5);

        }
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch is the same: scope must be a CoroutineScope or the cast throws, and the
        // result of invokeSuspend is dropped in favor of Unit.
        switch (caseIndex) {
            case 0:
                ((CacheKeyWriter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CacheKeyWriter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CacheKeyWriter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((CacheKeyWriter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((CacheKeyWriter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CacheKeyWriter) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
                // Runs before the write, so if it throws no file is written.
                AppInitUtils.rethrowIfThrowable(result);
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.categoryKey, this.subjectKey);
                return Unit.INSTANCE;
            case 1:
                AppInitUtils.rethrowIfThrowable(result);
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.categoryKey, this.subjectKey);
                return Unit.INSTANCE;
            case 2:
                AppInitUtils.rethrowIfThrowable(result);
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.categoryKey, this.subjectKey);
                return Unit.INSTANCE;
            case 3:
                AppInitUtils.rethrowIfThrowable(result);
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.categoryKey, this.subjectKey);
                return Unit.INSTANCE;
            case 4:
                AppInitUtils.rethrowIfThrowable(result);
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.categoryKey, this.subjectKey);
                return Unit.INSTANCE;
            default:
                // In the default branch, categoryKey and subjectKey each move to the first
                // argument of a separate write. Each is paired with a fixed string in the slot
                // that subjectKey takes in cases 0 to 4.
                AppInitUtils.rethrowIfThrowable(result);
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.categoryKey, "category_story_key5");
                StoryHelper.saveTextToFile(AppHolder.instance.context, this.subjectKey,"subject_cache_key");
                return Unit.INSTANCE;
        }
    }
}
