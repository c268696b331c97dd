/*
 * Answers named actions through exec: account and VIP info, award and share requests, and saved
 * award state. Some requests are answered later: useAward types 2–4, share, and award types 0–1.
 * These post an EventBus event, store the callback in CacheConstants.DEFAULT_CACHE.callbacks under
 * a key, and return "" at once. Other actions answer synchronously with PluginResult code 2. Award
 * progress is kept in MMKV as JSON under h5_award_state, which award appends to and awardState
 * reads.
 */
package renvolix;

import com.google.gson.Gson;

import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZennoVikPlugin extends PluginHandler {
	public static final String TAG = "ZennovikPlugin";

	public ZennoVikPlugin(Context context, PluginConfig host) {
		super(context, host);
	}

	public static final boolean access$getDEBUG$cp() {
		return false;
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public String exec(String action, JSONObject params, PluginCallback callback) throws JSONException {
		if (action != null) {
			// Each case checks equals after the hash, since different strings can share a
			// hashCode.
			switch (action.hashCode()) {
				case -1721823457: // baseInfo
					if (action.equals("baseInfo")) {
						Context context = this.context;
						boolean isLogin;
						// If the account check fails, a login attempt runs on the IO dispatcher
						// while this thread blocks until it finishes. A true result broadcasts the
						// LOGIN action.
						if (!AppUtils5.checkAccountStatus(context)) {
							RequestInterceptor.Companion.getInstance();
							PromotionLoadCoroutine loginTask = new PromotionLoadCoroutine(2, null, 3, false);
							try {
								isLogin = (Boolean) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) loginTask);
							} catch (InterruptedException e) {
								// An interrupt while blocked surfaces as IllegalStateException
								// carrying the cause.
								throw new IllegalStateException(e);
							}
							if (isLogin) {
								AccountActionReceiver.sendAction(context, "org.njord.account.action.LOGIN");
							}
						} else {
							isLogin = true;
						}

						RequestInterceptor.Companion.getInstance();
						JSONObject baseInfo = RequestInterceptor.buildBaseInfo();
						// Added before hashing, so the MD5 below covers receive_time too.
						baseInfo.put("receive_time", MmkvStore.getString("receive_one_month_vip_time_stamps"));
						JSONObject baseInfoRoot = new JSONObject();
						// uKey is the hex MD5 of the UTF-8 bytes of the same JSON text stored
						// under baseInfo.
						byte[] baseInfoBytes = baseInfo.toString().getBytes(kotlin.text.Charsets.UTF_8);
						String uKey = CommonUtils3.md5Hex(baseInfoBytes);
						baseInfoRoot.put("baseInfo", baseInfo.toString());
						baseInfoRoot.put("editorVersion", 8);

						if (isLogin) {
							baseInfoRoot.put("tuctucaremac", uKey);

							SubHelper purchaseManager = SubHelper.instance;
							boolean isTimedOrReceived = SubHelper.isTimedVipActive();
							long totalVipTime = MmkvStore.getLong("halloween_activity_vip_total_time", 0L);
							// Timed VIP only counts as yearly once the stored total reaches
							// 31449600000; a total of 0 keeps it false.
							boolean isHalloweenYearlyVip = isTimedOrReceived && totalVipTime >= 31449600000L;
							if (SubHelper.debug) {
								TextHelper.logBool("isH5YearVip:", "SubHelper", isHalloweenYearlyVip);
							}

							// 1 if either the purchase check or the timed yearly check holds, else
							// 0.
							baseInfoRoot.put("isVip", purchaseManager.isVip() || isHalloweenYearlyVip ? 1 : 0);
						}

						// hasLogin is always sent; tuctucaremac and isVip are sent only when
						// logged in.
						baseInfoRoot.put("hasLogin", isLogin);
						if (callback != null) {
							callback.onResult(new PluginResult(2, new String[]{baseInfoRoot.toString()}));
						}
					}
					break;
				case -310697706: // useAward
					if (action.equals("useAward") && params != null) {
						// optInt gives 0 for a missing or non-numeric type, which lands in the
						// default branch.
						int type = params.optInt("type");

						switch(type) {
							case 2:
								// Types 2 and 3 post the type with code 21, and type 4 posts count
								// with code 26. The callback is kept under "useAward", and a later
								// call replaces it. ConcurrentHashMap rejects null values, so a
								// null callback throws NullPointerException here.
								EventBus.getDefault().post(new MessageEvent(type, 21));
								((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put(action, callback);
								return "";

							case 3:
								EventBus.getDefault().post(new MessageEvent(type, 21));
								((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put(action, callback);
								return "";

							case 4:
								int count = params.optInt("count");
								EventBus.getDefault().post(new MessageEvent(count, 26));
								((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put(action, callback);
								return "";

							// With a null callback this branch falls out of the switch and still
							// returns "".
							default:
								if (callback != null) {
									callback.onResult(new PluginResult(2, new String[0]));
									return "";
								}
						}
					}
					break;
				case 93223517: // award
					if (action.equals("award")) {
						if (params != null) {
							int type = params.optInt("type");
							// Types 0 and 1 store the callback under "share", not "award", and
							// return without answering.
							if (type == 0 || type == 1) {
								((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put("share", callback);
								return "";
							}
							if (type == 2 || type == 3) {
								// On version codes other than 177 and 178, the award is appended
								// to the saved list; on those two it is posted as EventBus events
								// instead.
								if (AppUtils.getVersionCode() != 177 && AppUtils.getVersionCode() != 178) {
									H5AwardState value = new H5AwardState(type);
									boolean debug = AwardJsonUtil.DEBUG;
									try {
										String savedJson = MmkvStore.getString("h5_award_state");
										if (debug) {
											Log.d("H5_Award", "saveAwardsJson:" + savedJson);
										}
										Gson jsonMapper = new Gson();
										H5AwardList awardList;
										// Gson returns null for empty or missing JSON and throws
										// on malformed JSON. Both start a fresh list, so
										// unreadable saved state is replaced.
										try {
											awardList = (H5AwardList) jsonMapper.fromJson(savedJson, H5AwardList.class);
											if (awardList == null) {
												awardList = new H5AwardList(new ArrayList<>());
											}
										} catch (Exception e) {
											awardList = new H5AwardList(new ArrayList<>());
										}
										awardList.awards.add(value);
										MMKV mmkv = MmkvStore.store;
										// The whole list is written back, so each such call adds
										// one entry to the saved state.
										MmkvStore.putValue(jsonMapper.toJson(awardList), "h5_award_state");
										if (debug) {
											Log.d("H5_Award", "saveToJson after:" + MmkvStore.getString("h5_award_state"));
										}
									} catch (Exception e) {
										// the award is dropped when the saved state can't be updated
									}
								} else {
									EventBus.getDefault().post(new HalloweenAward(type));
									EventBus.getDefault().post(new MessageEvent("", 18));
								}
							}
						}

						// Reached by every award call that did not return early, including null
						// params and types outside 0–3.
						PluginResult result = new PluginResult(2, new String[0]);
						if (callback != null) {
							callback.onResult(result);
						}
					}
					break;
				case 109400031: // share
					if (action.equals("share") && params != null) {
						String url = params.optString("url");
						String title = params.optString("title");
						String text = params.optString("text");
						int type = params.optInt("type");
						EventBus eventDispatcher = EventBus.getDefault();
						String shareUrl = url == null ? "" : url;
						String shareTitle = title == null ? "" : title;
						String shareText = text == null ? "" : text;
						// FontInfo takes title, text, URL and type in that order.
						eventDispatcher.post(new FontInfo(shareTitle, shareText, shareUrl, type));
						((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put(action, callback);
						return "";
					}
					break;
				case 367545396: // awardState
					if (action.equals("awardState")) {
						boolean debug = AwardJsonUtil.DEBUG;
						String savedJson = MmkvStore.getString("h5_award_state");
						// A missing saved state answers with "".
						if (savedJson == null) {
							savedJson = "";
						}

						String value;
						if (savedJson.length() != 0) {
							Gson jsonMapper = new Gson();
							H5AwardList awardList;
							try {
								awardList = (H5AwardList) jsonMapper.fromJson(savedJson, H5AwardList.class);
								if (awardList == null) {
									awardList = new H5AwardList(new ArrayList<>());
								}
							} catch (Exception e) {
								awardList = new H5AwardList(new ArrayList<>());
							}
							// An empty list and unreadable JSON both answer ""; otherwise the list
							// is re-serialized by AwardJsonUtil rather than echoed raw.
							if (!awardList.awards.isEmpty()) {
								value = AwardJsonUtil.toJson(awardList);
							} else {
								value = "";
							}
						} else {
							value = "";
						}

						if (callback != null) {
							callback.onResult(new PluginResult(2, new String[]{value}));
						}
					}
					break;
				default:
					break;
			}
		}

		// A null or unmatched action, and every case that breaks out of the switch, ends here with
		// "".
		return "";
	}
}
