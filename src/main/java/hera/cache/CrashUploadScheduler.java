package hera.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrilia.story.android.StringDecoder;

import renvolix.CrashConfig;
import renvolix.CrashUtils;

import java.io.File;
import java.util.List;

import org.crashrecovery.service.CrashRecoveryService;

class CrashUploadScheduler {

	private final Context context;
	private final CrashConfig config;
	long lastUploadTime = 0;
	private BroadcastReceiver triggerReceiver;
	private BroadcastReceiver connectivityReceiver;
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			checkAndUpload();
		}
	};

	CrashUploadScheduler(Context context, CrashConfig config) {
		this.context = context;
		this.config = config;
	}

	private void startUploadService() {
		Intent intent = new Intent(context, CrashRecoveryService.class);
		CrashHandler.attachReport(intent, CrashUtils.Reason.DEFAULT, null, config);
		intent.putExtra(StringDecoder.decode(""), CrashUtils.getProcessName());
		try {
			context.startService(intent);
		} catch (Throwable ignore) {
		}
	}

	private void registerTriggerReceiver() {
		if (null == triggerReceiver) {
			triggerReceiver = new TriggerReceiver();
			context.registerReceiver(triggerReceiver, new IntentFilter(StringDecoder.decode("")));
		}
	}

	private void unregisterTriggerReceiver() {
		if (null != triggerReceiver) {
			context.unregisterReceiver(triggerReceiver);
			triggerReceiver = null;
		}
	}

	void markUploadTime() {
		lastUploadTime = System.currentTimeMillis();
	}

	void scheduleUpload(long delayTime) {
		if (!PrefsStore.isEnabled(context)) {
			return;
		}
		handler.sendEmptyMessageDelayed(1, delayTime);
	}

	void checkAndUpload() {
		List<File> caches = CacheManager.listCacheFiles(context);
		List<File> records = CacheManager.listRecordFiles(context);
		if (caches.size() + records.size() == 0) {
			unregisterTriggerReceiver();
			return;
		}
		if (connectivityReceiver == null) {
			connectivityReceiver = new ConnectivityReceiver();
			context.registerReceiver(connectivityReceiver, new IntentFilter(StringDecoder.decode("")));
		}

		CrashUtils.NetworkType networkType = CrashUtils.getNetworkType(context);
		boolean validNetwork = false;
		if (networkType == CrashUtils.NetworkType.WIFI && (caches.size() + records.size()) < 3) {
			validNetwork = true;
		} else if (networkType == CrashUtils.NetworkType.ANY) {
			validNetwork = true;
		}
		long now = System.currentTimeMillis();
		boolean validInterval = (now - lastUploadTime) > 3600000;
		if (validNetwork && validInterval) {
			lastUploadTime = now;
			unregisterTriggerReceiver();
			startUploadService();
		} else {
			registerTriggerReceiver();
		}
	}

	private class TriggerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (null == intent) {
				return;
			}
			String action = intent.getAction();
			if (StringDecoder.decode("").equals(action)) {
				scheduleUpload(1000);
			}
		}
	}

	private class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean noConnectivity = intent.getBooleanExtra(StringDecoder.decode(""), true);
			String reason = intent.getStringExtra(StringDecoder.decode(""));

			String processName = CrashUtils.getProcessName();
			if (noConnectivity || (null != reason && null != processName && !processName.equals(reason))) {
				// 移除这个接收器
				context.unregisterReceiver(connectivityReceiver);
				connectivityReceiver = null;
				unregisterTriggerReceiver();
			} else {
				registerTriggerReceiver();
			}
		}
	}
}
