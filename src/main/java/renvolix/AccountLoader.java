package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import org.melberio.core.data.ActionReceiver;

public class AccountLoader extends BaseResponseParser {

    int accountType;

    public AccountLoader(Context context, int accountType) {
        super(context);
        this.accountType = accountType;
    }

    @Override
    public Object process(String data) throws ApiException {
        return resolveAccount(data);
    }

    public Account2 resolveAccount(String data) throws ApiException {

        Account2 account = AccountHelper.parseAccount(
                context,
                json,
                SessionCache.getInstance().getExtraParams(),
                accountType
        );

        String sessionId = SessionCache.getInstance().getSessionId();
        String accessToken = SessionCache.getInstance().getToken();

        if (!AccountFields.isBoundAccount(account)) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }

        if (!TextUtils.isEmpty(sessionId)) {
            account.random = sessionId;
        }
        // fall back to the locally stored value when none was cached
        if (accessToken == null) {
            Account2 localAccount = AccountHelper.queryAccount(context);
            if (localAccount != null && localAccount.identity != null) {
                accessToken = localAccount.identity;
            }
        }
        account.identity = accessToken;

        if (SessionCache.getInstance().isEnabled()) {
            ActionReceiver.sendActionBroadcast(context, StringDecoder.decode(""));
        } else {
            ActionReceiver.sendActionBroadcast(context, StringDecoder.decode(""));
        }
        return account;
    }
}
