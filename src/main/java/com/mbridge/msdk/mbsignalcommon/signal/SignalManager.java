package com.mbridge.msdk.mbsignalcommon.signal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.DatabaseManager;
import com.mbridge.msdk.foundation.entity.ReportRecord;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.request.ReportRequest;
import com.mbridge.msdk.foundation.same.report.request.ReportResponseHandler;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalManager {
    static final String TAG = SignalManager.class.getSimpleName();
    int errorCode = 1;
    private String defaultKey = StringDecoder.decode("");
    int successCode = 0;

    private static final class SingletonHolder {
        private static SignalManager INSTANCE = new SignalManager();
    }

    public static SignalManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void sendResult(int code, String msg, Object state) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(""), code);
            result.put(StringDecoder.decode(""), msg);
            WindVaneBridge.getInstance().postResult(state, Base64.encodeToString(result.toString().getBytes(), 2));
        } catch (JSONException e) {
            Log2.debug(TAG, e.getMessage());
        } catch (Throwable e2) {
            Log2.debug(TAG, e2.getMessage());
        }
    }

    public final void handleReport(Object state, String handle_type, JSONArray args, int duration) {
        try {
            if (args == null) {
                sendResult(this.errorCode, StringDecoder.decode(""), state);
                return;
            }
            int argLength = args.length();
            if (argLength == 0) {
                sendResult(this.errorCode, StringDecoder.decode(""), state);
                return;
            }
            if (StringDecoder.decode("").equalsIgnoreCase(handle_type)) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < argLength - 1; i++) {
                    JSONObject item = args.optJSONObject(i);
                    if (item != null) {
                        stringBuffer.append(item.optString(StringDecoder.decode("")));
                        stringBuffer.append(StringDecoder.decode(""));
                        stringBuffer.append(item.opt(StringDecoder.decode("")));
                        stringBuffer.append(StringDecoder.decode(""));
                    }
                }
                JSONObject lastItem = args.optJSONObject(argLength - 1);
                if (lastItem != null) {
                    stringBuffer.append(lastItem.optString(StringDecoder.decode("")));
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(lastItem.opt(StringDecoder.decode("")));
                }
                String reportData = stringBuffer.toString();
                Context context = SdkController.getInstance().getContext();
                if (context != null && !TextUtils.isEmpty(reportData)) {
                    try {
                        ReportRequest reportRequest = new ReportRequest(context);
                        RequestParams params = ReportBuilder.buildParams(reportData, context);
                        reportRequest.sendReport(0, DomainConfig.getInstance().ipv4, params, new ReportResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                Log2.debug(TAG, response);
                            }

                            @Override
                            public void onFailed(String message) {
                                Log2.debug(TAG, message);
                            }
                        });
                    } catch (Exception e) {
                        Log2.error(TAG, e.getMessage());
                    }
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(handle_type)) {
                // Each entry holds one field of the record at a fixed position.
                JSONObject item0 = argLength > 0 ? args.optJSONObject(0) : null;
                String argText0 = item0 != null ? item0.getString(StringDecoder.decode("")) : "";
                JSONObject item1 = argLength > 1 ? args.optJSONObject(1) : null;
                int argNumber1 = item1 != null ? item1.getInt(StringDecoder.decode("")) : -1;
                JSONObject item2 = argLength > 2 ? args.optJSONObject(2) : null;
                int argNumber2 = item2 != null ? item2.getInt(StringDecoder.decode("")) : -1;
                JSONObject item3 = argLength > 3 ? args.optJSONObject(3) : null;
                int argNumber3 = item3 != null ? item3.getInt(StringDecoder.decode("")) : -1;
                JSONObject item4 = argLength > 4 ? args.optJSONObject(4) : null;
                int argNumber4 = item4 != null ? item4.getInt(StringDecoder.decode("")) : -1;
                JSONObject item5 = argLength > 5 ? args.optJSONObject(5) : null;
                String argText5 = item5 != null ? item5.getString(StringDecoder.decode("")) : "";
                JSONObject item6 = argLength > 6 ? args.optJSONObject(6) : null;
                String argText6 = item6 != null ? item6.getString(StringDecoder.decode("")) : "";
                JSONObject item7 = argLength > 7 ? args.optJSONObject(7) : null;
                int argNumber7 = item7 != null ? item7.getInt(StringDecoder.decode("")) : -1;
                JSONObject item8 = argLength > 8 ? args.optJSONObject(8) : null;
                String argText8 = item8 != null ? item8.getString(StringDecoder.decode("")) : "";
                JSONObject item9 = argLength > 9 ? args.optJSONObject(9) : null;
                int argNumber9 = item9 != null ? item9.getInt(StringDecoder.decode("")) : -1;
                String argText10 = "";
                if (argLength > 10) {
                    JSONObject item10 = args.optJSONObject(10);
                    if (item10 != null) {
                        argText10 = item10.getString(StringDecoder.decode(""));
                    }
                }
                try {
                    Context context = SdkController.getInstance().getContext();
                    if (context != null) {
                        ReportRecord reportRecord = new ReportRecord(argText0, argNumber1, argNumber2, argNumber3, argNumber4, argText5, argText6, argNumber7, argText8, argNumber9, argText10);
                        DatabaseManager.getInstance(DatabaseHelper.getInstance(context)).insert(reportRecord);
                    }
                } catch (Throwable e) {
                    Log2.debug(TAG, e.getMessage());
                }
            }
            sendResult(this.successCode, StringDecoder.decode(""), state);
        } catch (Throwable e) {
            Log2.debug(TAG, e.getMessage());
            sendResult(this.errorCode, StringDecoder.decode("") + e.getMessage(), state);
        }
    }
}
