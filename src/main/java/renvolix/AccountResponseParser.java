/*
 * Returns the locally stored account and ignores the response text. When the session cache has
 * extra parameters, it overwrites the account's vToken, which AccountFields exposes as the refresh
 * token.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;


public class AccountResponseParser extends BaseResponseParser {
    public AccountResponseParser(Context context) {
        super(context);
    }

    public Account2 loadAccount(String doc) throws ApiException {
        Account2 account = AccountHelper.queryAccount(context);
        Map<String, String> params = SessionCache.getInstance().getExtraParams();
        if (params != null) {
            account.vToken = params.get(StringDecoder.decode("AAEP"));
        }
        return account;
    }

    @Override
    public Object process(String doc) throws ApiException {
        return loadAccount(doc);
    }
}
