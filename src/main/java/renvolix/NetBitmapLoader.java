/*
 * Coroutine body behind BitmapUtil.getBitmapFromNet. It opens an HttpURLConnection to the stored
 * URL with a 5-second connect timeout and sets the request method. On response code 200 it decodes
 * the body stream into a bitmap; any other code gives null. It never suspends, so label only ever
 * needs to be 0. create and invoke both build a fresh instance bound to the caller's continuation
 * before running invokeSuspend.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrilia.story.android.StringDecoder;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(
    f = "BitmapUtil.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.garrilia.story.base.utils.BitmapUtil$getBitmapFromNet$2"
)
final class NetBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final String url;

   NetBitmapLoader(String url, Continuation completion) {
      super(2, completion);
      this.url = url;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance carries the same URL and binds it to the given completion, so this object
      // can be reused as a factory.
      return (Continuation)(new NetBitmapLoader(this.url, completion));
   }

   public final Object invoke(CoroutineScope scope, Continuation completion) {
      return ((NetBitmapLoader)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return invoke((CoroutineScope) scope, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         IntrinsicsKt.getCOROUTINE_SUSPENDED();
         // A nonzero label means this instance was resumed a second time, which its one-step body
         // does not allow.
         if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
         } else {
            ResultKt.throwOnFailure(result);
            HttpURLConnection conn = (HttpURLConnection)(new URL(this.url)).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod(StringDecoder.decode(""));
            return conn.getResponseCode() == 200 ? BitmapFactory.decodeStream(conn.getInputStream()) : (Bitmap) null;
         }
      } catch (Throwable error) {
         // Checked failures such as IOException are rethrown without being wrapped, so the catch
         // in fastBlur can recognise them and return null.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions such as IOException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
