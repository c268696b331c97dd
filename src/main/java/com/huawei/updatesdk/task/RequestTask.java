package com.huawei.updatesdk.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.updatesdk.framework.common.app.AppContextHolder;
import com.huawei.updatesdk.framework.common.task.bean.RequestBean;
import com.huawei.updatesdk.framework.common.task.bean.RequestCallback;
import com.huawei.updatesdk.framework.common.task.bean.ResponseBean;
import com.huawei.updatesdk.framework.support.log.common.base.Logger2;
import com.huawei.updatesdk.core.net.HttpRequest;
import com.huawei.updatesdk.framework.support.util.ContentUtils;
import com.huawei.updatesdk.framework.support.util.network.NetworkUtils;
import com.huawei.updatesdk.service.util.TaskPool;
import com.huawei.updatesdk.service.util.UserAgent;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestTask extends AsyncTask {
    protected RequestBean request = null;
    private ResponseBean result = null;
    private RequestCallback listener = null;
    private HttpRequest httpRequest = null;
    private int retryCount = 0;
    private int failureCount = 0;

    /**
     * Hook for subclasses, called after each attempt.
     */
    public void onResult(ResponseBean response) {
    }

    public final void executeOn(Executor executor) {
        executeOnExecutor(executor, new RequestBean[]{this.request});
    }

    public RequestTask(RequestBean request, RequestCallback callback) {
        this.request = request;
        this.listener = callback;
    }

    protected ResponseBean doRequest() {
        ResponseBean responseBean;
        String url = null;
        ResponseBean instance = null;
        try {
            instance = TaskRegistry.newInstance(this.request.getMethod());
            responseBean = instance;
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
                instance.setResponseCode(3);
                instance.setErrorCause(ResponseBean.ErrorCause.NO_NETWORK);
            } else {
                String body = this.request.getBody();
                url = this.request.getUrl();
                Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + this.request.getMethod() + StringDecoder.decode("") + url + StringDecoder.decode("") + body);
                HttpRequest client = new HttpRequest();
                this.httpRequest = client;
                HttpRequest.Response httpResponse = client.execute(url, body, StringDecoder.decode(""), getSessionId(), AppContextHolder.getInstance().getContext());
                String responseBody = httpResponse.getBody();
                instance.setHttpStatus(httpResponse.getStatusCode());
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + instance.getHttpStatus());
                // Server errors (5xx) are marked as failed, without parsing the body.
                if (httpResponse.getStatusCode() / 100 == 5) {
                    instance.setResponseCode(1);
                } else if (isInvalidResponse(responseBody)) {
                    instance.setResponseCode(1);
                    instance.setErrorCause(ResponseBean.ErrorCause.INVALID_RESPONSE);
                    logResponseState(responseBody);
                } else {
                    instance = parseResponse(body, responseBody, instance);
                    responseBean = instance;
                    Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + this.request.getMethod() + StringDecoder.decode("") + url + StringDecoder.decode("") + body + StringDecoder.decode("") + instance.toJson());
                }
            }
        } catch (Throwable th) {
            responseBean = instance;
            handleError(responseBean, th, url);
        }
        if (responseBean == null) {
            responseBean = new ResponseBean();
            responseBean.setResponseCode(5);
            responseBean.setErrorCause(ResponseBean.ErrorCause.PARAM_ERROR);
        }
        return responseBean;
    }

    private ResponseBean parseResponse(String requestBody, String responseBody, ResponseBean response) {
        try {
            JSONObject json = new JSONObject(responseBody);
            response.fromJson(json);
            response.setResponseCode(0);
        } catch (JSONException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Logger2.logError(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return response;
    }

    private void setErrorResult(ResponseBean response, int code, ResponseBean.ErrorCause cause, Throwable th) {
        if (response != null) {
            response.setResponseCode(code);
            response.setErrorCause(cause);
            response.setErrorReason(th.toString());
        }
    }

    private void handleError(ResponseBean response, Throwable th, String url) {
        ResponseBean.ErrorCause cause;
        int code;
        if (th instanceof ConnectException) {
            cause = ResponseBean.ErrorCause.CONNECT_EXCEPTION;
            code = 1;
        } else if ((th instanceof SocketTimeoutException) || (th instanceof ConnectTimeoutException)) {
            cause = ResponseBean.ErrorCause.CONNECT_EXCEPTION;
            code = 2;
        } else if (th instanceof IOException) {
            cause = ResponseBean.ErrorCause.IO_EXCEPTION;
            code = 1;
        } else if (th instanceof IllegalArgumentException) {
            cause = ResponseBean.ErrorCause.PARAM_ERROR;
            code = 5;
        } else if (th instanceof IllegalAccessException) {
            cause = ResponseBean.ErrorCause.UNEXPECTED_EXCEPTION;
            code = 1;
        } else if (th instanceof ArrayIndexOutOfBoundsException) {
            cause = ResponseBean.ErrorCause.ARRAY_INDEX_ERROR;
            code = 6;
        } else {
            cause = null;
            code = 0;
        }
        if (cause != null) {
            setErrorResult(response, code, cause, th);
        } else if (response != null) {
            response.setErrorReason(th.toString());
        }
        logFailure(url, th);
    }

    private void logFailure(String url, Throwable th) {
        String message = StringDecoder.decode("") + StringDecoder.decode("") + th.toString() + StringDecoder.decode("") + url + StringDecoder.decode("") + this.request.getMethod() + StringDecoder.decode("") + this.retryCount;
        Logger2.logError(StringDecoder.decode(""), message, th);
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + th.toString());
    }

    private boolean isInvalidResponse(String body) {
        return TextUtils.isEmpty(body) || !ContentUtils.isValid(body);
    }

    private void logResponseState(String body) {
        String tagKey = "";
        String messageKey = "";
        if (TextUtils.isEmpty(body)) {
            Log.e(StringDecoder.decode(tagKey), StringDecoder.decode(messageKey));
        } else {
            Log.e(StringDecoder.decode(tagKey), StringDecoder.decode(messageKey));
        }
    }

    /**
     * Response codes 1 and 2 are retried, at most three times.
     */
    private boolean shouldRetry(ResponseBean response) {
        if (isCancelled() || !(response.getResponseCode() == 1 || response.getResponseCode() == 2)) {
            return false;
        }
        int previousCount = this.retryCount;
        this.retryCount = previousCount + 1;
        boolean retry = previousCount < 3;
        if (!retry) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(this.retryCount);
            sb.append(StringDecoder.decode(""));
            sb.append(response.getResponseCode());
            Logger2.log(StringDecoder.decode(""), sb.toString());
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(this.retryCount);
            sb2.append(StringDecoder.decode(""));
            sb2.append(response.getResponseCode());
            Logger2.log(StringDecoder.decode(""), sb2.toString());
        }
        return retry;
    }

    private void deliverResult(ResponseBean response) {
        if (!isCancelled() && this.listener != null) {
            if (response == null) {
                Logger2.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
                ResponseBean instance = null;
                try {
                    instance = TaskRegistry.newInstance(this.request.getMethod());
                } catch (InstantiationException | IllegalAccessException e) {
                    Logger2.logError(StringDecoder.decode(""), StringDecoder.decode("") + this.request.getMethod(), e);
                }
                if (instance == null) {
                    response = new ResponseBean();
                    response.setErrorCause(ResponseBean.ErrorCause.PARAM_ERROR);
                } else {
                    response = instance;
                    response.setErrorCause(ResponseBean.ErrorCause.UNEXPECTED_EXCEPTION);
                }
                response.setResponseCode(1);
            }
            this.listener.onCompleted(this.request, response);
        }
    }

    private void deliverPending() {
        deliverResult(this.result);
    }

    public final ResponseBean executeWithRetry() {
        ResponseBean response = null;
        do {
            if (this.retryCount > 0 && response != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(response.getResponseCode());
                sb.append(StringDecoder.decode(""));
                sb.append(this.retryCount);
                Logger2.log(StringDecoder.decode(""), sb.toString());
            }
            response = doRequest();
            onResult(response);
        } while (shouldRetry(response));
        this.result = response;
        return response;
    }

    protected ResponseBean runInBackground(RequestBean... params) {
        Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + this.request.getMethod());
        TaskPool.addTask(this);
        ResponseBean response = executeWithRetry();
        RequestCallback callback = this.listener;
        if (callback != null) {
            callback.onCompletedInBackground(this.request, response);
        }
        return response;
    }

    protected void onFinish(ResponseBean response) {
        Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + this.request.getMethod());
        TaskPool.getTasks().remove(this);
        deliverPending();
    }

    protected String getSessionId() {
        String userAgent = UserAgent.getUserAgent();
        return TextUtils.isEmpty(userAgent) ? StringDecoder.decode("") : userAgent;
    }

    public void cancelRequest() {
        HttpRequest client = this.httpRequest;
        if (client != null) {
            client.disconnect();
            this.httpRequest = null;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((RequestBean[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        cancelRequest();
    }

    @Override
    protected void onPostExecute(Object response) {
        onFinish((ResponseBean) response);
    }
}
