package renvolix;

import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class DeviceInfo {
    // Decodes an obfuscated string; the result is not kept.
    static {
        byte[] data = {};
        byte[] key = {72, 60};
        int i = 0;
        int keyIndex = 0;
        while (i < 10) {
            if (keyIndex >= 2) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    public static void reportDeviceInfo() {
        Encryptor.apply(new byte[]{}, new byte[]{});
        if (TextUtils.isEmpty(Build.VERSION.RELEASE)) {
            Encryptor.apply(new byte[]{}, new byte[]{});
        }
        Encryptor.apply(new byte[]{}, new byte[]{});
        LocaleListCompat.getDefault().get(0).toString();
        Encryptor.apply(new byte[]{}, new byte[]{});
        TextUtils.isEmpty(Build.MODEL);
        Encryptor.apply(new byte[]{}, new byte[]{});
        String buildId = Build.ID;
        throw null;
    }
}
