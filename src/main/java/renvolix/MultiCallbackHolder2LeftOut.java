// MultiCallbackHolder2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiCallbackHolder2.java, with the lines that enclose them; the fields and constructors that
// they read are MultiCallbackHolder2's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.spec.SecretKeySpec;

public class MultiCallbackHolder2LeftOut implements BannerEventListener, RewardAdListener, Flag, ViewFilter, ItemListCallback {
    public MultiCallbackHolder2LeftOut(ComponentBuilder builder) {
        type = 10;
        initialized = false;
        this.secondary = builder;
    }

    public MultiCallbackHolder2LeftOut(StringProvider provider) {
        type = 9;
        initialized = false;
        this.primary = provider;
    }

    public MultiCallbackHolder2LeftOut(AdListener4 listener, BannerAd banner) {
    public MultiCallbackHolder2LeftOut(Context context, Handler handler,
                                AdController adController) {
        type = 0;
        primary = context.getApplicationContext();
        secondary = new NoisyAudioReceiver(this, handler,
                adController);
    }

    public MultiCallbackHolder2LeftOut(AdLoadSession resolver, boolean isCall,
                                ItemListCallback originCallback) {
        type = 11;
        this.secondary = resolver;
        this.initialized = isCall;
        this.primary = originCallback;
    }

    public static boolean isEncryptedValue(String str) {
        // Pattern.matches needs the whole string to be "[!" followed by hex digits and "]". "[!]"
        // with no digits also matches.
        return !TextUtils.isEmpty(str) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", str);
    }

    public static String extractEncryptedPayload(String value) {
        try {
            // find() with the ^ anchor accepts trailing text after "]". This returns "" when there
            // is no match.
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(value);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return "";
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            Log.e("AGC_Mark", "getRawString exception");
            return "";
        }
    }

    @Override
    public void notifyItems(ArrayList played, boolean ownerReady) {
        // The size is taken before anything else runs, so the stats report uses the incoming
        // count.
        int size = played.size();
        ((AdLoadSession) secondary).lastLoadSucceeded = ownerReady;
        // This is computed before failureCount changes below. It holds when the holder was built
        // with isCall or the session has loaded more than its target.
        boolean shouldLoadMoreIfNeeded = initialized || ((AdLoadSession) secondary).loadedCount > ((AdLoadSession) secondary).targetCount;
        AtomicInteger autoLoadRef = ((AdLoadSession) secondary).failureCount;
        if (ownerReady) {
            // Whether failures had built up is read before the counter is reset to 0.
            boolean markedAutoLoadRecently = autoLoadRef.get() > 0;
            ((AdLoadSession) secondary).failureCount.set(0);
            AdLoadSession innerObj = ((AdLoadSession) secondary);

            if (!played.isEmpty()) {
                synchronized (innerObj.succeededIds) {
                    for (int j = 0; j < played.size(); j++) {
                        AdRecord tempModel = (AdRecord) played.get(j);
                        innerObj.succeededIds.add(tempModel.getId());
                    }
                }
                LoadScheduler scheduler = innerObj.scheduler;
                // The hasMessages check merges reports: at most one pending 1003 message per
                // session, sent after the configured report delay.
                if (!scheduler.handler.hasMessages(1003, innerObj)) {
                    scheduler.handler.sendMessageDelayed(scheduler.handler.obtainMessage(1003, innerObj),
                            scheduler.config.getReportDelay());
                }
            }

            ((AdLoadSession) secondary).scheduler.onLoadFinished(((AdLoadSession) secondary),
                    shouldLoadMoreIfNeeded, true, markedAutoLoadRecently);
        } else {
            // Each failed batch adds one to failureCount. Each record's own fail count also goes
            // up by one.
            autoLoadRef.getAndAdd(1);
            AdLoadSession innerObj = ((AdLoadSession) secondary);
            if (!played.isEmpty()) {
                synchronized (innerObj.failedIds) {
                    for (int j = 0; j < played.size(); j++) {
                        AdRecord tempModel = (AdRecord) played.get(j);
                        tempModel.setFailCount(
                                tempModel.getFailCount() + 1);
                        innerObj.failedIds.add(tempModel.getId());
                    }
                }
                LoadScheduler scheduler = innerObj.scheduler;
                if (!scheduler.handler.hasMessages(1004, innerObj)) {
                    scheduler.handler.sendMessageDelayed(scheduler.handler.obtainMessage(1004, innerObj),
                            scheduler.config.getReportDelay());
                }
            }

            ((AdLoadSession) secondary).scheduler.onLoadFinished(((AdLoadSession) secondary),
                    shouldLoadMoreIfNeeded, false, false);
        }
        // The original callback runs only after the session state and the scheduler have been
        // updated.
        if (primary != null) {
            ((ItemListCallback) primary).notifyItems(played, ownerReady);
        }

        if (ownerReady && ((AdLoadSession) secondary).statsListener != null) {
            ((AdLoadSession) secondary).statsListener.onStats(2, size);
        }
    }

    public String decryptValue(String value) {
        switch (type) {
            case 9:
                // The key is derived once, with PBKDF2WithHmacSHA1 and 10000 iterations, from four
                // provider strings. initialized is set even on failure, so a failed derivation
                // stays null and is never retried.
                if (!initialized) {
                    StringProvider provider = (StringProvider) primary;
                    try {
                        String str1 = provider.getString("/code/code1", null);
                        String str2 = provider.getString("/code/code2", null);
                        String str3 = provider.getString("/code/code3", null);
                        String str4 = provider.getString("/code/code4", null);
                        ComponentBuilder builder = new ComponentBuilder(str1, str2, str3, str4, "PBKDF2WithHmacSHA1", 10000);
                        secondary = TaskScheduler.generateKey(builder);
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        Log.e("AGC_Mark", "Exception when reading the 'K&I' for 'Config'.");
                        secondary = null;
                    }
                    initialized = true;
                }
                if ((SecretKeySpec) secondary == null) {
                    Log.e("AGC_Mark", "mKey is null, return default value");
                    return null;
                }
                // Type 9 expects "[!hex]". Anything else returns null rather than the raw value.
                if (!isEncryptedValue(value)) {
                    return null;
                }
                try {
                    String extractedFromBrackets = extractEncryptedPayload(value);
                    byte[] byteVal = HexEncoder.decode(extractedFromBrackets);
                    byte[] plain = TaskScheduler.decrypt(((SecretKeySpec) secondary), byteVal);
                    return new String(plain, "UTF-8");
                } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                    Log.e("AGC_Mark", "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException");
                    return null;
                }
            default:
                // Here the builder in secondary yields a key stored in primary, and the value is
                // bare hex without brackets. Every failure path returns null.
                if (!initialized) {
                    try {
                        primary = TaskScheduler.generateKey(
                                (ComponentBuilder) secondary);
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        BufferUtils.logErrorMessage(e,
                                new StringBuilder("Exception when reading the 'K&I' for 'Config'. error is "),
                                "AGC_LocalResource");
                        primary = null;
                    }
                    initialized = true;
                }
                if ((SecretKeySpec) primary != null && !TextUtils.isEmpty(value)) {
                    try {
                        byte[] nonce = HexEncoder.decode(value);
                        byte[] output = TaskScheduler.decrypt(
                                ((SecretKeySpec) primary), nonce);
                        return new String(output, "UTF-8");
                    } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                        BufferUtils.logErrorMessage(e,
                                new StringBuilder("decrypt exception:"), "AGC_LocalResource");
                    }
                } else {
                    Log.e("AGC_LocalResource",
                            "decrypt exception: secretKey = " + ((SecretKeySpec) primary) + "raw = " + value);
                }
                return null;
        }
    }

    public void unregisterReceiverSafely() {
        NoisyAudioReceiver receiver = (NoisyAudioReceiver) secondary;
        // The receiver is unregistered only while initialized is true, and the flag is cleared
        // afterwards, so a second call does nothing. Context.unregisterReceiver throws for a
        // receiver that is not registered.
        if (initialized) {
            ((Context) primary).unregisterReceiver(receiver);
            initialized = false;
        }
    }

}
}
