package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import okio.BufferedSink;

public final class DeviceInfoRequest2 extends BaseRequest {

    public static final byte[] PRIMARY_HOST = {};
    public static final byte[] SPARE_HOST = {};

    public Callback callback;

    /**
     * 对外提供，创建DeviceInfoRequest2对象
     */
    public DeviceInfoRequest2(final Context context, String bdy) {
        super(context, bdy);
    }

    @Override
    public final String getServerUrl() {
        final byte[] ab = RequestPaths.deviceInfoPath;
        Callback tmpSync = callback;

        final ByteBuffer inf = AssetLoader2.loadAsset(AppHolder.instance.context, BufferKeys.KEY);
        if (inf != null) {
            final FlatTable fabs = new StringTable2();
            inf.order(ByteOrder.LITTLE_ENDIAN);
            int off = inf.getInt(inf.position());
            fabs.position = inf.position() + off;
            fabs.buffer = inf;
            off = fabs.__offset(4);
            String acs = off != 0 ? fabs.__string(off + fabs.position) : null;
            if (acs != null && acs.length() > 0) {
                return acs;
            }
        }

        tmpSync.getClass();
        if (!TextUtils.isEmpty("https://u.host.example/info")) {
            return "https://u.host.example/info".concat(StringDecoder.decode(ab));
        } else {
            return (AppHolder.instance.useSpareHost ? StringDecoder.decode(SPARE_HOST) : StringDecoder.decode(PRIMARY_HOST)).concat(StringDecoder.decode(ab));
        }
    }

    @Override
    public final byte[] buildPayload() {
        Callback tmpSync = callback;
        System.currentTimeMillis();

        FlatBufferBuilder bufferBuilder = new FlatBufferBuilder();

        int loc = bufferBuilder.createString(LocaleListCompat.getDefault().get(0).toString());
        int ee = bufferBuilder.createString("");
        short ri = (short) (int) GlUtil.getSeed();
        // 用户id
        String userId = AppUtils.getUserId();
        int vc = bufferBuilder.createString(userId);

        String ses = AppUtils.getSessionId();
        int va = 0;
        if (!TextUtils.isEmpty(ses) && !ses.equals("null")) {
            va = bufferBuilder.createString(ses);
        }
        final Context context = this.context;

        int isProxy = 0;
        if (NetworkUtils.isVpnActive(context))
            isProxy = isProxy | 1;

        if (!TextUtils.isEmpty(Proxy.getDefaultHost()))
            isProxy = isProxy | 2;

        int hik = RuntimeGuard.startCount;
        if (hik == 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                hik = 1;
            } else {
                try {
                    Method you = Class.forName(StringDecoder.decode(new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}), String.class);
                    String name = you.invoke(null, StringDecoder.decode(new byte[]{})).getClass().getName();
                    hik = StringDecoder.decode(new byte[]{}).equals(name) ? 1 : 2;
                } catch (Exception e) {
                    hik = 1;
                }
            }
        }
        boolean isXposed = hik == 2;
        RuntimeGuard.startCount = hik;

        if (isXposed)
            isProxy = isProxy | 4;

        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1)
            isProxy |= 8;

        int xli = RuntimeGuard.stopCount;
        if (xli == 0) {
            boolean isVir = false;
            String GKE = RuntimeGuard.packageMarker;
            StackTraceElement[] mmm = new Throwable().getStackTrace();
            int kk = mmm.length;
            for (int i = 0; i < kk; i++) {
                if (mmm[i].getClassName().contains(GKE)) {
                    isVir = true;
                    break;
                }
            }

            if (isVir) {
                xli = 2;
            } else {
                final HashMap table = LookupTable.table;
                boolean isPlay = false;

                PackageManager packageManager = context.getPackageManager();
                try {
                    packageManager.getInstallerPackageName(GKE);
                    isPlay = true;
                } catch (Exception ignored) {
                }

                if (isPlay) {
                    xli = 2;
                } else {
                    int pid = android.os.Process.myPid();
                    String psyc = CacheKeys2.buildPath(pid, "/proc/", "/maps");
                    File cpup = new File(psyc);
                    boolean isVb = false;

                    if (cpup.exists()) {
                        BufferedReader cpuReader = null;

                        try {
                            cpuReader = new BufferedReader(new FileReader(cpup));
                            String line;
                            while ((line = cpuReader.readLine()) != null) {
                                if (line.contains(RuntimeGuard.keyPrimary)) {
                                    isVb = true;
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                        } finally {
                            AppUtils.closeQuietly(cpuReader);
                        }
                    }

                    xli = isVb ? 2 : 1;
                }
            }
        }
        boolean isHook = xli == 2;
        RuntimeGuard.stopCount = xli;
        if (isHook)
            isProxy = isProxy | 0x20;

        tmpSync.getClass();

        if (RuntimeGuard.isInitialized())
            isProxy = isProxy | 0x40;

        boolean hasS = TelephonyUtil.hasSim(context);

        String[] referrers = AnalyticsStore.getReferrerList();
        int[] nwl = null;
        if (referrers != null) {
            nwl = new int[referrers.length];
            for (int i = 0; i < referrers.length; i++) {
                nwl[i] = bufferBuilder.createString(referrers[i]);
            }
        }
        int rl = 0;
        if (nwl != null) {
            bufferBuilder.startVector(4, nwl.length, 4);
            for (int i = nwl.length - 1; i >= 0; i--) {
                bufferBuilder.addOffset(nwl[i]);
            }
            rl = bufferBuilder.endVector();
        }
        final LruCache2 refabs = AnalyticsStore.getReferrerData();
        int react = bufferBuilder.createString((String) refabs.third);
        long imip = refabs.first;
        long irem = refabs.second;

        final HashMap hdg = LookupTable.table;
        int ind = bufferBuilder.createString(AdViewUtils.getInstallerPackage(context));

        int aid = bufferBuilder.createString(AppHolder.instance.appId);
        final String aname = context.getPackageName();
        int av = AdViewUtils.getVersionCode(context);

        long fit = AdViewUtils.getFirstInstallTime(context);
        long xx = AdViewUtils.getLastUpdateTime(context);

        String referrer = AppStoreOpener.getInstallSource(context);
        if (TextUtils.isEmpty(referrer)) referrer = Constants7.resolveChannel(context, ses);
        int utr = bufferBuilder.createString(referrer);

        final String kbadr = DownloadQuery.getStringCrossProcess(context, "loki_zc_pref", "n_token", "");
        int zzz = bufferBuilder.createString(kbadr);

        int seq = DownloadQuery.getIntCrossProcess(context, "loki_zc_pref", "n_seq", 0);
        ++seq;
        DownloadQuery.putIntCrossProcess(context, "loki_zc_pref", "n_seq", seq);

        int[] cached = ResultUtils.toIndexArray(bufferBuilder, AppUtils.getCachedList());
        int adb = 0;
        if (cached != null) {
            bufferBuilder.startVector(4, cached.length, 4);
            for (int i = cached.length - 1; i >= 0; i--) {
                bufferBuilder.addOffset(cached[i]);
            }
            adb = bufferBuilder.endVector();
        }
        int day = bufferBuilder.createString(aname);

        int svb = bufferBuilder.createString(AdvertisingIdConnection.advertisingId);
        int svc = bufferBuilder.createString(TelephonyUtil.countryForOperator(TelephonyUtil.getSimOperator(context)));
        int svd = bufferBuilder.createString(TelephonyUtil.countryForOperator(TelephonyUtil.getNetworkOperator(context)));
        int sve = TextUtils.isEmpty("") ? 0 : bufferBuilder.createString("");
        if (!TextUtils.isEmpty(null)) {
            bufferBuilder.createString((String) null);
            throw new NullPointerException();
        }
        int apt = bufferBuilder.createString(Lazies.getAppToken());
        long create = System.currentTimeMillis();
        int ast = Build.VERSION.SDK_INT;

        bufferBuilder.startTable(30);

        bufferBuilder.addLong(19, irem, 0L);
        bufferBuilder.addLong(18, imip, 0L);
        bufferBuilder.addLong(10, xx, 0L);
        bufferBuilder.addLong(9, fit, 0L);
        bufferBuilder.addLong(2, create, 0L);
        bufferBuilder.addInt(29, apt, 0);
        bufferBuilder.addInt(28, 0, 0);
        bufferBuilder.addInt(27, sve, 0);
        bufferBuilder.addInt(26, 0, 0);
        bufferBuilder.addInt(25, svd, 0);
        bufferBuilder.addInt(24, svc, 0);
        bufferBuilder.addInt(23, svb, 0);
        bufferBuilder.addInt(22, seq, 0);
        bufferBuilder.addInt(21, zzz, 0);
        bufferBuilder.addInt(20, utr, 0);
        bufferBuilder.addInt(17, react, 0);
        bufferBuilder.addInt(16, rl, 0);

        bufferBuilder.addInt(14, isProxy, 0);
        bufferBuilder.addInt(13, ast, 0);
        bufferBuilder.addInt(12, ind, 0);
        bufferBuilder.addInt(11, adb, 0);

        bufferBuilder.addInt(8, aid, 0);
        bufferBuilder.addInt(7, av, 0);
        bufferBuilder.addInt(6, day, 0);
        bufferBuilder.addInt(5, va, 0);
        bufferBuilder.addInt(4, vc, 0);

        bufferBuilder.addInt(1, ee, 0);
        bufferBuilder.addInt(0, loc, 0);

        bufferBuilder.addShort(3, ri, 0);
        bufferBuilder.addByte(15, (byte) (hasS ? 1 : 0), 0);

        bufferBuilder.finish(bufferBuilder.endTable());
        return DeviceUtils2.toByteArray(bufferBuilder);
    }

    @Override
    public final byte getVersion() {
        return 6;
    }

    @Override
    public final byte getMessageType() {
        return 101;
    }

    @Override
    public final void writeHeader(BufferedSink sink) throws IOException {
        sink.writeShort(8216);
    }

    @Override
    public final boolean isGzip() {
        return true;
    }

    @Override
    public final boolean isEncrypted() {
        return true;
    }

}
