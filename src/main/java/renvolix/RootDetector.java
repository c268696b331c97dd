package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import com.garrilia.story.android.StringDecoder;

public class RootDetector {

    private static final String marker = StringDecoder.decode(new byte[]{});
    private static final String keyword = StringDecoder.decode(new byte[]{});
    private static final String extraMarker = StringDecoder.decode(new byte[]{});
    private static final String extraKeyword = StringDecoder.decode(new byte[]{});
    private static int rootState = 0;
    private static int emulatorState = 0;
    private static int checkState = 0;
    private static int flag = 0;

    // 该函数不推荐使用！
    @Deprecated
    public static boolean isHooked() {
        int state = rootState;
        if (state == 0) {
            if (Build.VERSION.SDK_INT < 28) {
                try {
                    Class clazz = Class.forName(StringDecoder.decode(new byte[]{}));
                    Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}), String.class);
                    Object certInfo = method.invoke(null, StringDecoder.decode(new byte[]{}));
                    String typeName = certInfo.getClass().getName();
                    if (StringDecoder.decode(new byte[]{}).equals(typeName)) {
                        state = 1;
                    } else {
                        state = 2;
                    }
                } catch (Exception ex) {
                    state = 1;
                }
            } else {
                state = 1;
            }
        }
        boolean result = state == 2;
        rootState = state;
        return result;
    }

    public static boolean isEmulator(Context context) {
        int state = emulatorState;
        if (state == 0) {
            if (hasHookStack() || hasInstaller(context) || processFileContainsMarker()) {
                state = 2;
            } else {
                state = 1;
            }
        }
        boolean result = state == 2;
        emulatorState = state;
        return result;
    }

    public static boolean isSuspicious(Context context) {
        if (checkState == 0) {
            synchronized (RootDetector.class) {
                if (checkState == 0) {
                    checkState = -1;
                    // the checks run once in the background; the result is read on later calls
                    new Thread() {
                        @Override
                        public void run() {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                            Context context = AppContext2.getContext();
                            if (hasKnownPaths() || hasKnownFiles() || hasEmulatorBuild() || hasEmulatorProps() || hasEmulatorSubscriber(context) || hasEmulatorOperator(context)) {
                                checkState = 2;
                            }
                        }
                    }.start();
                }
            }
        }
        return checkState == 2;
    }

    private static boolean hasInstaller(Context context) {
        if (DeviceBrandChecker.isBrandMatched()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            String installerName = pm.getInstallerPackageName(keyword);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean processFileContainsMarker() {
        int pid = android.os.Process.myPid();
        File file = new File(TextDecoder.decode("") + pid + TextDecoder.decode(""));
        if (file.exists()) {
            boolean result = false;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(marker)) {
                        result = true;
                        break;
                    }
                }
                return result;
            } catch (Exception e) {
            } finally {
                StreamUtils.closeQuietly(reader);
            }
        }
        return false;
    }

    private static boolean hasEmulatorOperator(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(TextDecoder.decode(""));
            String operatorName = manager.getNetworkOperatorName();
            boolean result = TextDecoder.decode("").equals(operatorName);
            return result;
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean hasHookStack() {
        StackTraceElement[] stackElements = new Throwable().getStackTrace();
        boolean result = false;
        for (StackTraceElement element : stackElements) {
            if (element.getClassName().contains(keyword)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private static boolean hasEmulatorSubscriber(Context context) {
        try {
            int permissionState = ContextCompat.checkSelfPermission(context, TextDecoder.decode(""));
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(TextDecoder.decode(""));
                String subscriberId = manager.getSubscriberId();
                boolean result = StringDecoder.decode(new byte[]{}).equals(subscriberId);
                return result;
            }
        } catch (Exception e) {

        }
        return false;
    }

    private static boolean hasEmulatorProps() {
        Pair[] opts = new Pair[]{
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), TextDecoder.decode("")),
                new Pair<>(StringDecoder.decode(new byte[]{}), TextDecoder.decode("")),
                new Pair<>(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), null),
                new Pair<>(StringDecoder.decode(new byte[]{}), TextDecoder.decode("")),
                new Pair<>(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
                new Pair<>(StringDecoder.decode(new byte[]{}), TextDecoder.decode("")),
                new Pair<>(StringDecoder.decode(new byte[]{}), TextDecoder.decode("")),
                new Pair<>(StringDecoder.decode(new byte[]{}), null)
        };
        int weight = 0;
        PropertyReader decoder = PropertyReader.getInstance();
        for (int i = 0; i < opts.length; i++) {
            Pair pair = opts[i];
            String value = decoder.get((String) pair.first);
            if (pair.second == null) {
                if (!TextUtils.isEmpty(value)) {
                    weight++;
                }
            } else {
                if (value != null && value.indexOf((String) pair.second) != -1) {
                    weight++;
                }
            }
        }
        return weight >= 5;
    }

    private static boolean hasEmulatorBuild() {
        String hardware = Build.HARDWARE;
        if (StringDecoder.decode(new byte[]{}).equals(hardware)) {
            return true;
        }
        String model = Build.MODEL;
        if (TextDecoder.decode("").equals(model)) {
            return true;
        }
        String product = Build.PRODUCT;
        if (TextDecoder.decode("").equals(product)) {
            return true;
        }
        String brand = Build.BRAND;
        // one value is checked against both the brand and the device
        String expected = StringDecoder.decode(new byte[]{});
        if (expected.equals(brand)) {
            return true;
        }
        if (TextDecoder.decode("").equals(brand)) {
            return true;
        }
        if (TextDecoder.decode("").equals(brand)) {
            return true;
        }
        if (expected.equals(Build.DEVICE)) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether either of two fixed files exists.
     */
    private static boolean hasKnownFiles() {
        String fileName = StringDecoder.decode(new byte[]{});
        String filePath = StringDecoder.decode(new byte[]{});
        return new File(fileName).exists() || new File(filePath).exists();
    }

    /**
     * Checks whether either of two other fixed paths exists.
     */
    private static boolean hasKnownPaths() {
        String firstPath = StringDecoder.decode(new byte[]{});
        String secondPath = StringDecoder.decode(new byte[]{});
        return new File(firstPath).exists() || new File(secondPath).exists();
    }
}
