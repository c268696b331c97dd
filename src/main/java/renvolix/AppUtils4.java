package renvolix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsResult;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.ui.PushActivity;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class AppUtils4 {
    public static final int[] propIcons = {
            R.mipmap.prop_2d,
            R.mipmap.prop_3d,
            R.mipmap.prop_forword,
            R.mipmap.prop_back,
            R.mipmap.prop_eye,
            R.mipmap.prop_mouth,
            R.mipmap.prop_head,
            R.mipmap.prop_hand
    };
    public static final TypedHolder NONE = new TypedHolder("NONE", 23);
    public static final TypedHolder PENDING = new TypedHolder("PENDING", 23);

    public static int computePenalty(AudioConfigResult qrMatrix, boolean transposing) {
        int mainDim = transposing ? qrMatrix.height : qrMatrix.width;
        int crossDim = transposing ? qrMatrix.width : qrMatrix.height;
        byte[][] matrix = (byte[][]) qrMatrix.grid;
        int totalPenalty = 0;

        for (int i = 0; i < mainDim; i++) {
            int runLength = 0;
            byte lastValue = -1;
            for (int j = 0; j < crossDim; j++) {
                byte currentValue = transposing ? matrix[i][j] : matrix[j][i];
                if (currentValue == lastValue) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        totalPenalty += 3 + (runLength - 5);
                    }
                    runLength = 1;
                    lastValue = currentValue;
                }
            }
            if (runLength >= 5) {
                totalPenalty += 3 + (runLength - 5);
            }
        }
        return totalPenalty;
    }

    public static PendingIntent createPendingIntent(Context context, PushMessage pushData, ConsolePushMessage pushAction, String jsonPushData, String jsonInfo) {
        Intent intent = new Intent(context, PushActivity.class);
        Bundle bundle = TextHelper.bundleString("extra_id", jsonPushData);
        bundle.putString("extra_arg1", pushAction.title);
        bundle.putInt("extra_arg2", pushAction.messageType);
        bundle.putString("extra_uri", pushAction.actionMain);
        bundle.putString("extra_arg3", jsonInfo);
        bundle.putString("extra_arg4", pushData.toJson());
        intent.setFlags(268468224);
        intent.putExtras(bundle);

        int flag = Build.VERSION.SDK_INT >= 31 ? 67108864 : 134217728;
        int requestCode = 1;
        int next = StoryHelper2.INSTANCE.getState() + 1;
        StoryHelper2.INSTANCE.setState(next);
        if (next < Integer.MAX_VALUE) {
            requestCode = next;
        } else {
            StoryHelper2.INSTANCE.setState(1);
        }

        return PendingIntent.getActivity(context, requestCode, intent, flag);
    }

    /**
     * The push config of the provider BaseApplication registers (TypedHolder kind 19), as
     * PushCallback.getPushInfo gives it on the other push path: small icon ic_notify, large icon
     * ic_launcher and, from Android O, the app's channel and its id.
     */
    public static RingBuffer buildNotificationConfig() {
        RingBuffer config = new RingBuffer();
        config.head = R.drawable.ic_notify;
        config.size = R.mipmap.ic_launcher;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = StringDecoder.decode("");
            NotificationChannel channel = new NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(StringDecoder.decode(""));
            config.values = channelId;
            config.times = channel;
        }
        return config;
    }

    public static RingBuffer createPushChannelConfig() {
        RingBuffer config = new RingBuffer();
        config.head = PushDefaults.instance.head;
        if (Build.VERSION.SDK_INT >= 26) {
            config.values = "_push";
            NotificationHelper2.ensureChannelSupport();
            NotificationChannel channel = NotificationChannels.create((String) config.values);
            NotificationChannels.register(channel);
            config.times = channel;
        }
        return config;
    }

    public static Object newProxy(Class clazz, InvocationHandler handler) {
        return (handler == null) ? null : clazz.cast(Proxy.newProxyInstance(AppUtils4.class.getClassLoader(), new Class[]{clazz}, handler));
    }

    public static void checkNotNull(Object value, String parameterName) {
        if (value == null) {
            ThrowHelper.throwNullPointer(parameterName);
        }
    }

    public static byte[] drainBytes(int targetSize, ArrayDeque buffers) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte[] firstBuffer = (byte[]) buffers.remove();
        if (firstBuffer.length == targetSize) {
            return firstBuffer;
        }

        int remaining = targetSize - firstBuffer.length;
        byte[] result = Arrays.copyOf(firstBuffer, targetSize);
        int offset = targetSize - remaining;

        while (remaining > 0) {
            byte[] inputBuffer = (byte[]) buffers.remove();
            int copyLength = Math.min(remaining, inputBuffer.length);
            System.arraycopy(inputBuffer, 0, result, offset, copyLength);
            offset += copyLength;
            remaining -= copyLength;
        }
        return result;
    }

    public static String getRegionHost() {
        String country = AbstractDataEncoder.currentLanguage();
        switch (country.hashCode()) {
            case 3121:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3201:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3246:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3276:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3365:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3371:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3383:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3428:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3588:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3651:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
        }
        return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));

    }

    public static String getRegionTag() {
        String country = AbstractDataEncoder.currentLanguage();
        switch (country.hashCode()) {
            case 3121:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3201:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3246:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3276:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3365:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3371:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3383:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3428:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3588:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3651:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
        }
        return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
    }

    public static String getRegionPath() {
        String country = AbstractDataEncoder.currentLanguage();
        switch (country.hashCode()) {
            case 3121:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3201:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3246:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3276:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3365:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3371:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3383:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3428:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3588:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
            case 3651:
                if (TextHelper.matches("", country, DownloadEvents.decode(""))) {
                    return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));
                }
                break;
        }
        return Encryptor.combine(DownloadEvents.decode(""), DownloadEvents.decode(""));

    }

    public static int validatePadding(int readableBytes, int flags, int padding) {
        int maxPadding = ((flags & 8) != 0) ? (readableBytes - 1) : readableBytes;
        if (padding <= maxPadding) {
            return maxPadding - padding;
        }
        ThrowHelper.throwIOExceptionUnchecked(CommonUtils.joinTwoInts(padding, maxPadding, "PROTOCOL_ERROR padding ", " > remaining length "));
        return 0;
    }

    public static final void showAlertDialog(Activity activity, String title, String message, JsResult result) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            alert.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            alert.setMessage(message);
        }
        alert.setPositiveButton(R.string.common_yes, new JsDialogClickListener(result, 1));
        alert.setNegativeButton(R.string.common_no, new JsDialogClickListener(result, 2));
        alert.setOnCancelListener(new CancelListener(result, 1));
        alert.show();
    }

    public static byte[] readAllBytes(LimitedInputStream inputStream) throws IOException {
        ArrayDeque buffers = new ArrayDeque(20);
        int capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;

        while (totalRead < 2147483639) {
            int toRead = Math.min(capacity, 2147483639 - totalRead);
            byte[] buffer = new byte[toRead];
            buffers.add(buffer);
            int currentReadOffset = 0;

            while (currentReadOffset < toRead) {
                int readCount = inputStream.read(buffer, currentReadOffset, toRead - currentReadOffset);
                if (readCount == -1) {
                    return drainBytes(totalRead, buffers);
                }
                currentReadOffset += readCount;
                totalRead += readCount;
            }

            long nextCapacity = (long) capacity * (capacity < 4096 ? 4L : 2L);
            if (nextCapacity > 2147483647L) {
                capacity = Integer.MAX_VALUE;
            } else if (nextCapacity < -2147483648L) {
                capacity = Integer.MIN_VALUE;
            } else {
                capacity = (int) nextCapacity;
            }
        }

        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return drainBytes(2147483639, buffers);
    }
}
