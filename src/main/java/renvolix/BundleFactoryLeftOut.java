// BundleFactory's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's BundleFactory.java, with the lines that enclose them; the fields and constructors that
// they read are BundleFactory's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Parcel;
import com.google.android.gms.internal.ads.zzeh;
import com.ironsource.adqualitysdk.sdk.i.u3d9;
import org.json.JSONObject;

public abstract class BundleFactoryLeftOut {
    /**
     * The binder must be read before recycle(). After this call the parcel belongs to the pool and
     * the caller must not touch p again.
     */
    public static RemoteServiceInterface readBinderFromParcel(Parcel p) {
        RemoteServiceInterface remoteServiceInterface = RemoteServiceBinder.asInterface(p.readStrongBinder());
        p.recycle();
        return remoteServiceInterface;
    }

    public static String joinThreeStrings(String s1, String s2, String s3) {
        return u3d9.ﾒ(s1, s2, new StringBuilder(), s3);
    }

     * Puts commas only between elements, so {"a","b","c"} gives "a,b,c". An empty array gives "".
    public static JSONObject readJsonFromSource(com.applovin.impl.m5 m5Var, String str) {
        return m5Var.a(str, new JSONObject());
    }

    /**
     * i is only the builder's starting capacity. The message is text followed by code, so
     * ("code=", 5) gives "code=5".
     */
    public static void logFormattedCode(int i, int code, String text, String tag) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(text);
        sb.append(code);
        zzeh.zzc(tag, sb.toString());
    }

}
