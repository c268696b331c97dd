package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountParser extends JsonErrorWriter {

    public AccountParser(Context context) {
        super(context);
    }

    public int loginType;

    @Override
    public final Object parseResponse(String t) throws ErrorCodeException {
        return parseAccount();
    }

    public final Account2 parseAccount() throws ErrorCodeException {
        Context context = (Context) this.context;
        JSONObject json = (JSONObject) this.response;

        TaskDispatcher environment = EmptyHolder.EMPTY;
        Map header = (HashMap) environment.payload;
        final int loginType = this.loginType;
        Account2 account;
        try {
            String uid;
            String access_token = null;
            account = new Account2();
            JSONObject dataJson = json.getJSONObject("data");
            String supaUserId = dataJson.getString("supa_no");
            uid = dataJson.optString("uid");
            if (loginType == 3 || loginType == 14) {
                access_token = dataJson.optString("access_token");
            }
            String nickName = dataJson.optString("nickname");
            // The results of these lookups are not used.
            dataJson.optInt("account_type");
            if (loginType != 14) {
                dataJson.optString("email");
            } else {
                TextUtils.isEmpty(dataJson.optString("email"));
            }
            String headPic = null;
            if (dataJson.has("upic")) {
                headPic = dataJson.getString("upic");
            }
            String extra = null;
            if (dataJson.has("")) {
                extra = dataJson.getString("");
            }
            if (dataJson.has("")) {
                Integer.parseInt(dataJson.getString(""));
            }
            account.supaNo = supaUserId;
            account.uid = uid;
            account.nickname = nickName;
            account.pictureUrl = headPic;
            account.bgPictureUrl = extra;

            if (header != null) {
                account.sid = (String) header.get("");
                if (header.get("servertime") != null) {
                    account.serverTime = Long.parseLong((String) header.get("servertime"));
                }
                account.vToken = (String) header.get("");
            }
            account.loginType = loginType;
            account.status = 4;
            account.sessionStatus = 1;
            account.accessToken = access_token;

            final int newUser = dataJson.optInt("new_user", 0);
            boolean firstLogin = newUser == 1;
            ((Bundle) environment.target).putBoolean("is_new_user", firstLogin);
        } catch (Exception e) {
            account = null;
        }
        Bundle call_param = (Bundle) EmptyHolder.EMPTY.target;
        String identity = call_param.getString("client_cer");
        String remoteId = call_param.getString("server_cer");
        if (account != null && account.status == 4 && !TextUtils.isEmpty(account.sid)) {
            if (!TextUtils.isEmpty(identity)) {
                account.random = identity;
            }
            if (remoteId == null) {
                Account2 localAccount = AppUtils5.findActiveAccount(context);
                if (localAccount != null && localAccount.identity != null) {
                    remoteId = localAccount.identity;
                }
            }
            account.identity = remoteId;
            if (call_param.getBoolean("is_new_user")) {
                AccountActionReceiver.sendAction(context, "org.njord.account.action.REGISTER");
            } else {
                AccountActionReceiver.sendAction(context, "org.njord.account.action.LOGIN");
            }
            return account;
        } else {
            throw new ErrorCodeException(-4115, "error parse account");
        }
    }
}
