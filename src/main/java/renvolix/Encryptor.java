package renvolix;

import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Pass-throughs for the code's two-part hidden strings (they decode nothing and return the first
 * part), RSA wrapping of a key, round-corner outlines, and executor and URL helpers.
 */
public final class Encryptor {
    private Encryptor() {
    }

    public static String combine(String data, String key) {
        return data;
    }

    public static String concatenate(String data, String key) {
        return data;
    }

    public static String buildKey(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decrypt(String data, String key) {
        return data;
    }

    public static String encrypt(String data, String key) {
        return data;
    }

    public static String apply(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Encrypts data with the X.509-encoded RSA public key (PKCS#1 padding). */
    public static byte[] encrypt(byte[] publicKey, byte[] data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clips the view to a rounded rectangle of the given corner radius in pixels. */
    public static void applyCornerRadius(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setCornerRadius(View view, int radius) {
        applyCornerRadius(view, radius);
    }

    public static void setRoundCorners(View view, int radius) {
        applyCornerRadius(view, radius);
    }

    public static void clipRoundCorner(View view, int radius) {
        applyCornerRadius(view, radius);
    }

    public static CoroutineDispatcher fromExecutor(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    public static CoroutineDispatcher wrap(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    public static CoroutineDispatcher wrapExecutor(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** first and second joined by exactly one "/". */
    public static String joinPaths(String first, String second) {
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        boolean slashEnd = first.endsWith("/");
        boolean slashStart = second.startsWith("/");
        if (slashEnd && slashStart) {
            return first + second.substring(1);
        }
        return slashEnd || slashStart ? first + second : first + "/" + second;
    }

    /** The variant playlist's URL: absolute as given, or resolved against the master playlist's URL. */
    public static String resolveVariantUrl(String masterUrl, String variant) {
        return URI.create(masterUrl).resolve(variant).toString();
    }

    /** Whether the broadcast is to be dropped: a null intent, or one whose extras cannot be read. */
    public static boolean shouldIgnore(Intent intent) {
        if (intent == null) {
            return true;
        }
        try {
            intent.getExtras();
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
