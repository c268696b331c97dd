package renvolix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import com.garrilia.story.android.StringDecoder;

import java.util.Random;
import java.util.zip.CRC32;

/**
 * 用户代理构建工具类
 * 
 * 生成的字符串包含系统版本、语言、设备型号等信息，末尾附加随机数。
 */
public class UserAgentFactory {

	/**
	 * 随机数生成器
	 */
	private static Random random = new Random(System.currentTimeMillis());
	/**
	 * 缓存的用户代理字符串
	 */
	private static String cachedUserAgent = "";

	public static String buildUserAgent(Context context) {
		StringBuilder builder = new StringBuilder();
		if (TextUtils.isEmpty(cachedUserAgent)) {
			builder.append(StringDecoder.decode(""));
			String systemVer = Build.VERSION.RELEASE;
			if (!TextUtils.isEmpty(systemVer)) {
				builder.append(systemVer);
			} else {
				builder.append(StringDecoder.decode(""));
			}
			builder.append(StringDecoder.decode(""));
			builder.append(LocaleListCompat.getDefault().get(0).toString());
			builder.append(StringDecoder.decode(""));
			String buildModel = Build.MODEL;
			if (!TextUtils.isEmpty(buildModel)) {
				builder.append(buildModel);
			}
			builder.append(StringDecoder.decode(""));
			builder.append(Build.ID);
			String packageName = context.getPackageName();
			CRC32 crc32 = new CRC32();
			crc32.update(packageName.getBytes());
			builder.append(crc32.getValue());
			builder.append(AppContext2.getBuildTag());
			builder.append('M');
			cachedUserAgent = builder.toString();
		} else {
			builder.append(cachedUserAgent);
		}
		return stripNonPrintable(builder.append(random.nextLong()).toString());
	}

	/**
	 * 移除不可打印字符
	 */
	private static String stripNonPrintable(String str) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch >= ' ' && ch <= '~') {
				builder.append(ch);
			}
		}
		return builder.toString();
	}
}
