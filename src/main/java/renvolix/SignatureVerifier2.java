package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

public final class SignatureVerifier2 {
  public static final SignatureVerifier2 INSTANCE = new SignatureVerifier2();

  private static final String TAG;

  private static final String[] encodedCertificates;

  private static final String digestAlgorithm = StringDecoder.decode("");

  static {
    String str = SignatureVerifier2.class.getSimpleName();
    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
    TAG = str;
    encodedCertificates = new String[] { StringDecoder.decode(""), StringDecoder.decode("") };
  }

  private SignatureVerifier2() {}

  public static final String querySignatureHash(Context context, Long timeout) {
    try {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
      Collection<Certificate> certificates = new ArrayList<>(encodedCertificates.length);
      for (String str : encodedCertificates) {
        byte[] data = Base64.decode(str, 0);
        certificates.add(certificateFactory.generateCertificate((InputStream)new ByteArrayInputStream(data)));
      }
      List<Certificate> expectedCertificates = CollectionsKt.toList((Collection)certificates);
      Ref.ObjectRef<String> hashRef = new Ref.ObjectRef<>();
      hashRef.element = null;
      ReentrantLock reentrantLock = new ReentrantLock();
      Condition condition = reentrantLock.newCondition();
      reentrantLock.lock();
      try {
        Class<?> signatureResultClass = Class.forName(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(signatureResultClass, StringDecoder.decode(""));
        Field field = signatureResultClass.getField(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(field, StringDecoder.decode(""));
        Object signatureResultMatch = field.get((Object)null);
        Class<?> listenerClass = Class.forName(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(listenerClass, StringDecoder.decode(""));
        // Listener proxy: stores the hex digest of the first matching result and wakes the waiting caller.
        Object proxyInstance = Proxy.newProxyInstance(SignatureVerifier2.class.getClassLoader(), new Class[] { listenerClass }, (InvocationHandler)new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) {
            Intrinsics.checkNotNullParameter(method, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(args, StringDecoder.decode(""));
            try {
              if (Intrinsics.areEqual((Object)method.getName(), (Object)StringDecoder.decode("")) && args.length == 1
                  && args[0] instanceof List) {
                Object results = args[0];
                if (results == null) {
                  throw new NullPointerException(StringDecoder.decode(""));
                }
                for (Object result : (List)results) {
                  if (result != null) {
                    Method nullExpectedGetter = result.getClass().getMethod(StringDecoder.decode(""));
                    Intrinsics.checkNotNullExpressionValue(nullExpectedGetter, StringDecoder.decode(""));
                    Method resultGetter = result.getClass().getMethod(StringDecoder.decode(""));
                    Intrinsics.checkNotNullExpressionValue(resultGetter, StringDecoder.decode(""));
                    if (nullExpectedGetter.invoke(result) == null && Intrinsics.areEqual(resultGetter.invoke(result), signatureResultMatch)) {
                      Method bytesGetter = result.getClass().getMethod(StringDecoder.decode(""));
                      Intrinsics.checkNotNullExpressionValue(bytesGetter, StringDecoder.decode(""));
                      Object bytes = bytesGetter.invoke(result);
                      if (bytes == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                      }
                      hashRef.element = new BigInteger(1, (byte[])bytes).toString(16);
                      reentrantLock.lock();
                      try {
                        condition.signalAll();
                      } finally {
                        reentrantLock.unlock();
                      }
                      return null;
                    }
                  }
                }
              }
            } catch (Throwable throwable) {
              Log.d(SignatureVerifier2.getTag(SignatureVerifier2.INSTANCE), StringDecoder.decode(""), throwable);
            }
            return null;
          }
        });
        Intrinsics.checkNotNullExpressionValue(proxyInstance, StringDecoder.decode(""));
        Method method = PackageManager.class.getMethod(StringDecoder.decode(""), new Class[] { String.class, boolean.class, int.class, List.class, listenerClass });
        Intrinsics.checkNotNullExpressionValue(method, StringDecoder.decode(""));
        method.invoke(context.getPackageManager(), new Object[] { context.getPackageName(), Boolean.valueOf(false), signatureResultMatch, CollectionsKt.toList((Collection)expectedCertificates), proxyInstance });
        if (timeout == null) {
          condition.await();
        } else {
          condition.awaitNanos(((Number)timeout).longValue());
        } 
        return (String)hashRef.element;
      } catch (Throwable throwable) {
        return null;
      } finally {
        reentrantLock.unlock();
      } 
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static final String getTag(SignatureVerifier2 instance) {
    return TAG;
  }

  private final String digestFile(File file) throws Exception {
    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), 1024);
    Closeable closeable = (Closeable)bis;
    Throwable closeCause = (Throwable)null;
    String hex;
    try {
      MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
      byte[] byteArray = new byte[1024];
      int read;
      do {
        read = bis.read(byteArray);
        if (read > 0)
          digest.update(byteArray, 0, read); 
      } while (read != -1);
      hex = (new BigInteger(1, digest.digest())).toString(16);
      Intrinsics.checkNotNullExpressionValue(hex, StringDecoder.decode(""));
    } catch (Throwable catchException) {
      try {
        throw catchException;
      } finally {
        kotlin.io.CloseableKt.closeFinally((Closeable)closeable, (Throwable)catchException);
      }
    }
    kotlin.io.CloseableKt.closeFinally((Closeable)closeable, closeCause);
    return hex;
  }

  public static final String getFileDigest(String filepath) throws Exception {
    return INSTANCE.digestFile(new File(filepath));
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
