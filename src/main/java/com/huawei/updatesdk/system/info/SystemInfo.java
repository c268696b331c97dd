package com.huawei.updatesdk.system.info;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.updatesdk.core.common.logging.base.impl.Logger2;
import com.huawei.updatesdk.util.io.StringJoiner;
import com.huawei.updatesdk.util.io.StringTable;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemInfo {

    private static String cachedFeatures;
    private static SystemInfo instance;

    private int primaryFlag;
    private int secondaryFlag;

    static {
        instance = new SystemInfo();
        cachedFeatures = null;
    }

    private SystemInfo() {
        this.primaryFlag = 0;
        this.secondaryFlag = 0;
        int callIntMethod = callIntMethod(StringDecoder.decode(""), 0);
        int callIntMethod2 = callIntMethod(StringDecoder.decode(""), 0);
        // The primary flag is set only when the first value is 1 and the second is not
        if (callIntMethod == 1 && callIntMethod2 != 1) {
            this.primaryFlag = 1;
        }
        this.secondaryFlag = callIntMethod(StringDecoder.decode(""), 0);
    }

    public static int callIntMethod(String str, int i) {
        try {
            Method method = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), new Class[]{String.class, Integer.TYPE});
            Object invoke = method.invoke(null, new Object[]{str, Integer.valueOf(i)});
            return ((Integer) invoke).intValue();
        } catch (NoSuchMethodError | Exception th) {
            Logger2.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);
            return i;
        } catch (Throwable th) {
            Logger2.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);
            return i;
        }
    }

    public static String readStaticField() {
        String str = null;
        try {
            Object value = Class.forName(StringDecoder.decode("")).getField(StringDecoder.decode("")).get(null);
            if (value != null) {
                str = value.toString();
            }
        } catch (IllegalAccessException e) {
        } catch (NoSuchFieldException e2) {
        } catch (ClassNotFoundException e3) {
        } catch (Throwable th) {
        }
        return str == null ? Build.DISPLAY : str;
    }

    public static String getDensityDpi(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics != null ? String.valueOf(metrics.densityDpi) : "";
    }

    public static String invokeStringMethod(String rom) {
        String result = rom;
        try {
            Method method = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class});
            Object invoke = method.invoke(null, new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            if (!(invoke instanceof String)) {
                return rom;
            }
            result = (String) invoke;
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (ClassNotFoundException ex) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex.toString());
        } catch (NoSuchMethodException e) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (NoSuchMethodError e) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (Exception e) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } catch (Throwable e) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }

        return result;
    }

    public static String invokeStringMethodPair(String source, String defValue) {
        try {
            Method method = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class});
            return (String) method.invoke(null, new Object[]{source, defValue});
        } catch (NoSuchMethodError | Exception th) {
            Logger2.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);
            return defValue;
        } catch (Throwable th) {
            Logger2.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);
            return defValue;
        }
    }

    public static List<String> filterExcluded(List<String> list, String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            if (!matchesFilter(str, strArr)) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    // True when the number of entries ending with the given value equals the prefix flag plus the plain entries
    static boolean matchesFilter(String str, String[] strArr) {
        int prefixFlag = 0;
        int plainCount = 0;
        int suffixCount = 0;
        for (String entry : strArr) {
            if (entry.startsWith(StringDecoder.decode(""))) {
                prefixFlag = 1;
            } else if (!entry.contains(StringDecoder.decode(""))) {
                plainCount++;
            }
            if (entry.endsWith(StringDecoder.decode("") + str)) {
                suffixCount++;
            }
        }
        if (prefixFlag + plainCount == suffixCount) {
            return true;
        }
        return false;
    }

    public static String getLocaleTag() {
        String language = StringDecoder.decode("");
        String country = StringDecoder.decode("");
        String script = "";
        Locale locale = Locale.getDefault();
        if (locale != null) {
            language = locale.getLanguage();
            if (Build.VERSION.SDK_INT >= 21) {
                script = locale.getScript();
            }
            country = locale.getCountry();
        }

        String tag;
        if (TextUtils.isEmpty(script)) {
            tag = language;
        } else {
            tag = language + StringDecoder.decode("") + script;
        }

        return tag + StringDecoder.decode("") + country;
    }

    static String getCachedFeatures(Context context) {
        if (cachedFeatures == null) {
            List systemFeatureNames = getSystemFeatureNames(context);
            String separator = StringDecoder.decode("");
            cachedFeatures = StringJoiner.join(systemFeatureNames, separator);
        }
        return cachedFeatures;
    }

    public static List<String> getLocaleLanguages(Context context) {
        List<String> arrayList = new ArrayList();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i < locales.size(); i++) {
                locale = locales.get(i);
                String language = locale.getLanguage();
                if (!(TextUtils.isEmpty(language) || arrayList.contains(language))) {
                    arrayList.add(language);
                }
            }
        } else {
            locale = context.getResources().getConfiguration().locale;
            arrayList.add(locale.getLanguage());
        }

        return arrayList;
    }

    public static String[] getSupportedAbis() {
        String[] abis;
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS == null ? new String[0] : Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI};
        }

        return abis;
    }

    public static int readIntProperty() {
        int result = 0;
        String tag;
        try {
            Class cls = Class.forName(StringDecoder.decode(""));
            Object invoke = cls.getMethod(StringDecoder.decode("")).invoke(cls);
            if (invoke instanceof Integer) {
                result = (Integer) invoke;
            }
        } catch (IllegalArgumentException e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        } catch (ClassNotFoundException e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        } catch (NoSuchMethodException e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        } catch (InvocationTargetException e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        } catch (IllegalAccessException e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        } catch (Exception e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        } catch (Throwable e) {
            tag = StringDecoder.decode("");
            StringBuilder newAdd = new StringBuilder();
            newAdd.append(StringDecoder.decode(""));
            newAdd.append(e.toString());
            String newLine = newAdd.toString();
            Logger2.logMessage(tag, newLine);
        }

        return result;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        String valueOf;
        String valueOf2;
        if (metrics != null) {
            valueOf = String.valueOf(metrics.widthPixels);
            valueOf2 = String.valueOf(metrics.heightPixels);
            valueOf = valueOf + StringDecoder.decode("") + valueOf2;
        } else {
            valueOf = "";
        }

        return valueOf;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE.trim();
    }

    public static boolean isSystemApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(StringDecoder.decode(""), 16);
            packageManager.getPackageInfo(StringDecoder.decode(""), 16);
            try {
                if ((packageManager.getPackageInfo(StringDecoder.decode(""), 16).applicationInfo.flags & 1) != 0) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                Logger2.logMessage(StringDecoder.decode(""), e.getMessage());
                return false;
            }
        } catch (PackageManager.NameNotFoundException e2) {
            Logger2.logMessage(StringDecoder.decode(""), e2.getMessage());
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        int i = 1;
        try {
            i = Integer.parseInt(context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NumberFormatException e2) {
        }
        return i;
    }

    public static SystemInfo getInstance() {
        return instance;
    }

    public int getPrimaryFlag() {
        return this.primaryFlag;
    }

    public int getSecondaryFlag() {
        return this.secondaryFlag;
    }

    public static String getVersionName(Context context) {
        String str = "";
        try {
            return str + context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 16).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return str;
        }
    }

    // Keeps the version name up to (not including) its third dot
    public static String getShortVersionName(Context context) {
        String versionName = getVersionName(context);
        int i = 0;
        int dotCount = 0;
        while (i < versionName.length() && dotCount < 3) {
            if (versionName.charAt(i) == '.') {
                dotCount++;
            }
            i++;
        }
        if (3 == dotCount) {
            versionName = versionName.substring(0, i - 1);
        }
        return versionName;
    }

    public static String getVersionNameOrNull(Context context) {
        try {
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        WindowManager windowManager = null;

        if (systemService instanceof WindowManager) {
            windowManager = (WindowManager) systemService;
        }
        DisplayMetrics displayMetrics = null;

        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics2);
                displayMetrics = displayMetrics2;
            }
        }
        return displayMetrics;
    }

    private static List<String> getSystemFeatureNames(Context context) {
        List<String> arrayList = new ArrayList();
        FeatureInfo[] systemAvailableFeatures = context.getPackageManager().getSystemAvailableFeatures();
        if (systemAvailableFeatures != null) {
            for (FeatureInfo featureInfo : systemAvailableFeatures) {
                if (featureInfo.name != null) {
                    arrayList.add(StringTable.lookup(featureInfo.name));
                }
            }
        }

        return arrayList;
    }
}
