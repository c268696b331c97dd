package com.mbridge.msdk.foundation.same.net.execute;

import android.os.SystemClock;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.same.net.ResponseDelivery;
import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.RequestHandler;
import com.mbridge.msdk.foundation.same.net.RetryPolicy;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.pair.NameValuePair;
import com.mbridge.msdk.foundation.same.net.stack.HttpStack;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLProtocolException;

import org.apache.http.conn.ConnectTimeoutException;

public class RequestExecutor implements RequestHandler {
    private static final String TAG = RequestExecutor.class.getSimpleName();
    private HttpStack httpStack;
    private ResponseDelivery delivery;

    public RequestExecutor(HttpStack httpStack, ResponseDelivery delivery) {
        this.httpStack = httpStack;
        this.delivery = delivery;
    }

    private void logResponse(long time, Request<?> request, byte[] responseContents, int statusCode) {
        if(MBridgeConstans.DEBUG) {
            try {
                if (time > 3000) {
                    Log2.d(TAG, String.format(StringDecoder.decode(""), request.getUrl(), request.getSequence(), time,
                            responseContents != null ? responseContents.length : StringDecoder.decode(""), statusCode, request.getRetryPolicy().getCurrentRetryCount()));
                } else {
                    Log2.d(TAG, String.format(StringDecoder.decode(""), request.getUrl(), request.getSequence(), time,
                            responseContents != null ? responseContents.length : StringDecoder.decode(""), statusCode, request.getRetryPolicy().getCurrentRetryCount()));
                }
            } catch (Exception e) {
            }
        }
    }

    private void logError(String message, long retryTime, Request<?> request) {
        if(MBridgeConstans.DEBUG) {
            try {
                Log2.d(TAG, String.format(StringDecoder.decode(""), request.getUrl(), retryTime, message == null ? StringDecoder.decode("") : message, request.getRetryPolicy().getCurrentRetryCount()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final NetworkResponse executeRequest(Request<?> request) throws NetError {
        long startTime = SystemClock.elapsedRealtime();
        RetryPolicy retryPolicy = request != null ? request.getRetryPolicy() : null;
        // without a positive retry count the request is attempted only once
        boolean canRetry = (retryPolicy != null ? retryPolicy.getMaxRetries() : 0) > 0;

        while (!request.isCanceled()) {
            byte[] responseContents = null;
            RawResponse httpResponse = null;
            try {
                request.prepare();
                httpResponse = this.httpStack.performRequest(request);
                int statusCode = httpResponse.getStatusCode();
                responseContents = request.readResponseContent(httpResponse, delivery);
                logResponse(SystemClock.elapsedRealtime() - startTime, request, responseContents, statusCode);
                // only 2xx and 3xx status codes count as success
                if (statusCode >= 200 && statusCode <= 399) {
                    List<NameValuePair> responseHeaders = httpResponse.getHeaders();
                    return new NetworkResponse(statusCode, responseContents, responseHeaders);
                }
                throw (new IOException());
            } catch (SocketTimeoutException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);
                throw new NetError(10, null);
            } catch (ConnectTimeoutException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);
                throw new NetError(3, null);
            } catch (ConnectException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);
                throw new NetError(12, null);
            } catch (SSLProtocolException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);
                throw new NetError(11, null);
            } catch (MalformedURLException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);
                throw new NetError(4, null);
            } catch (UnknownHostException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);
                throw new NetError(9, null);
            } catch (IOException e) {
                long retryTime = SystemClock.elapsedRealtime() - startTime;
                logError(StringDecoder.decode("") + e.getMessage(), retryTime, request);

                if (httpResponse == null) {
                    throw new NetError(2, null);
                }

                int statusCode = httpResponse.getStatusCode();
                if (responseContents != null) {
                    List<NameValuePair> responseHeaders = httpResponse.getHeaders();
                    NetworkResponse networkResponse = new NetworkResponse(statusCode, responseContents, responseHeaders);
                    if (statusCode >= 400 && statusCode <= 499) {
                        throw (new NetError(6, networkResponse));
                    } else if (statusCode >= 500 && statusCode <= 599) {
                        throw (new NetError(7, networkResponse));
                    } else {
                        throw new NetError(2, networkResponse);
                    }
                } else {
                    if (!canRetry) {
                        throw new NetError(2, null);
                    }
                    NetError error = new NetError(2, null);
                    if (request.getRetryPolicy().retry(error)) {
                        this.delivery.postRetry(request);
                        continue;
                    }
                    throw error;
                }
            }
        }
        request.finish(StringDecoder.decode(""));
        this.delivery.postCanceled(request);
        throw (new NetError(-2, null));
    }
}
