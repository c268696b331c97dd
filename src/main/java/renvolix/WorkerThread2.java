/*
 * Does one background job per thread instance, selected by type. The user-agent job writes a
 * shared static in NetworkUtils. The migration job copies values from the old "interlaken",
 * "neptuneplus_pref", "rg" and, for install times only, "default" preference files into
 * AnalyticsStore. It runs only once, guarded by the arf_import_old_data_succ flag, and every run
 * after that only updates launch stats.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What run() does depends on type. 0 reads the user agent from a Context. 1 runs the runnable at
 * the factory's priority. 2 migrates old analytics preferences. target must match the class that its type casts to, or
 * run() throws ClassCastException.
 */
public final class WorkerThread2 extends Thread {

	/**
	 * Any value other than 0, 1 or 2 makes run() return without doing anything, because the switch
	 * has no default branch.
	 */
	public final int type;
	/**
	 * Per type: a Context for 0, a NamedThreadFactory4 for 1, an AnalyticsStore for 2.
	 */
	public final Object target;

	/**
	 * Always type 1, so the priority from the factory is set on this thread before the given
	 * runnable runs.
	 */
	public WorkerThread2(NamedThreadFactory4 factory, Runnable runnable, String name) {
		super(runnable, name);
		type = 1;
		this.target = factory;
	}

	/**
	 * No runnable is handed to Thread here, so type 1 through this constructor calls super.run()
	 * with nothing to run.
	 */
	public WorkerThread2(Object target, int type) {
		super();
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0: {
				String userAgent;

				try {
					userAgent = WebSettings.getDefaultUserAgent((Context) target);
				} catch (Exception e) {
					// getDefaultUserAgent can throw, for example when WebView is unavailable; the
					// JVM's http.agent property is used instead.
					userAgent = System.getProperty("http.agent");
				}

				// The result goes into a static field, so the latest finished type-0 thread sets
				// the value for every reader.
				NetworkUtils.userAgent = NetworkUtils.escapeNonAscii(userAgent);

				return;
			}

			case 1:
				// Set on the current thread before super.run(), so the whole runnable runs at the
				// factory's priority.
				Process.setThreadPriority(((NamedThreadFactory4) target).priority);
				super.run();
				return;

			case 2: {
				Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
				final AnalyticsStore storeList = (AnalyticsStore) target;

				storeList.getInfoStore();
				storeList.getIdStore();

				// Without an initialized AppHolder the migration and launch-stat update are both
				// skipped, but getSignatureHash below still runs.
				if (AppHolder.instance.isInitialized()) {
					if (AnalyticsStore.getLong("arf_import_old_data_succ", 0) == 0) {
						Context context = AppHolder.instance.context;

						SharedPreferences sp = context.getSharedPreferences("interlaken", Context.MODE_PRIVATE);
						SharedPreferences ns = context.getSharedPreferences("neptuneplus_pref", Context.MODE_PRIVATE);
						SharedPreferences rg = context.getSharedPreferences("rg", Context.MODE_PRIVATE);

						// When all three files are empty nothing is copied, but the flag is still
						// set below.
						if (sp.getAll().isEmpty() && ns.getAll().isEmpty() && rg.getAll().isEmpty()) {
						} else {
							// 已迁移的旧 key
							Set oldKey = new HashSet(10);
							String cl2 = sp.getString("x1_gen_cl_i", "");
							if (!TextUtils.isEmpty(cl2)) {
								AnalyticsStore.resolveDeviceId(cl2);
								oldKey.add("x1_gen_cl_i");
							}

							String cl = rg.getString("cl", "");
							if (!TextUtils.isEmpty(cl)) {
								if (!TextUtils.isEmpty(cl)) {
									AnalyticsStore.putString("cl", cl);
								}
								oldKey.add("cl");
							}

							cl = sp.getString("r_cl_i", "");
							if (!TextUtils.isEmpty(cl)) {
								if (!TextUtils.isEmpty(cl)) {
									AnalyticsStore.putString("r_cl_i", cl);
								}
								oldKey.add("r_cl_i");
							}

							// The "rg" channel wins; for example, an empty "ch" and "m_s_p" =
							// "abc" in interlaken give setChannel("abc").
							cl = rg.getString("ch", "");
							if (TextUtils.isEmpty(cl)) {
								cl = sp.getString("m_s_p", "");
							}
							if (!TextUtils.isEmpty(cl)) {
								AnalyticsStore.setChannel(cl);
								oldKey.add("ch");
								oldKey.add("m_s_p");
							}

							//------------------------------------------------------------ 安装与启动时间
							long firstInsTime = 0L;
							long lastUpdateInsTime = 0L;
							long lastLastUpdateInsTime = 0L;
							long firstUseALTime = 0;
							long firstUseAdLTime = 0;

							// Install times come from the first source found, in order:
							// neptuneplus_pref, interlaken last-update, interlaken
							// last-last-update, then "default".
							long lastUpdateInsTimeNS = ns.getLong("sp_last_update_ins_vc", 0);
							if (lastUpdateInsTimeNS != 0) {
								firstInsTime = ns.getLong("sp_first_ins_vc", 0);
								lastLastUpdateInsTime = ns.getLong("sp_last_last_update_ins_vc", 0);
								firstUseALTime = ns.getLong("key_first_use_a_l_time", 0);
								firstUseAdLTime = ns.getLong("key_u_first_use_a_l_time", 0);
								lastUpdateInsTime = lastUpdateInsTimeNS;
							} else {
								long lastUpdateInsTime2 = sp.getLong("sp_last_update_ins_vc", 0);
								// Example: interlaken last-update 500 gives first install 500 and
								// last update 500, with first use set to now; the ad-use time
								// stays 0 and is written as 0.
								if (lastUpdateInsTime2 != 0) {
									firstUseALTime = System.currentTimeMillis();
									lastUpdateInsTime = lastUpdateInsTime2;
									lastLastUpdateInsTime = sp.getLong("sp_last_last_update_ins_vc", 0);
									firstInsTime = lastUpdateInsTime2;
								} else {
									long lastLastUpdateInsTime2 = sp.getLong("sp_last_last_update_ins_vc", 0);
									// Only a positive value counts here; for example, 300 becomes
									// the first-install, last-update and last-last-update time
									// alike.
									if (lastLastUpdateInsTime2 > 0) {
										firstUseALTime = System.currentTimeMillis();
										lastUpdateInsTime = lastLastUpdateInsTime2;
										lastLastUpdateInsTime = lastLastUpdateInsTime2;
										firstInsTime = lastLastUpdateInsTime2;
									} else {
										SharedPreferences df = context.getSharedPreferences("default", Context.MODE_PRIVATE);
										long lastUpdateInsTime3 = df.getLong("sp_last_update_ins_vc", 0);
										if (lastUpdateInsTime3 != 0) {
											lastUpdateInsTime = lastUpdateInsTime3;
											lastLastUpdateInsTime = df.getLong("sp_last_last_update_ins_vc", 0);
											// The fallback defaults apply only to this file: first
											// install defaults to the last update, and both
											// first-use times default to now.
											firstInsTime = df.getLong("sp_first_ins_vc", lastUpdateInsTime);
											firstUseALTime = df.getLong("key_first_use_a_l_time", System.currentTimeMillis());
											firstUseAdLTime = df.getLong("key_u_first_use_a_l_time", System.currentTimeMillis());
										}
									}
								}
							}

							// Nothing is written when every source gave 0 for last update, so
							// existing store values are kept.
							if (lastUpdateInsTime != 0) {
								AnalyticsStore.putLong("sp_first_ins_vc", firstInsTime);
								AnalyticsStore.putLong("sp_last_update_ins_vc", lastUpdateInsTime);
								AnalyticsStore.putLong("sp_last_last_update_ins_vc", lastLastUpdateInsTime);

								AnalyticsStore.putLong("key_first_use_a_l_time", firstUseALTime);
								AnalyticsStore.putLong("key_u_first_use_a_l_time", firstUseAdLTime);

								oldKey.add("sp_first_ins_vc");
								oldKey.add("sp_last_update_ins_vc");
								oldKey.add("sp_last_last_update_ins_vc");
								oldKey.add("key_first_use_a_l_time");
								oldKey.add("key_u_first_use_a_l_time");
							}
							//------------------------------------------------------------ referrer 相关

							String referrer = rg.getString("gp", "");
							if (TextUtils.isEmpty(referrer)) {
								referrer = sp.getString("gp_url", "");
							}
							if (!TextUtils.isEmpty(referrer)) {
								AnalyticsStore.addReferrer(referrer);
								oldKey.add("gp");
								oldKey.add("gp_url");
							}

							String str = ns.getString("sp_key_referrer_list", null);
							if (!TextUtils.isEmpty(str)) {
								// Each comma-separated entry is added on its own, for example
								// "a,b" becomes addReferrer("a") then addReferrer("b").
								String[] split = str.split(",");
								for (String referrerTemp : split) {
									AnalyticsStore.addReferrer(referrerTemp);
								}
								oldKey.add("sp_key_referrer_list");
							}

							long refCnt = ns.getLong("pref_key_receiver_referrer_count", 0);
							// Copied whether or not the key exists, so a missing count is stored
							// as 0.
							AnalyticsStore.putLong("pref_key_receiver_referrer_count", refCnt);
							oldKey.add("pref_key_receiver_referrer_count");

							String key = "sp_key_intall_referrer_count";
							refCnt = ns.getLong(key, 0);
							AnalyticsStore.putLong(key, refCnt);
							oldKey.add(key);

							key = "sp_key_referrer_api_data";
							String str2 = ns.getString(key, "");
							// The click, begin and diff times are copied only together with a
							// non-empty referrer API data string.
							if (!TextUtils.isEmpty(str2)) {
								String str3 = "sp_key_referrer_api_click_time";
								long refApiTime = ns.getLong(str3, 0);
								String str4 = "sp_key_referrer_api_begin_time";
								long refApiBeginTime = ns.getLong(str4, 0);

								String str5 = "sp_key_referrer_api_diff_log";
								long refApiDiff = ns.getLong(str5, 0);

								AnalyticsStore.putString(key, str2);
								AnalyticsStore.putLong(str3, refApiTime);
								AnalyticsStore.putLong(str4, refApiBeginTime);
								AnalyticsStore.putLong(str5, refApiDiff);

								oldKey.add(key);
								oldKey.add(str3);
								oldKey.add(str4);
								oldKey.add(str5);
							}

							Set<String> tagSet = rg.getStringSet("tg", null);
							if (tagSet != null && !tagSet.isEmpty()) {
								// The string set is copied into a list because saveTags takes a
								// list.
								ArrayList<String> list = new ArrayList();
								list.addAll(tagSet);
								AnalyticsStore.saveTags(list);
								oldKey.add("tg");
							}

							key = "tk";
							str = rg.getString(key, null);
							if (!TextUtils.isEmpty(str)) {
								if (!TextUtils.isEmpty(str)) {
									AnalyticsStore.putString(key, str);
								}
								oldKey.add("tk");
							}

							key = "ul";
							str = rg.getString(key, null);
							if (!TextUtils.isEmpty(str)) {
								String key2 = "sp_rt";
								// Read from "rg" as an int and stored as a long, and only when
								// "ul" is non-empty.
								int intValue = rg.getInt(key2, 0);

								AnalyticsStore.putString(key, str);
								AnalyticsStore.putLong(key2, intValue);

								oldKey.add("ul");
								oldKey.add("sp_rt");
							}
						}

						// Set after all copies, including when nothing was found, so the import is
						// never attempted again.
						AnalyticsStore.putLong("arf_import_old_data_succ", 1);

						// Launch stats are updated on both paths, after the import on the first
						// run.
						StoryHelper.updateLaunchStats();
					} else {
						StoryHelper.updateLaunchStats();
					}
				}

				// Runs on every type-2 run, whether or not the import happened.
				AdViewUtils.getSignatureHash(AppHolder.instance.context);
				return;
			}
		}
	}
}
