package renvolix;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.garrilia.story.android.StringDecoder;

/**
 * Performs lookups using resource strings.  Keys are transformed
 * by obtaining a cryptographic hash of the name and then looking up the value in the
 * application's resources.  See {@link StringLookup} for details on the lookup
 * protocol.
 */
class ResourceStringLookup implements renvolix.StringLookup {
    private static final String prefix = StringDecoder.decode("");
    private static final String resourceType = StringDecoder.decode("");
    private final Context context;

    ResourceStringLookup(Context context) {
        this.context = context;
    }

    /**
     * Hashes the provided string to obtain the identifier of the
     * matching resource.
     *
     * @param name string to transform
     * @return the prefix followed by the hash as hexadecimal characters, or an empty string on failure
     */
    private static String hashKey(String name) {
        try {
            return prefix + HexCodec.toHex(digest3(name.getBytes(StringDecoder.decode(""))));
        } catch (UnsupportedEncodingException ex) {
        } catch (NoSuchAlgorithmException ex) {
        }
        return "";
    }

    private static byte[] digest3(byte[] input) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(StringDecoder.decode("")).digest(input);
    }

    /**
     * @see StringLookup
     */
    @Override
    public String lookup(String name, String defaultValue) {
        String keyName = hashKey(name);
        if (TextUtils.isEmpty(keyName)) {
            return defaultValue;
        }
        String packageName = context.getPackageName();
        int id = context.getResources().getIdentifier(keyName, resourceType, packageName);
        if (id == 0) {
            return defaultValue;
        }
        try {
            return context.getResources().getString(id);
        } catch (Resources.NotFoundException ex) {
        }
        return defaultValue;
    }
}
