package renvolix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import hera.cache.CrashHandler;
import hera.cache.PrefsStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;
import org.hera.crash.HeraUtils;

public class DeviceInfoCollector extends CrashListener {

	public static final String stackTraceKey = StringDecoder.decode("");
	private Context context;
	private InfoProvider infoProvider;

	public interface InfoProvider {
		String getUserId();
		String getSessionId();
		String getChannel();
		String getLaunchTime();
	}

	public DeviceInfoCollector(Context context, InfoProvider infoProvider) {
		this.context = context;
		this.infoProvider = infoProvider;
	}

	private String getCertIssuers(Signature[] signatures) {
		try {
			CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
			StringBuilder sb = new StringBuilder();
			for (Signature sig : signatures) {
				InputStream input = new ByteArrayInputStream(sig.toByteArray());
				X509Certificate c = (X509Certificate) cf.generateCertificate(input);
				sb.append(c.getIssuerDN().toString());
				sb.append(StringDecoder.decode(""));
			}
			return sb.toString().trim();
		} catch (Throwable t) {
			// ignore
		}
		return null;
	}

	private void putPackageVersion(HeraStore.Entries info) {
		try {
			PackageManager packageManager = context.getPackageManager();
			try {
				PackageInfo firstPackageInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
				String version = firstPackageInfo.versionName + StringDecoder.decode("") + firstPackageInfo.versionCode;
				info.putMeta(StringDecoder.decode(""), version);
			} catch (Throwable t) {
				// ignore
			}

			PackageInfo secondPackageInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
			String version = secondPackageInfo.versionName + StringDecoder.decode("") + secondPackageInfo.versionCode;
			info.putMeta(StringDecoder.decode(""), version);

		} catch (Throwable t) {
			// ignore
		}
	}

	private void putAppInfo(HeraStore store) {
		try {
			HeraStore.Entries info = store.getEntries();
			String launchTime = infoProvider.getLaunchTime();
			info.putMeta(StringDecoder.decode(""), launchTime);
			info.putMeta(StringDecoder.decode(""), String.valueOf(CrashHandler.startWallTime));
			info.putMeta(StringDecoder.decode(""), String.valueOf(CrashHandler.startUptime));
			info.putMeta(StringDecoder.decode(""), String.valueOf(StringDecoder.decode(CrashHandler.versionChanged ? "" : "")));
			long storedSeconds = PrefsStore.getTimeMillis(context)/1000L;
			info.putMeta(StringDecoder.decode(""), String.valueOf(storedSeconds));

			long calculateTime = -1;
			try {
				long launchTimeMs = Long.parseLong(launchTime);
				if (launchTimeMs > 1L && CrashHandler.startWallTime > 1L) {
					calculateTime = launchTimeMs - CrashHandler.startWallTime;
				} else {
					calculateTime = -1;
				}
			} catch (NumberFormatException e) {
				calculateTime = -2;
			}
			info.putMeta(StringDecoder.decode(""), String.valueOf(calculateTime));
		} catch (Throwable t) {
			// ignore
		}
	}

	private void putDeviceInfo(HeraStore store) {
		try {
			HeraStore.Entries info = store.getEntries();
			info.putMeta(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
			info.putMeta(StringDecoder.decode(""), Build.MODEL);
			info.putMeta(StringDecoder.decode(""), String.valueOf(Build.MANUFACTURER));
			info.putMeta(StringDecoder.decode(""), Build.CPU_ABI);
		} catch (Throwable t) {
			// ignore
		}
	}

	@Override
	public void onCrash(HeraStore store, Thread thread, Throwable exception) {
		HeraStore.Entries info = store.getEntries();
		StringBuilder summary = new StringBuilder(400);

		final String packageName = context.getPackageName();

		info.putMeta(StringDecoder.decode(""), packageName);

		info.putMeta(StringDecoder.decode(""), HeraUtils.getUserInfo(infoProvider));

		info.putMeta(StringDecoder.decode(""), context.getApplicationInfo().dataDir);

		String timeZone = TimeZone.getDefault().getDisplayName();
		info.putMeta(StringDecoder.decode(""), timeZone);

		info.putMeta(StringDecoder.decode(""), CrashUtils.getProcessName());

		info.putMeta(StringDecoder.decode(""), StringDecoder.decode(""));
		info.putMeta(StringDecoder.decode(""), PrefsStore.getString(context, StringDecoder.decode("")) + StringDecoder.decode("") + PrefsStore.getInt(context, StringDecoder.decode(""), -1));

		info.putMeta(StringDecoder.decode(""), CrashUtils.getProcessName());
		summary.append(StringDecoder.decode("") + CrashUtils.getProcessName());

		info.putMeta(StringDecoder.decode(""), String.valueOf(PrefsStore.getState(context)));

		try {
			String deviceInfo = DeviceInfo8.getDeviceInfo(context);
			info.putMeta(StringDecoder.decode(""), deviceInfo);
		} catch (Throwable t) {
			// ignore
		}
		try {
			StringWriter writer = new StringWriter();
			PrintWriter out = new PrintWriter(writer);
			exception.printStackTrace(out);
			Throwable cause = exception.getCause();
			while (cause != null) {
				cause.printStackTrace(out);
				cause = cause.getCause();
			}
			String stack = writer.toString();
			out.close();
			info.putMeta(stackTraceKey, stack);
		} catch (Throwable t) {
			StringWriter writer = new StringWriter();
			PrintWriter out = new PrintWriter(writer);
			t.printStackTrace(out);
			info.putMeta(stackTraceKey, StringDecoder.decode("") + writer.toString());
			out.close();
		}

		info.putMeta(StringDecoder.decode(""), String.valueOf(CrashUtils.getAvailableMemory(context)));
		String launchInfo = HeraUtils.getLaunchInfo(infoProvider);
		if (!TextUtils.isEmpty(launchInfo)) {
			info.putMeta(StringDecoder.decode(""), launchInfo);
		}
		info.putMeta(StringDecoder.decode(""), infoProvider.getUserId());
		summary.append(StringDecoder.decode("") + launchInfo);
		summary.append(StringDecoder.decode("") + infoProvider.getUserId());
		try {
			@SuppressLint("PackageManagerGetSignatures")
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
			info.putMeta(StringDecoder.decode(""), packageManager.getInstallerPackageName(packageName));
			if (packageInfo != null) {
				info.putMeta(StringDecoder.decode(""), String.valueOf(packageInfo.versionCode));
				summary.append(StringDecoder.decode("") + packageInfo.versionCode);
				boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
				info.putMeta(StringDecoder.decode(""), String.valueOf(isSystemApp));

				try {
					String signature = CrashUtils.getSignatureString(packageInfo.signatures);
					signature = CrashUtils.hashOf(signature);
					info.putMeta(StringDecoder.decode(""), signature);
					summary.append(StringDecoder.decode("") + signature);
				} catch (Throwable t) {
					// ignore
				}

				try {
					String issuers = getCertIssuers(packageInfo.signatures);
					info.putMeta(StringDecoder.decode(""), URLEncoder.encode(String.valueOf(issuers), StringDecoder.decode("")));
				} catch (Throwable t) {
					// ignore
				}

				if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)) {
					info.putMeta(StringDecoder.decode(""), StringDecoder.decode(""));
				} else {
					File apkFile = new File(packageInfo.applicationInfo.publicSourceDir);
					if (apkFile.isFile() && apkFile.canRead()) {
						String checkSum = String.valueOf(CrashUtils.fileChecksum(apkFile));
						info.putMeta(StringDecoder.decode(""), checkSum);
					} else {
						info.putMeta(StringDecoder.decode(""), StringDecoder.decode(""));
					}
				}
			}
		} catch (Throwable t) {
			// ignore
		}
		putDeviceInfo(store);
		putPackageVersion(store.getEntries());
		putAppInfo(store);

		Log.e(StringDecoder.decode(""), summary.toString());
	}
}
