/*
 * Runs a lookup of the marked-story record for one id through MarkStoryDao and returns whatever
 * getById yields. ExportVideoTask runs it on the IO dispatcher through withContext. It treats a
 * non-null result as already unlocked and a null one as the cue to show the unlock dialog. The
 * body never suspends: label 0 runs the query and returns at once, and any other label throws.
 */
package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.database.MarkStoryDao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ExportVideoQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MarkStoryDao dao;
    /**
     * Boxed id read at query time; ExportVideoTask only builds this query after it has returned
     * early for a null id.
     */
    final Long id;

    ExportVideoQuery(MarkStoryDao markStoryDao, Long id, Continuation<? super ExportVideoQuery> continuation) {
        super(2, (Continuation) continuation);
        this.dao = markStoryDao;
        this.id = id;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ExportVideoQuery(this.dao, this.id, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super MarkStoryData> continuation) {
        return ((ExportVideoQuery) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // The id is unboxed here, so a null id would throw before the DAO is reached.
            return this.dao.getById(this.id.longValue());
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
