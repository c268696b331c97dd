package defPackage;

import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

// Advances the splash progress bar in 100 steps over the given duration, then starts the boot animation.
@DebugMetadata(
   f = "SplashActivity.kt",
   l = {161, 165, 168},
   m = "invokeSuspend",
   c = "com.garrilia.story.SplashActivity$startProgress$2"
)
final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   int steps;
   int totalDuration;
   int step;
   Object savedActivity;
   int label;
   final int duration;
   final SplashActivity activity;

   ProgressCoroutine(int duration, SplashActivity activity, Continuation<? super ProgressCoroutine> completion) {
      super(2, (Continuation)completion);
      this.duration = duration;
      this.activity = activity;
   }

   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ProgressCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ProgressCoroutine(this.duration, this.activity, (Continuation)completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((CoroutineScope)scope, (Continuation<? super Unit>)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      int state = this.label;
      int stepCount;
      SplashActivity target;
      int total;
      int i;
      if (state != 0) {
         int current;
         if (state != 1) {
            if (state != 2) {
               if (state != 3) {
                  throw new IllegalStateException(StringDecoder.decode(""));
               }

               ResultKt.throwOnFailure(result);
               return Unit.INSTANCE;
            }

            current = this.step;
            total = this.totalDuration;
            stepCount = this.steps;
            target = (SplashActivity)this.savedActivity;
            ResultKt.throwOnFailure(result);
         } else {
            current = this.step;
            total = this.totalDuration;
            stepCount = this.steps;
            target = (SplashActivity)this.savedActivity;
            ResultKt.throwOnFailure(result);
            long delayMillis = total / 100L;
            this.savedActivity = target;
            this.steps = stepCount;
            this.totalDuration = total;
            this.step = current;
            this.label = 2;
            if (DelayKt.delay(delayMillis, this) == suspended) {
               return suspended;
            }
         }

         i = current + 1;
      } else {
         ResultKt.throwOnFailure(result);
         stepCount = 100;
         total = this.duration;
         target = this.activity;
         i = 0;
      }

      while (true) {
         if (i >= stepCount) {
            CoroutineContext mainContext = (CoroutineContext)Dispatchers.getMain();
            Function2 doneBlock = (Function2)(new ProgressDoneCoroutine(this.activity, null));
            Continuation continuation = (Continuation)this;
            this.savedActivity = null;
            this.label = 3;
            if (BuildersKt.withContext(mainContext, doneBlock, continuation) == suspended) {
               return suspended;
            }

            return Unit.INSTANCE;
         }

         CoroutineContext mainContext = (CoroutineContext)Dispatchers.getMain();
         Function2 stepBlock = (Function2)(new ProgressStepCoroutine(target, i, null));
         this.savedActivity = target;
         this.steps = stepCount;
         this.totalDuration = total;
         this.step = i;
         this.label = 1;
         if (BuildersKt.withContext(mainContext, stepBlock, this) == suspended) {
            return suspended;
         }

         long delayMillis = total / 100L;
         this.savedActivity = target;
         this.steps = stepCount;
         this.totalDuration = total;
         this.step = i;
         this.label = 2;
         if (DelayKt.delay(delayMillis, this) == suspended) {
            break;
         }

         i++;
      }

      return suspended;
   }
}
