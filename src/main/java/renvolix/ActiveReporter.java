package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import cloud.Prefs;

import org.json.JSONObject;

public class ActiveReporter {
	private static final LazyValue<ActiveReporter> HOLDER = new LazyValue<ActiveReporter>() {
		@Override
		protected ActiveReporter create() {
			return new ActiveReporter();
		}
	};
	private Bundle result;

	public Bundle getResult() {
		return result;
	}

	private boolean reported = false;
	private Context context;
	private BroadcastReceiver receiver = new BroadcastReceiver() {// 定义匿名广播来进行监听
		@Override
		public void onReceive(Context receiverContext, Intent intent) {// 当接受到广播会执行的操作
			if (intent == null) {
				return;
			}
			String action = intent.getAction();
			if (StringDecoder.decode("").equals(action)) {
				if (!reported) {
					tryReport();
				}
			}
		}
	};

	private ActiveReporter() {
	}

	public static ActiveReporter getInstance() {
		return HOLDER.get();
	}

	private void tryReport() {
		if (TextUtils.isEmpty(AppContext2.getAccountId())) {
			return;
		}
		if (reported) {
			return;
		}
		String token = Prefs.getString2(context,
				StringDecoder.decode(""), null);
		String v = Prefs.getString2(context,
				StringDecoder.decode(""), null);
		if (!TextUtils.isEmpty(v)) {// 获取到的版本信息不能为空
			boolean changed = AppContext2.getVersionCode() != Integer.parseInt(v);
			if (changed) {
				TokenStore2.store(token);
				Prefs.putString2(context,
						StringDecoder.decode(""),
						"");
				Prefs.putString2(context,
						StringDecoder.decode(""),
						"");
				token = null;
			}
		}
		if (!TextUtils.isEmpty(token)) {
			if (isDue()) {
				upload(token);
			}
			return;
		}
		if (!isDue()) {
			return;
		}
		token = TokenStore2.load();
		if (TextUtils.isEmpty(token)) {
			return;
		}
		upload(token);
	}

	private void reportStatus() {
		if (SampleGate.isSampled(context, 1)) {
			Bundle bundle = new Bundle();
			bundle.putString(StringDecoder.decode(""),
					StringDecoder.decode(""));
			bundle.putString(StringDecoder.decode(""),
					StringDecoder.decode(""));
			bundle.putString(StringDecoder.decode(""),
					StringDecoder.decode(""));
			bundle.putString(StringDecoder.decode(""),
					StringDecoder.decode(""));
			PushManager.getEventSink().onEvent(
					67244405, bundle);
		}
	}

	private boolean isDue() {
		long now = System.currentTimeMillis();
		String lastFetchStr = Prefs.getString2(context,
				StringDecoder.decode(""), null);
		long lastFetch = 0;
		try {
			lastFetch = Long.valueOf(lastFetchStr);
		} catch (NumberFormatException e) {
		}
		int batchSize = PushSettings.getBatchSize();
		if (now < lastFetch) { // clock changed to minus value
			return true;
		}
		if (now - lastFetch > batchSize * 60 * 60 * 1000) {
			return true;
		}
		return false;
	}

	public void upload(final String token) {
		if (null == context) {
			return;
		}
		if (TextUtils.isEmpty(token)) {
			return;
		}
		if (TextUtils.isEmpty(AppContext2.getAccountId())) {
			return;
		}

		ThreadPool.getExecutor().submit(new Runnable() {

			@Override
			public void run() {
				Prefs.putString2(context,
						StringDecoder.decode(""),
						String.valueOf(System.currentTimeMillis()));

				MessageStore.sendMessage(context, AppContext2.getAccountId(),
						token, new SimpleResponseHandler(context) {

							@Override
							public void onFailure(Exception e) {
								reported = false;
								reportStatus();
							}

							@Override
							public void onSuccess(int code, String err,
									JSONObject obj, Bundle extras) {
								if (code == 0) {
									TokenStore2.store("");
									Prefs.putString2(context,
											StringDecoder.decode(""),
											token);
									Prefs.putString2(context,
											StringDecoder.decode(""),
											String.valueOf(PermissionChecker2
													.getApkSign(getContext())));
									reported = true;

									if (SampleGate.isSampled(context,
											1)) {
										Bundle bundle = new Bundle();
										bundle.putString(
												StringDecoder.decode(""),
												StringDecoder.decode(""));
										bundle.putString(
												StringDecoder.decode(""),
												StringDecoder.decode(""));
										bundle.putString(
												StringDecoder.decode(""),
												StringDecoder.decode(""));
										bundle.putString(
												StringDecoder.decode(""),
												StringDecoder.decode(""));
										PushManager.getEventSink().onEvent(
												67244405, bundle);
									}
								} else {
									reported = false;
									reportStatus();
								}
							}

						});

			}
		});
	}

	public void register() {
		this.context = AppContext2.getContext();

		IntentFilter intentFilter1 = new IntentFilter();
		intentFilter1.addAction(StringDecoder.decode(""));
		try {
			context.registerReceiver(receiver, intentFilter1);
		} catch (Exception e) {
		}

        ThreadPool.getExecutor().submit(new Runnable() {

			@Override
			public void run() {
				// cancel running jobs before send new one
				HttpRequestManager.cancelAll();
				tryReport();
			}
		});
	}
}
