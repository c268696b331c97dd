package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class TokenHelper {

    public static int getCode(Context context) {
        return NetworkUtils.getNetworkClass(context);
    }

    public static String generateToken(Context context) {
        return Digester.hashString(StringDecoder.decode("ER4MFQ==") + System.currentTimeMillis());
    }
}
