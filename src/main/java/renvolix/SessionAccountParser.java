/*
 * Builds a new Account2 from the session cache instead of from the response. sid comes from an
 * extra parameter, random from the session id when it is non-empty, and identity from the cached
 * token.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;


public class SessionAccountParser extends BaseResponseParser {

    public SessionAccountParser(Context context) {
        super(context);
    }

    protected Account2 buildAccount(String doc) throws ApiException {
        Account2 account = new Account2();
        Map<String, String> params = SessionCache.getInstance().getExtraParams();
        if (params != null) {
            account.sid = params.get(StringDecoder.decode("AAEc"));
        }

        String sessionId = SessionCache.getInstance().getSessionId();
        String secret = SessionCache.getInstance().getToken();
        if (!TextUtils.isEmpty(sessionId)) {
            account.random = sessionId;
        }
        // Only a null cached token falls back to the stored account's identity. An empty cached
        // token is kept as the identity.
        if (secret == null) {
            Account2 old = AccountHelper.queryAccount(context);
            if (old != null && old.identity != null) {
                secret = old.identity;
            }
        }
        account.identity = secret;
        return account;
    }

    @Override
    protected Object process(String doc) throws ApiException {
        return buildAccount(doc);
    }
}
