/*
 * Feeds a loaded UserProfile into a ProfileCenterActivity through the AdCallback3 hooks. onStart
 * and onFinish show and dismiss a loading indicator, and onError does nothing. onSuccess stores
 * the profile, fills the screen's views on first display, and on an unloaded pass syncs a changed
 * nickname or picture into the stored account row. The static helpers read a UserProfile out of a
 * content-provider cursor, with loadLoggedInProfile picking the first row whose user_states is 4.
 */
package renvolix;

import org.n.account.core.model.BindInfo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.garrilia.story.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.data.DbProvider;
import org.n.account.ui.view.ProfileCenterActivity;

public final class ProfileLoader implements AdCallback3 {

    /**
     * Must be set before any callback runs, since every hook dereferences it.
     */
    public ProfileCenterActivity activity;
    /**
     * When true, onSuccess skips the account sync and the tip panel; this class never sets it.
     */
    public boolean loaded;

    @Override
    public void onStart() {
        activity.showLoading("", true);
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
    }

    /**
     * Errors leave the activity's current profile and views untouched.
     */
    @Override
    public void onError(int code, String msg) { }

    @Override
    public void onSuccess(Object result) {
        UserProfile profile = (UserProfile) result;
        ProfileCenterActivity activity = this.activity;
        if (profile != null) {
            // A null profile or a finishing activity makes the callback a no-op.
            if (!activity.isFinishing()) {
                activity.savedProfile = profile;
                // editingProfile receives profile.clone() rather than the same reference that
                // savedProfile holds.
                activity.editingProfile = profile.clone();

                // Views are filled only while the activity's initialized flag is false; this class
                // reads that flag but never sets it.
                if (!activity.initialized) {
                    activity.loadAvatar(activity.headerImg, profile.picture);
                    activity.loadAvatar(activity.backgroundImg, profile.bgPicture);
                    activity.nameTv.setText(profile.nickname == null ? "" : profile.nickname);
                    // 1 = male, 2 = female, anything else is kept secret
                    activity.genderTv.setText(profile.sex == 1 ? R.string.gender_male : profile.sex ==
                            2 ? R.string.gender_female : R.string.gender_secrecy);

                    // The region code is cut to its first two characters and matched against each
                    // country-code entry by substring, so the first entry containing those two
                    // characters anywhere wins.
                    String phoneCode = profile.address == null ? null : profile.address.region;
                    RegionInfo region = null;
                    if (!TextUtils.isEmpty(phoneCode)) {
                        String[] phoneCodes = activity.getResources().getStringArray(R.array.com_accountkit_phone_country_codes);
                        if (phoneCodes != null) {
                            if (phoneCode.length() > 2) {
                                phoneCode = phoneCode.substring(0, 2);
                            }
                            for (String phone : phoneCodes) {
                                if (phone.contains(phoneCode)) {
                                    // Entries are colon-separated name, code and locale, so an
                                    // entry such as "A:B:C" gives name A, code B and locale C. An
                                    // entry with fewer than three parts throws
                                    // ArrayIndexOutOfBoundsException.
                                    String[] parts = phone.split(":");
                                    region = new RegionInfo();
                                    region.name = parts[0];
                                    region.code = parts[1];
                                    region.locale = parts[2];
                                    break;
                                }
                            }
                        }
                    }
                    // Stays null when the profile has no region, the array is missing, or nothing
                    // matches, and the region text is then empty.
                    activity.selectedRegion = region;

                    activity.regionTv.setText(region == null ? "" : region.locale);
                    activity.whatsUpTv.setText(profile.selfIntro == null ? "" : profile.selfIntro);
                    activity.hobbiesTv.setText(profile.hobbies == null ? "" : CoroutineLauncher.joinItems(profile.hobbies));
                    if (profile.bindInfo != null) {
                        // Bind-info keys must be decimal integers, since parseInt throws
                        // NumberFormatException on anything else; null entries are skipped.
                        for(Map.Entry<String, BindInfo> e : ((Map<String, BindInfo>) profile.bindInfo).entrySet()) {
                            int supaType = Integer.parseInt(e.getKey());
                            BindInfo result1 = e.getValue();
                            if (result1 == null) continue;
                            activity.updateBindingText(supaType, result1, true);
                        }
                    }
                    activity.occupationTv.setText(profile.workExp == null ? "" : profile.workExp);
                    activity.educationTv.setText(profile.education == null ? "" : profile.education.toString());
                    activity.addressTv.setText(profile.address == null || profile.address.address == null ? "" : profile.address.address);

                    String birthdate = null;
                    // Birthdates are parsed as MM/dd/yyyy and shown as yyyy-MM-dd, so "03/14/1990"
                    // becomes "1990-03-14". Any parse failure leaves the text null.
                    if (!TextUtils.isEmpty(profile.birthdate)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        try {
                            Date b = sdf.parse(profile.birthdate);
                            sdf.applyPattern("yyyy-MM-dd");
                            birthdate = sdf.format(b);
                        } catch (Exception ignored) { }
                    }
                    activity.birthdayTv.setText(birthdate);
                }

                if (!this.loaded) {
                    // The sync runs only for a profile with state -1 on a screen that is not yet
                    // initialized.
                    if (!activity.initialized && profile.state == -1) {
                        Account2 oldResult = activity.userInfo;
                        if (oldResult != null) {
                            UserProfile p = activity.savedProfile;
                            boolean updated = false;
                            if (p != null) {
                                // Copy a changed nickname or picture into the stored account row
                                ContentValues cv = new ContentValues();
                                // TextUtils.equals treats two nulls as equal, so a field that is
                                // null on both sides adds nothing.
                                if (!TextUtils.equals(oldResult.nickname, p.nickname)) {
                                    cv.put("ac_nickname", p.nickname);
                                }
                                if (!TextUtils.equals(oldResult.pictureUrl, p.picture)) {
                                    cv.put("ac_picture_url", p.picture);
                                }
                                int ret = 0;
                                // No update is issued when neither field changed. The row is
                                // selected by its _id matching the account's localId.
                                if (cv.size() > 0) {
                                    ContentResolver resolver = activity.getContentResolver();
                                    ret = resolver.update(DbProvider.buildUri(activity, 0),
                                            cv, BaseColumns._ID + "=" + oldResult.localId, null);
                                }
                                updated = ret > 0;
                            }
                            // The UPDATE_INFO broadcast goes out only when the resolver reported
                            // at least one updated row.
                            if (updated) {
                                AccountActionReceiver.sendAction(activity, "org.njord.account.action.UPDATE_INFO");
                            }
                        }
                        // Saving the profile happens whether or not userInfo exists or the row
                        // changed.
                        activity.savedProfile.saveToDatabase(activity, null, true);
                    }

                    if (!AdViewUtils.isConfigComplete(activity, activity.profileScopes)) {
                        String tips = null;
                        if (!TextUtils.isEmpty(tips)) {
                            activity.goldTipLayout.setVisibility(View.VISIBLE);
                            activity.updateProgress(profile);
                            activity.goldTv.setText(Html.fromHtml(activity.getString(R.string.profile_top_tip, tips)));
                        } else {
                            activity.goldTipLayout.setVisibility(View.GONE);
                        }
                    } else {
                        activity.goldTipLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Reads the row the cursor is positioned on, so the caller must move it first. List and map
     * columns hold JSON text, and malformed JSON leaves hobbies or bindInfo unset instead of
     * failing.
     */
    public static UserProfile readProfile(Cursor cursor) {
        UserProfile p = new UserProfile();
        p.supaNo = cursor.getString(cursor.getColumnIndex("supa_no"));
        p.nickname = cursor.getString(cursor.getColumnIndex("nickname"));
        p.picture = cursor.getString(cursor.getColumnIndex("picture_url"));
        p.bgPicture = cursor.getString(cursor.getColumnIndex("bg_picture_url"));
        p.email = cursor.getString(cursor.getColumnIndex("email"));
        p.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
        p.workExp = cursor.getString(cursor.getColumnIndex("work_exp"));
        p.birthdate = cursor.getString(cursor.getColumnIndex("birthydate"));
        p.userName = cursor.getString(cursor.getColumnIndex("user_name"));
        p.selfIntro = cursor.getString(cursor.getColumnIndex("self_info"));
        p.sex = cursor.getInt(cursor.getColumnIndex("gender"));
        p.state = cursor.getInt(cursor.getColumnIndex("user_states"));

        String tmpStr = cursor.getString(cursor.getColumnIndex("hobbies"));
        if (!TextUtils.isEmpty(tmpStr)) {
            JSONArray array = null;
            try {
                array = new JSONArray(tmpStr);
            } catch (Exception e) { /* Ignored */ }

            if (array != null) {
                int len = array.length();
                p.hobbies = new ArrayList<>(len);
                for (int j = 0; j < len; j++) {
                    // optString turns non-string elements into text, so ["a", 1] gives the hobbies
                    // "a" and "1".
                    p.hobbies.add(array.optString(j));
                }
            }
        }
        tmpStr = cursor.getString(cursor.getColumnIndex("bindinfo"));
        if (!TextUtils.isEmpty(tmpStr)) {
            JSONObject json = null;
            try {
                json = new JSONObject(tmpStr);
            } catch (JSONException e) { /* Ignored */ }

            if (json != null) {
                Iterator<String> keys = json.keys();
                p.bindInfo = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optJSONObject yields null for a value that is not an object, and that null
                    // goes straight to BindInfo.fromJson.
                    JSONObject value = json.optJSONObject(key);
                    BindInfo result = BindInfo.fromJson(value);
                    p.bindInfo.put(key, result);
                }
            }
        }
        // Address and education columns are handed as raw text to their fromJson parsers.
        String addrStr = cursor.getString(cursor.getColumnIndex("address"));
        p.address = AddressInfo.fromJson(addrStr);

        addrStr = cursor.getString(cursor.getColumnIndex("education"));
        p.education = University.fromJson(addrStr);
        return p;
    }

    /**
     * Returns null when the query returns no cursor, there is no matching row, or reading the row
     * throws. Once a cursor is obtained, it is closed in every case.
     */
    public static UserProfile loadLoggedInProfile(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(DbProvider.buildUri(context, 1), null,
                "user_states=4", null, null);
        UserProfile profile = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    profile = readProfile(cursor);
                }
            } catch (Exception e) { /* Ignored */ }
            finally { CommonUtils2.closeQuietly(cursor); }
        }
        return profile;
    }
}
