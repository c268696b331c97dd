package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.util.zip.CRC32;

/** 上报设置工具类/ */
public class ReportPrefs {

	/** 生成设置文件的相对键/ */
	private static String buildKey(String key, String k) {
		String ak = SdkEnv.getAppKey();
		CRC32 ca = new CRC32();
		ca.update(key.getBytes());
		long k1 = ca.getValue();
		ca.reset();
		ca.update(ak.getBytes());
		long k2 = ca.getValue();

		StringBuilder builder = new StringBuilder();
		builder.append(k).append("_").append(k1).append("_").append(k2);
		return builder.toString();
	}

	/** 保存整形值/ */
	public static void saveInt(Context context, String key, int value) {
		android.content.SharedPreferences sp = MemoryPreferences.getInstance(context, StringDecoder.decode(""), Context.MODE_PRIVATE);
		String k = buildKey(key, StringDecoder.decode(""));
		sp.edit().putInt(k, value).apply();
	}

	@Override
	public String toString() {
		return "";
	}

}
