package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

public interface AuthParams {
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public static final String TOKEN_KEY = StringDecoder.decode("");
    public static final String USER_KEY = StringDecoder.decode("");

    String getAccountType();

    String getAppId();

    String getAppKey();

    Bundle getExtras();

    int[] getPermissions();

    String getRedirectUri();

    int getRequestCode();

    String getScope();

    Bundle getState();

    String getSource();

    boolean isNeedShow();
}
