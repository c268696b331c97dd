package com.veltatix.myvideo.activity.presenter;

import com.meicam.sdk.NvsMediaFileConvertor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "ClipMusicPresenter.kt",
        l = {},
        m = "invokeSuspend",
        c = ""
)
final class SuspendReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final ClipMusicPresenter presenter;

   SuspendReleaseCoroutine(ClipMusicPresenter presenter, Continuation<? super SuspendReleaseCoroutine> completion) {
      super(2, (Continuation) completion);
      this.presenter = presenter;
   }

   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((SuspendReleaseCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SuspendReleaseCoroutine coroutine = new SuspendReleaseCoroutine(this.presenter, (Continuation) completion);
      return (Continuation) coroutine;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((CoroutineScope) scope, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
         throw new IllegalStateException(StringDecoder.decode(""));
      } else {
         ResultKt.throwOnFailure(result);
         NvsMediaFileConvertor mediaConvertor = ClipMusicPresenter.getConvertor(this.presenter);
         if (mediaConvertor != null) {
            mediaConvertor.release();
         }

         return Unit.INSTANCE;
      }
   }
}
