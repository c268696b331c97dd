/*
 * Runs an OkHttp request through the converters held by the NetworkComponent: each may replace the
 * request, the response is passed to each, and the list is then cleared. A SocketTimeoutException
 * triggers a resend guarded by the component's shared counter, and other failures send the request
 * once more without converters. With no holder request or no converter list, the call passes
 * straight through.
 */
package renvolix;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class RetryInterceptor implements okhttp3.Interceptor {
  public final NetworkComponent holder;

  public RetryInterceptor(NetworkComponent holder) {
    this.holder = holder;
  }

  @Override public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
    okhttp3.Request httpRequest = chain.request();
    NetworkComponent service = this.holder;
    HttpRequest holderReq = (HttpRequest)service.request;
    if (holderReq != null) {
      ArrayList converters = (ArrayList)holderReq.converters;
      if (converters != null) {
        try {
          try {
            Iterator iterator = converters.iterator();

            while (iterator.hasNext()) {
              ResponseConverter i = (ResponseConverter)iterator.next();
              // A null return keeps the current request, so each converter sees the latest
              // non-null replacement.
              okhttp3.Request request = (okhttp3.Request)i.onRequest(httpRequest);
              if (request != null) {
                httpRequest = request;
              }
            }

            okhttp3.Response response = chain.proceed(httpRequest);
            convertResponse(service, response);

            ((ArrayList)((HttpRequest)service.request).converters).clear();
            return response;
          } catch (SocketTimeoutException timeout) {
            SocketTimeoutException e = timeout;

            // Retry once after a timeout.
            while (((AtomicInteger)service.counter).getAndAdd(1) < 1) {
              try {
                okhttp3.Response response = chain.proceed(httpRequest);
                convertResponse(service, response);

                ((ArrayList)((HttpRequest)service.request).converters).clear();
                return response;
              } catch (SocketTimeoutException retryTimeout) {
                e = retryTimeout;
              }
            }
          }
        } catch (Exception error) {
          // This also catches a converter throwing in convertResponse, which has already closed
          // that response.
          return chain.proceed(httpRequest);
        }

        return chain.proceed(httpRequest);
      }
    }

    return chain.proceed(httpRequest);
  }

  /** Every converter sees the response; one that throws closes it first, so the resend does not leak it. */
  private static void convertResponse(NetworkComponent service, okhttp3.Response response) throws Exception {
    try {
      Iterator responseIterator = ((ArrayList)((HttpRequest)service.request).converters).iterator();

      while (responseIterator.hasNext()) {
        ResponseConverter converter = (ResponseConverter)responseIterator.next();
        converter.onResponse(response);
      }
    } catch (Throwable t) {
      response.close();
      throw t;
    }
  }
}
