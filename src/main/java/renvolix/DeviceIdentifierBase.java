package renvolix;

import com.garrilia.story.android.StringDecoder;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public abstract class DeviceIdentifierBase {

    public static final String KEY_ONE =
            StringDecoder.decode(new byte[]{});
    public static final String KEY_TWO =
            StringDecoder.decode(new byte[]{});
    public static final String META_CHANNEL_KEY = StringDecoder.decode(new byte[]{});

    public Application application;

    public int versionCode;
    public String channelName;

    public String channelValue;
    public boolean initialized;
    public int sdkStatus;
    public int sdkFlag;
    public volatile boolean started;
    public int idState;

    public String cachedChannel;

    /**
     * The concrete SDK's own setup, run with start on init's background thread (TaskRunnable4
     * kind 2) before the proxy certificate check.
     */
    public abstract void prepare();

    public abstract void start();


    public final void init(Application application, int versionCode, String channelName, boolean debug, String channelValue, int sdkStatus, int flag) {
        if (!started) {
            this.application = application;
            this.versionCode = versionCode;
            this.channelName = channelName;
            this.channelValue = channelValue;
            this.initialized = debug;
            this.sdkStatus = sdkStatus;
            this.sdkFlag = flag;
            this.started = true;
            AppHolder.attach(application);
            AppHolder.instance.channel = ChannelInfo.getChannel(application);
            AppHolder.instance.channelExtra = TextUtils.join(",", ChannelInfo.extras);
        }


        final Branch sharePreferenceStore = SharedInstances2.defaults;
        AnalyticsStore impl = AnalyticsStore.instance;


        new Thread(new TaskRunnable4(this, 2)).start();

        String brand = Build.BRAND;

        if (!"".equalsIgnoreCase(brand) && !"redmi".equalsIgnoreCase(brand)
                && !ChannelInfo.getChannel(AppHolder.instance.application).endsWith("")) {
            try {
                Class<?> cls = Class.forName("com.bun.miitmdid.core.JLibrary");
                Method m = cls.getMethod("InitEntry", Context.class);
                m.invoke(null, application);
            } catch (Exception e) {
            }
        }
    }

    public final String getChannel() {
        String tempChannel = cachedChannel;
        if (tempChannel == null) {
            tempChannel = "";
            try {
                PackageManager pkgPm = application.getPackageManager();
                String pkgName = application.getPackageName();
                PackageInfo pkgInfo = pkgPm.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
                if (pkgInfo != null && pkgInfo.applicationInfo.metaData != null) {
                    tempChannel = pkgInfo.applicationInfo.metaData.getString(META_CHANNEL_KEY, "");
                }
            } catch (PackageManager.NameNotFoundException e) {
                tempChannel = "";
            }
            if (tempChannel == null)
                tempChannel = "";
            synchronized (DeviceIdentifierBase.class) {
                cachedChannel = tempChannel;
            }
        }
        return tempChannel;
    }

    public static void flushPendingLog(){
        FileWatcher dataManager= AnalyticsStore.instance.getInfoStore();
        synchronized (dataManager.lock) {
            Set<String> elements = dataManager.pendingStore.get("");
            if (elements == null) {
                elements = new HashSet<>(4);
                dataManager.pendingStore.put("", elements);
            }
            String log = dataManager.store.remove("");
            if (log == null) {
                log = "$#null#$";
            }
            elements.add(log);
            dataManager.store.put("", "");
        }
        dataManager.handler.removeMessages(100);
        dataManager.handler.sendEmptyMessageDelayed(100, 500);
    }

    public final boolean checkIdState() {
        if (idState == 0) {
            String sid = InputStreamBase2.readId();
            if (!TextUtils.isEmpty(sid)) {

                if (sid.equals(channelValue)) {
                    idState = 1;
                } else {
                    idState = 2;
                }
            }
        }
        return 1 == idState;
    }
}
