package org.galvalor.stark.core.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;

import org.galsatia.ParseResult;
import org.galsatia.ZeusRequestExecutor;
import org.galsatia.ZeusResponse;
import org.galsatia.parser.ResponseParser;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.ad.model.AdResponse;
import org.galvalor.stark.core.executor.TaskExecutors;
import org.galvalor.stark.core.request.callback.RequestCallback;

import renvolix.AppContext2;
import tasks.Task;

/**
 * Sends an own-network ad request through the app's network executor off the main thread, and hands
 * the answer to the callback on the main thread: the server's envelope's data, each slot's response.
 */
public final class RequestDispatcher {

    private RequestDispatcher() {
    }

    public static void dispatch(final AdRequest request, final RequestCallback callback) {
        Task.execute(new Callable<Void>() {
            @Override
            public Void call() {
                final ZeusResponse<Map<String, AdResponse>> response = new ZeusRequestExecutor<>(
                        AppContext2.getContext(), request, new OrdersParser(), false).execute();
                TaskExecutors.UI_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (response.errorCode != 0) {
                            callback.onFail(AdErrorCode.NETWORK_ERROR);
                        } else if (response.result == null) {
                            callback.onFail(AdErrorCode.INVALID_RESPONSE);
                        } else {
                            callback.onSuccess(response.result);
                        }
                    }
                });
                return null;
            }
        }, TaskExecutors.BACKGROUND);
    }

    static final class OrdersParser extends ResponseParser<Map<String, AdResponse>> {
        @Override
        public ParseResult<Map<String, AdResponse>> parser(Response response) {
            try {
                JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonElement data = envelope.get("data");
                if (data == null || !data.isJsonObject()) {
                    return new ParseResult<>(null);
                }
                return new ParseResult<>(new Gson().<Map<String, AdResponse>>fromJson(data,
                        new TypeToken<Map<String, AdResponse>>() { }.getType()));
            } catch (Exception e) {
                return new ParseResult<>(null);
            }
        }
    }
}
