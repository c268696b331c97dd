/*
 * Static helpers for unrelated jobs: removing and preparing files and directories, opening a view
 * intent, reading and changing status bar settings, mapping TLS protocol names, parsing
 * cookie-style date strings, bumping a stored counter, and lazily obtaining a class loader from a
 * dedicated background thread. Most methods stand alone. parseHttpDate calls findDelimiter
 * repeatedly to cut the input into tokens. getDynamiteClassLoader keeps its thread and loader in
 * static fields and reads and writes them only while holding the class monitor. subscriptionSkus
 * is filled once, when the class is initialised.
 */
package renvolix;

import okhttp3.TlsVersion;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.veltatix.base.model.BaseActivity;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;

public abstract class JavaNetCookies {
    /**
     * Cached result of getDynamiteClassLoader; a null value makes the next call ask the thread
     * again.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Thread whose context class loader is handed out; it is found or created only on the first
     * successful lookup.
     */
    public static Thread dynamiteThread;
    public static final String[] subscriptionSkus;
    public static String text = "";

    static {
        // The array holds ten entries: seven yearly SKUs are copied into slots 0 to 6 and three
        // monthly SKUs into slots 7 to 9.
        String[] strArr = new String[10];
        System.arraycopy(new String[]{"subs_yearly_discount", "subs_yearly_discount_1899", "subs_yearly_discount_1999", "subs_yearly_discount_2299", "subs_year_366", "subs_year_367", "subs_year_368"}, 0, strArr, 0, 7);
        System.arraycopy(new String[]{"subs_month_0.6", "subs_month_0.7", "subs_month_0.8"}, 0, strArr, 7, 3);
        subscriptionSkus = strArr;
    }

    /**
     * Deletes depth-first, so a directory's children are removed before the directory itself; an
     * empty or missing path does nothing.
     */
    public static void deleteRecursive(String path) {
        if (!TextUtils.isEmpty(path)) {
            File fileOrDirectory = new File(path);
            if (fileOrDirectory.exists()) {
                if (fileOrDirectory.isDirectory()) {
                    for (File file : fileOrDirectory.listFiles()) {
                        deleteRecursive(file.getAbsolutePath());
                    }
                }
                // A plain file is deleted here and the method stops.
                if (!fileOrDirectory.isDirectory()) {
                    fileOrDirectory.delete();
                    return;
                }
                // A directory is deleted only if it is empty now, so one child that could not be
                // deleted keeps all its parents.
                int length = fileOrDirectory.listFiles().length;
                if (length == 0) {
                    fileOrDirectory.delete();
                }
            }
        }
    }

    /**
     * Returns true once startActivity returns, and false if building or starting the intent
     * throws; a non-empty package name restricts the intent to that app.
     */
    public static boolean startViewIntent(Activity activity, String url, String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            if (!TextUtils.isEmpty(str)) {
                intent.setPackage(str);
            }
            if (activity == null) {
                intent.addFlags(268435456);
            }
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ensures path is a directory, replacing a plain file that sits at that path, and returns a
     * file inside it whose name CommonUtils.concat builds from s and ".temp"; the file itself is
     * not created.
     */
    public static File getTempFile(String path, String s) {
       File fileDir=new File(path);
       if(fileDir.isFile()){
           fileDir.delete();
       }
       if(!fileDir.exists()){
           fileDir.mkdirs();
       }
       return new File(fileDir,CommonUtils.concat(s,".temp"));
    }

    /**
     * Maps the first four Direction ordinals to radians: 0 gives pi, 1 gives 0, 2 gives pi/2 and 3
     * gives 3pi/2. Any other ordinal goes to Logger2.unreachable and then returns 0.
     */
    public static float getRotationAngle(Direction direction) {
        int ordinal = direction.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return 4.712389f;
                    }
                    Logger2.unreachable();
                    return 0.0f;
                }
                return 1.5707964f;
            }
            return 0.0f;
        }
        return 3.1415927f;
    }

    // Returns the index of the first date character, or of the first delimiter when invert is set.
    public static int findDelimiter(String str, int pos, int limit, boolean invert) {
        while (pos < limit) {
            int next = pos + 1;
            char charAt = str.charAt(pos);
            // Digits, ASCII letters, ':' and control characters other than tab, together with
            // anything at or above 127, count as date characters; everything else, such as space,
            // ',' or '-', is a delimiter. For example, in "Wed, 21" a search from 0 with invert
            // false stops at 0, and one from 1 with invert true stops at the ',' at 3.
            if ((charAt < ' ' && charAt != '\t') || charAt >= 127 || ((charAt <= '9' && '0' <= charAt) || ((charAt <= 'z' && 'a' <= charAt) || ((charAt <= 'Z' && 'A' <= charAt) || charAt == ':')))) {
                if (!invert) {
                    return pos;
                }
            } else if (invert) {
                return pos;
            }
            pos = next;
        }
        // Reaching limit means no matching character was found in the range.
        return limit;
    }

    public static TlsVersion parseTlsVersion(String str) {
        // Switches on the string's hash code and then confirms with equals, so a different name
        // that shares a hash still falls through. Unknown names reach Logger2.fail and the method
        // returns null.
        switch (str.hashCode()) {
            case 79201641:
                if (str.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (str.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (str.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (str.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (str.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
        }
        Logger2.fail(StringUtils3.combine(str, "Unexpected TLS version: "));
        return null;
    }

    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        // getIdentifier returns 0 when the system has no resource with that name, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        return system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Both arguments must be non-null; each null is reported to ThrowHelper.throwNullPointer under
     * the name "set1" or "set2", with set1 checked first.
     */
    public static SetPair newSetPair(Set set1, GlCoordinates SetListener) {
        if (set1 != null) {
            if (SetListener != null) {
                return new SetPair(set1, SetListener);
            }
            ThrowHelper.throwNullPointer("set2");
        } else {
            ThrowHelper.throwNullPointer("set1");
        }
        return null;
    }

    public static final void updateRipItUpCount(int i) {
        // The stored count starts at 0 when the key has never been written.
        int rIU_Count = MmkvStore.getInt("rip_it_up_count_for_star", 0);
        SystemClock.elapsedRealtime();
        // The cap comes from the experiment key with a default of 30, and any value at or below
        // zero is also treated as 30.
        int integer = ExperimentConfig.getInt("OGS33EZ", 30);
        if (integer <= 0) {
            integer = 30;
        }
        // Once the count reaches the cap it stops changing. Below the cap the new value is count +
        // i + 1; for example a count of 5 with i = 2 stores 8.
        if (rIU_Count < integer) {
            MmkvStore.putValue(i + rIU_Count + 1, "rip_it_up_count_for_star");
        }
    }

    /**
     * Behaves like getTempFile but uses fileName as given: a plain file at path is deleted, the
     * directory is created if needed, and the child File is returned without being created.
     */
    public static File getFileInDir(String path, String fileName) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    public static void setTransparentStatusBar(BaseActivity activity) {
        Window window = activity.getWindow();
        // Clears one window flag and adds another, then ORs extra bits into the decor view's
        // existing system UI visibility so bits already set are kept, and finally sets a fully
        // transparent status bar colour.
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | 1280);
        window.setStatusBarColor(0);
    }

    /**
     * Scans the first limit characters of str token by token. Each token is tested only against
     * the patterns for fields not yet filled, in the order time, day of month, month, year, and
     * the first match wins, so later tokens of the same kind are ignored.
     */
    public static long parseHttpDate(int limit, String str) {
        int pos = findDelimiter(str, 0, limit, false);
        int day = -1;
        int min = -1;
        int mon = -1;
        int hour = -1;
        int sec = -1;
        int year = -1;
        Matcher matcher = CookiePatterns.timePattern.matcher(str);
        while (pos < limit) {
            // The token runs from pos to the next delimiter; the region makes matches() test only
            // that token.
            int tokenEnd = findDelimiter(str, pos + 1, limit, true);
            matcher.region(pos, tokenEnd);
            if (hour == -1 && matcher.usePattern(CookiePatterns.timePattern).matches()) {
                String hourGroup = matcher.group(1);
                hour = Integer.parseInt(hourGroup);
                String minuteGroup = matcher.group(2);
                min = Integer.parseInt(minuteGroup);
                String secondGroup = matcher.group(3);
                sec = Integer.parseInt(secondGroup);
            } else if (day == -1 && matcher.usePattern(CookiePatterns.dayOfMonthPattern).matches()) {
                String dayGroup = matcher.group(1);
                day = Integer.parseInt(dayGroup);
            } else if (mon == -1 && matcher.usePattern(CookiePatterns.monthPattern).matches()) {
                String monthGroup = matcher.group(1);
                String lowerCase = monthGroup.toLowerCase(Locale.US);
                String pattern = CookiePatterns.monthPattern.pattern();
                // The month number is the position of the lowercased month text within the month
                // pattern's own source text, divided by four.
                mon = kotlin.text.StringsKt.indexOf(pattern, lowerCase, 0, false) / 4;
            } else if (year == -1 && matcher.usePattern(CookiePatterns.yearPattern).matches()) {
                String yearGroup = matcher.group(1);
                year = Integer.parseInt(yearGroup);
            }
            pos = findDelimiter(str, tokenEnd + 1, limit, false);
        }
        // Two-digit years are expanded: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069, so "25" gives 2025. Years with three or more digits are kept as they are.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Each field is checked for range in turn, and any field that was never found still holds
        // -1 and fails here. Each failure goes to Logger2.fail and the method returns 0.
        if (!(year >= 1601)) {
            Logger2.fail("Failed requirement.");
            return 0;
        } else if (!(mon != -1)) {
            Logger2.fail("Failed requirement.");
            return 0;
        } else if (!(1 <= day && day < 32)) {
            Logger2.fail("Failed requirement.");
            return 0;
        } else if (!(hour >= 0 && hour < 24)) {
            Logger2.fail("Failed requirement.");
            return 0;
        } else if (!(min >= 0 && min < 60)) {
            Logger2.fail("Failed requirement.");
            return 0;
        } else if (!(sec >= 0 && sec < 60)) {
            Logger2.fail("Failed requirement.");
            return 0;
        } else {
            // With leniency off, a date that passes the range checks but does not exist, such as
            // 31 February, makes getTimeInMillis throw IllegalArgumentException instead of rolling
            // over into the next month.
            Calendar instance = new GregorianCalendar(okhttp3.internal.Util.UTC);
            instance.setLenient(false);
            // Sets the year, month, day of month, hour of day, minute, second and millisecond
            // fields in that order, with milliseconds forced to zero.
            instance.set(1, year);
            instance.set(2, mon - 1);
            instance.set(5, day);
            instance.set(11, hour);
            instance.set(12, min);
            instance.set(13, sec);
            instance.set(14, 0);
            return instance.getTimeInMillis();
        }
    }

    /**
     * The synchronized method and the inner block lock the same class monitor, so the lookup and
     * caching steps below never run at the same time in two threads.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        ClassLoader classLoader = null;
        synchronized (JavaNetCookies.class) {
            if (dynamiteClassLoader == null) {
                Thread thread = dynamiteThread;
                if (thread == null) {
                    // The loader thread group is looked up or created under the main thread's
                    // group. The search is serialised on the Void class object so that other code
                    // locking the same object cannot add a second group or thread at the same
                    // moment.
                    ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                    Thread gmsThread = null;
                    if (threadGroup != null) {
                        synchronized (Void.class) {
                            ThreadGroup loaderGroup = null;
                            try {
                                ThreadGroup[] threadGroupArr = new ThreadGroup[threadGroup.activeGroupCount()];
                                threadGroup.enumerate(threadGroupArr);
                                int groupCount = threadGroupArr.length;
                                int i = 0;
                                while (true) {
                                    if (i >= groupCount) {
                                        loaderGroup = null;
                                        break;
                                    }
                                    ThreadGroup group = threadGroupArr[i];
                                    if ("dynamiteLoader".equals(group.getName())) {
                                        loaderGroup = group;
                                        break;
                                    }
                                    i++;
                                }
                                // When no group named dynamiteLoader exists, a new one is created
                                // under the main thread's group.
                                if (loaderGroup == null) {
                                    loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                                }
                                Thread[] threadArr = new Thread[loaderGroup.activeCount()];
                                loaderGroup.enumerate(threadArr);
                                int threadCount = threadArr.length;
                                int j = 0;
                                while (true) {
                                    if (j >= threadCount) {
                                        break;
                                    }
                                    Thread candidate = threadArr[j];
                                    if ("GmsDynamite".equals(candidate.getName())) {
                                        gmsThread = candidate;
                                        break;
                                    }
                                    j++;
                                }
                                // A new loader thread has its context class loader cleared before
                                // start, so until something sets it later, the lookup below yields
                                // null.
                                if (gmsThread == null) {
                                    gmsThread = new DynamiteThread(loaderGroup, "GmsDynamite");
                                    gmsThread.setContextClassLoader(null);
                                    gmsThread.start();
                                }
                            } catch (SecurityException e) {
                                String message = String.valueOf(e.getMessage());
                                StringBuilder sb = new StringBuilder(message.length() + 39);
                                sb.append("Failed to enumerate thread/threadgroup ");
                                sb.append(message);
                                Log.w("DynamiteLoaderV2CL", sb.toString());
                            }
                        }
                        dynamiteThread = gmsThread;
                    } else {
                        dynamiteThread = null;
                    }
                    // Without a thread there is nothing to ask, so the method returns null and the
                    // next call searches again.
                    if (dynamiteThread == null) {
                        return null;
                    }
                }
                // Locks the thread object while reading its context class loader. A
                // SecurityException is logged and leaves the result null.
                synchronized (dynamiteThread) {
                    try {
                        classLoader = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        String message = String.valueOf(e.getMessage());
                        StringBuilder sb = new StringBuilder(message.length() + 41);
                        sb.append("Failed to get thread context classloader ");
                        sb.append(message);
                        Log.w("DynamiteLoaderV2CL", sb.toString());
                    }
                }
                // A null result is stored as-is, so every later call re-reads the same thread
                // until it reports a non-null loader.
                dynamiteClassLoader = classLoader;
            }
            classLoader = dynamiteClassLoader;
        }
        return classLoader;
    }
}
