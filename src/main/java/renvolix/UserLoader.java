package renvolix;

import android.content.Context;

import org.n.account.core.model.User;

public class UserLoader extends BaseResponseParser {

    public UserLoader(Context appContext) {
        super(appContext);
    }

    @Override
    public Object process(String data) throws ApiException {
        return loadUser(data);
    }

    public User loadUser(String nickname) throws ApiException {
        return null;
    }


}
