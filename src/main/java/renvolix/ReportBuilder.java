package renvolix;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import com.garrilia.story.android.StringDecoder;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import org.galsatia.RequestConfig;

/**
 * 上报数据构建类
 * 
 * 负责收集和构建设备上报数据，包括设备信息、请求信息和网络信息。
 */
public class ReportBuilder {
	private static ReportData.AppInfo buildRequestInfo(Context context, DeviceReportParams params, Properties props) {
		RequestConfig config = params.getConfig();
		String sdkKey = params.getUserId(context);
		String bizId = params.getSdkKey(context);
		String bizUid = params.getDeviceId();
		String packageName = context.getPackageName();
		ReportData.AppInfo appInfo = null;
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(packageName, 0);
		} catch (Exception ignore) {
		}
		if (packageInfo != null) {
			int version = packageInfo.versionCode;
			String channelName = params.getChannelName();
			String cert = null;
			if (config.has(512)) {
				byte[] certificate = params.getCertificate();
				cert = HexUtils2.toHex(certificate);
			}
			String installer = DeviceBrandChecker.isEmulatorOrRooted() ? "" : pm.getInstallerPackageName(packageName);
			short flags = 0;
			if (config.has(2048)) {
				int pflags = packageInfo.applicationInfo.flags;
				if ((pflags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					flags |= 1;
				}
				if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
					flags |= 2;
				}
			}
			List<String> labels = params.getLabels(context);
			String channel = params.getChannel(context);
			String session = AppContext2.getAppSession();
			String extra = params.getExtraInfo();
			appInfo = new ReportData.AppInfo(sdkKey, bizId, bizUid, packageName, PermissionChecker2.getVersion(context), channelName, cert, installer, packageInfo.firstInstallTime, packageInfo.lastUpdateTime, flags, labels, channel, session, extra);
		}

		return appInfo;
	}

	/**
	 * 构建上报数据
	 * 
	 * @param context 上下文
	 * @param params 上报参数
	 * @return 上报数据对象
	 */
	public static ReportData buildReport(Context context, DeviceReportParams params) {
		ReportData.DeviceInfo deviceInfo = ReportBuilder.buildDeviceInfo(context, params, null);
		ReportData.AppInfo appInfo = ReportBuilder.buildRequestInfo(context, params, null);
		ReportData.NetworkInfo networkInfo = ReportBuilder.buildNetworkInfo(context, params, null);
		return new ReportData(deviceInfo, appInfo, networkInfo);
	}

	private static boolean isWifiConnected(Context context, String localIp) {
		ConnectivityManager cm = (ConnectivityManager) SystemServices.getSystemService2(context, StringDecoder.decode(""));
		boolean connected = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Network network = cm.getActiveNetwork();
			if (network != null) {
				NetworkCapabilities nc = cm.getNetworkCapabilities(network);
				if (nc != null) {
					connected = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
				}
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = cm.getAllNetworks();
			if (networks != null) {
				for (Network network : networks) {
					NetworkInfo ni = cm.getNetworkInfo(network);
					if (ni != null && ni.isConnected()) {
						NetworkCapabilities nc = cm.getNetworkCapabilities(network);
						if (nc != null) {
							connected = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
						}
					}
				}
			}
		} else {
			if (!TextUtils.isEmpty(localIp)) {
				connected = localIp.startsWith(StringDecoder.decode(""));
			}
		}
		return connected;
	}

	private static ReportData.DeviceInfo buildDeviceInfo(Context context, DeviceReportParams params, Properties props) {
		RequestConfig config = params.getConfig();
		String secureSetting = config.has(2) ? DeviceUtils2.getSecureSetting(context) : null;
		String referrer = config.has(131072) ? ReferrerServiceConnection.referrer : null;
		context.registerReceiver(null, new IntentFilter(StringDecoder.decode("")));
		boolean usb = false;
		byte charge = -1;
		byte battery = -1;
		String lang = params.getLanguage();
		if (TextUtils.isEmpty(lang)) {
			lang = LocaleListCompat.getDefault().get(0).toString();
		}
		String session = params.getSessionId();
		long time = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		long offset = (calendar.getTimeZone().getOffset(calendar.getTimeInMillis())) / 1000 / 60;
		short timeZone = (short) offset;
		int memory = -1;
		int storage = -1;
		int sdk = Build.VERSION.SDK_INT;
		String release = null;
		if (config.has(8192)) {
			release = Build.VERSION.RELEASE;
		}
		boolean adb = false;
		if (config.has(262144)) {
			adb = IntentHelper.isAdbEnabled(context);
		}
		long uptime = -1;
		if (config.has(64)) {
			uptime = SystemClock.elapsedRealtime();
		}
		String firstPackageVersion = StringDecoder.decode("");
		if (config.has(128)) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0);
				firstPackageVersion = packageInfo.versionName;
			} catch (Throwable ignore) {
			}
		}
		String secondPackageVersion = StringDecoder.decode("");
		if (config.has(256)) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0);
				secondPackageVersion = packageInfo.versionName;
			} catch (Throwable ignore) {
			}
		}
		return new ReportData.DeviceInfo(context, secureSetting, referrer, usb, charge, battery, null, lang, session, time, timeZone, memory, storage, sdk, release, adb, false, uptime, firstPackageVersion, secondPackageVersion);
	}

	private static ReportData.NetworkInfo buildNetworkInfo(Context context, DeviceReportParams params, Properties props) {
		RequestConfig config = params.getConfig();
		String localIp = params.getLocalIp();
		if (localIp == null) {
			try {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
				int x = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
				if (x == PackageManager.PERMISSION_GRANTED) {
					NetworkInfo ni = cm.getActiveNetworkInfo();
					if (ni != null) {
						localIp = ni.getTypeName();
					}
				}
			} catch (Exception e) {
			}
		}
		boolean wifi = false;
		if (config.has(4)) {
			wifi = isWifiConnected(context, localIp);
		}
		boolean vpn = false;
		if (config.has(8)) {
			String host = Proxy.getDefaultHost();
			vpn = !TextUtils.isEmpty(host);
		}
		int networkType = -1;
		if (config.has(16)) {
			networkType = params.getNetworkType();
			if (networkType == 0) {
				networkType = NetworkUtils.getNetworkType(context);
			}
		}
		return new ReportData.NetworkInfo(null, wifi, vpn, networkType);
	}
}
