package com.veltatix.myvideo.activity.presenter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import renvolix.MusicView;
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
final class SuspendSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final ClipMusicPresenter presenter;
   final String path;

   SuspendSuccessCoroutine(ClipMusicPresenter presenter, String path, Continuation<? super SuspendSuccessCoroutine> completion) {
      super(2, (Continuation) completion);
      this.presenter = presenter;
      this.path = path;
   }

   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((SuspendSuccessCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SuspendSuccessCoroutine coroutine = new SuspendSuccessCoroutine(this.presenter, this.path, (Continuation) completion);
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
         MusicView view = (MusicView)this.presenter.getView();
         if (view != null) {
            view.onConvertSuccess(this.path);
         }

         return Unit.INSTANCE;
      }
   }
}
