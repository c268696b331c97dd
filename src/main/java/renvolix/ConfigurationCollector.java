package renvolix;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;

public class ConfigurationCollector extends CrashListener {
	
	public static final String tag = StringDecoder.decode("");
	private Context context;
	
	public ConfigurationCollector(Context context) {
		this.context = context;
	}	
	
	private static Map<String, SparseArray<String>> buildConstantMaps() {

		Map<String, SparseArray<String>> map = new HashMap<>();
		SparseArray<String> firstPrefixCodes = new SparseArray<>();
		SparseArray<String> secondPrefixCodes = new SparseArray<>();
		SparseArray<String> thirdPrefixCodes = new SparseArray<>();
		SparseArray<String> fourthPrefixCodes = new SparseArray<>();
		SparseArray<String> fifthPrefixCodes = new SparseArray<>();
		SparseArray<String> sixthPrefixCodes = new SparseArray<>();
		SparseArray<String> seventhPrefixCodes = new SparseArray<>();
		SparseArray<String> eighthPrefixCodes = new SparseArray<>();
		SparseArray<String> ninthPrefixCodes = new SparseArray<>();
		
		for (Field field : Configuration.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
				String name = field.getName();
				try {
					if (name.startsWith(StringDecoder.decode(""))) {
						firstPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						secondPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						thirdPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						fourthPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						fifthPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						sixthPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						seventhPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						eighthPrefixCodes.put(field.getInt(null), name);
					} else if (name.startsWith(StringDecoder.decode(""))) {
						ninthPrefixCodes.put(field.getInt(null), name);
					}
				} catch (IllegalArgumentException e) {
					// ignore
				} catch (IllegalAccessException e) {
					// ignore
				}
			}
		}
		map.put(StringDecoder.decode(""), firstPrefixCodes);
		map.put(StringDecoder.decode(""), secondPrefixCodes);
		map.put(StringDecoder.decode(""), thirdPrefixCodes);
		map.put(StringDecoder.decode(""), fourthPrefixCodes);
		map.put(StringDecoder.decode(""), fifthPrefixCodes);
		map.put(StringDecoder.decode(""), sixthPrefixCodes);
		map.put(StringDecoder.decode(""), seventhPrefixCodes);
		map.put(StringDecoder.decode(""), eighthPrefixCodes);
		map.put(StringDecoder.decode(""), ninthPrefixCodes);
		return map;
	}
	
	private static Object readConfigField(Map<String , SparseArray<String>> constantMaps, Configuration configuration, Field field) throws IllegalAccessException {
		String canonicalName = field.getName();
		if (canonicalName.equals(StringDecoder.decode("")) || canonicalName.equals(StringDecoder.decode(""))) {
			return field.getInt(configuration);
		} else if (canonicalName.equals(StringDecoder.decode(""))) {
			return decodeFlags(constantMaps.get(StringDecoder.decode("")), field.getInt(configuration));
		} else if (canonicalName.equals(StringDecoder.decode(""))) {
			return decodeFlags(constantMaps.get(StringDecoder.decode("")), field.getInt(configuration));
		} else {
			SparseArray<String> labels = constantMaps.get(canonicalName.toUpperCase() + "_");
			if (labels == null) {
				return field.getInt(configuration);
			} else {
				Object label = labels.get(field.getInt(configuration));
				return label == null ? Integer.valueOf(field.getInt(configuration)) : label;
			}
		}
	}
	
	private static String decodeFlags(SparseArray<String> codes, int flags) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < codes.size(); ++i) {
			int code = codes.keyAt(i);
			String name = codes.get(code);
			if (name.endsWith(StringDecoder.decode(""))) {
				int val = flags & code;
				if (val > 0) {
					if (sb.length() > 0) {
						sb.append('+');
					}
					sb.append(codes.get(val));
				}
			}
		}
		return sb.toString();
	}
	
	private String dumpConfiguration(Context context) {
		try {
			Configuration configuration = context.getResources().getConfiguration();
			StringBuffer sb = new StringBuffer();
			Map<String, SparseArray<String>> constantMaps = buildConstantMaps();
			for (Field field : configuration.getClass().getFields()) {
				try {
					if (!Modifier.isStatic(field.getModifiers())) {
						String name = field.getName();
						if (java.lang.Integer.TYPE.equals(field.getType())) {
							sb.append(name);
							sb.append('=');
							sb.append(readConfigField(constantMaps, configuration, field));
							sb.append('\n');
						} else {
							if (field.get(configuration) != null) {
								sb.append(name);
								sb.append('=');
								sb.append(field.get(configuration));
								sb.append('\n');
							}
						}
					}
				} catch (IllegalArgumentException e) {
					// ignore
				} catch (IllegalAccessException e1) {
					// ignore
				}
			}
			if (sb.length() > 0) {
				return sb.toString();
			}
		} catch (RuntimeException exc) {
			// ignore
		}
		return null;
	}

	@Override
	public void onCrash(HeraStore store, Thread thread, Throwable e) {
		final String configuration = dumpConfiguration(context);
		if (configuration != null) {
			store.getEntries().putString(StringDecoder.decode(""), configuration);
		}
	}
}
