/*
 * Assembles one string from this app's package hash and manifest hash, each key and value of the
 * ActiveReporter result bundle, device info from DeviceInfo7 for the given app id, and an optional
 * extra tag. Each piece follows a fixed decoded separator, and another decoded string closes the
 * whole. EncryptedRequest puts the result into its request payload.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;
import com.garrilia.story.android.StringDecoder;

public class SignatureBuilder {

    public static String buildSignature(Context context, String appId) {
        // Both hashes are computed for this app's own package name.
        long pkgHash = PermissionChecker2.getPackageHash(context, context.getPackageName());
        long manifestHash = PermissionChecker2.getManifestHash(context, context.getPackageName());
        StringBuilder builder = new StringBuilder();
        builder.append(com.garrilia.story.android.StringDecoder.decode(""));
        builder.append(pkgHash);
        builder.append(com.garrilia.story.android.StringDecoder.decode(""));
        builder.append(manifestHash);

        Bundle metaBundle = ActiveReporter.getInstance().getResult();
        // A null or empty bundle adds nothing; key order follows the bundle's keySet iteration.
        if (metaBundle != null && metaBundle.size() > 0) {
            Set<String> keys = metaBundle.keySet();
            for (String key : keys) {
                builder.append(com.garrilia.story.android.StringDecoder.decode(""));
                builder.append(key);
                builder.append(com.garrilia.story.android.StringDecoder.decode(""));
                // Values go through StringBuilder.append(Object), so a null value is written as
                // "null".
                builder.append(metaBundle.get(key));
            }
        }

        builder.append(com.garrilia.story.android.StringDecoder.decode(""));
        builder.append(DeviceInfo7.getInstance().buildInfo(context, null, AppContext2.getClientParam(), appId));

        // The tag section is skipped when the tag is null or empty.
        if (!TextUtils.isEmpty(AppContext2.getExtraTag())) {
            builder.append(com.garrilia.story.android.StringDecoder.decode(""));
            builder.append(AppContext2.getExtraTag());
        }

        builder.append(com.garrilia.story.android.StringDecoder.decode(""));
        return builder.toString();
    }
}
