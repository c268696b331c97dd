/*
 * Looks up an identifier string and a tracking flag through reflection and keeps them in the
 * fields. A static method taking a Context returns an object, and two no-argument methods of a
 * second class read the string and the boolean from that object.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Method;

public class AdvertisingInfo {
    String id = null;
    boolean limitTracking = false;

    boolean loadAdInfo(Context context) {
        boolean result = true;
        // The lookup runs only while id is null or empty; once id is set the call returns true
        // without reading either value again.
        if (TextUtils.isEmpty(id)) {
            try {
                Class<?> aClass = Class.forName(StringDecoder.decode(""));
                Method m1 = aClass.getMethod(StringDecoder.decode(""), Context.class);
                Object o1 = m1.invoke(null, context);
                Class<?> aClass1 = Class.forName(StringDecoder.decode(""));
                Method m2 = aClass1.getMethod(StringDecoder.decode(""));
                Method m3 = aClass1.getMethod(StringDecoder.decode(""));
                id = (String) m2.invoke(o1);
                limitTracking = (Boolean) m3.invoke(o1);
            } catch (Exception e) {
                // Any failure gives false and sets id to an empty string, so the next call tries
                // again. Failures include a missing class or method, an invocation error or a bad
                // cast.
                result = false;
                id = "";
            }
        }
        return result;
    }
}
