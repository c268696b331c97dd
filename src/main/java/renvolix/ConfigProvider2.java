/*
 * Supplies the values a CooldownChecker reads. The key is "bflst". The interval comes from the
 * "bfsit" preference, with 600000 ms (ten minutes) passed as the default. The enabled flag is
 * MessageHub.releaseMode, and the suffix comes from experiment config.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public final class ConfigProvider2 extends CooldownChecker {
	@Override
	public final long getInterval() {
		String prefsName = PrefsHelper.PREFS_NAME;
		return PrefsHelper.getLong2(this.context, "bfsit", 600000L);
	}

	@Override
	public final void handleResult(MultiCallbackHolder multiCallbackHolder) {
		HashMap hashMap = LookupTable.table;
	}

	@Override
	public final String getKey() {
		return "bflst";
	}

	@Override
	public final boolean isEnabled() {
		MessageHub.INSTANCE.getClass();
		return MessageHub.releaseMode;
	}

	@Override
	public final String getSuffix() {
		// A non-empty experiment value is returned as is. The later check tests isEmpty(null),
		// which is always true, so every other path ends with the empty string.
		String value = ExperimentConfig.getString("wHeyde7", null);
		if (!TextUtils.isEmpty(value)) {
			return value;
		}
		MessageHub.INSTANCE.getClass();
		if (MessageHub.helper != null && !TextUtils.isEmpty(null)) {
			return null;
		}
		return "";
	}

	public ConfigProvider2(Context context) {
		super(context);
	}
}
