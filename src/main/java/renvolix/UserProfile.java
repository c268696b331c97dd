/*
 * Account user profile that is read from a server JSON object, compared with another profile to
 * build a map of changed JSON keys, deep-copied, saved through the DbProvider content provider and
 * written to a Parcel. fromJson and diff share the JSON key names (uname, upic, bg_pic, edu_exp
 * and so on), while saveToDatabase writes to its own column names such as picture_url, gender and
 * self_info. Whatever CREATOR reads must follow the order writeToParcel writes.
 */
package renvolix;

import org.n.account.core.model.BindInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

public final class UserProfile implements Cloneable, Parcelable {

    /**
     * Unparcelling goes through a CreatorFactory2 built with the argument 3; it must read fields
     * in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new CreatorFactory2(3);
    public String supaNo; // 用户识别号
    public int userType; // 用户类型
    public int accountType; // 用户账号类型
    public int sex; // 性别
    public String userName; // 用户名
    public String nickname; // 昵称
    public String picture; // 头像
    public String bgPicture;     // 背景图
    public String email; // 电子邮件
    public String mobile; // 手机号
    public String selfIntro; // 个人简介
    public String birthdate; // 生日
    public ArrayList hobbies; // 爱好
    public AddressInfo address; // 通讯地址
    public University education; // 教育经历
    public String workExp; // 工作经历
    public int state; // 标识
    public HashMap bindInfo; // 已绑定的帐号信息

    /**
     * accountType and state start at -1; userType, birthdate, workExp and all collection and
     * object fields keep Java defaults.
     */
    public UserProfile() {
        supaNo = null;
        accountType = -1;
        sex = 0;
        userName = null;
        nickname = null;
        picture = null;
        bgPicture = null;
        email = null;
        mobile = null;
        selfIntro = null;
        state = -1;
    }

    // Leaves every field at its Java default
    public UserProfile(int i) {
    }

    /**
     * Returns null for a null object. supa_no is required: getString throws JSONException when it
     * is absent, and that reaches the caller. Other string keys use optString, so an absent key
     * becomes an empty string rather than null, and absent int keys become 0, which for
     * account_type replaces the constructor's -1.
     */
    public static UserProfile fromJson(JSONObject jSONObject) throws JSONException {
        JSONObject optJSONObject;
        if (jSONObject == null) {
            return null;
        }
        UserProfile userProfile = new UserProfile();
        userProfile.supaNo = jSONObject.getString("supa_no");
        userProfile.userType = jSONObject.optInt("user_type");
        userProfile.accountType = jSONObject.optInt("account_type");
        userProfile.sex = jSONObject.optInt("sex");
        userProfile.userName = jSONObject.optString("uname");
        userProfile.nickname = jSONObject.optString("nickname");
        userProfile.picture = jSONObject.optString("upic");
        userProfile.bgPicture = jSONObject.optString("bg_pic");
        userProfile.email = jSONObject.optString("email");
        userProfile.mobile = jSONObject.optString("mobile");
        userProfile.selfIntro = jSONObject.optString("self_intro");
        userProfile.birthdate = jSONObject.optString("birthdate");
        // hobbies may be a JSON array or a string holding one, since optString turns both into
        // array text. Text that fails to parse is swallowed and leaves hobbies null; entries that
        // are not objects are skipped, so the list can be shorter than the array.
        if (jSONObject.has("hobbies") && !jSONObject.isNull("hobbies")) {
            JSONArray jSONArray = null;
            try {
                String optString = jSONObject.optString("hobbies");
                if (!TextUtils.isEmpty(optString)) {
                    jSONArray = new JSONArray(optString);
                }
            } catch (Exception e) {
            }
            if (jSONArray != null) {
                int length = jSONArray.length();
                userProfile.hobbies = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    JSONObject hobbyObject = jSONArray.optJSONObject(i);
                    if (hobbyObject != null) {
                        // Only each hobby's name is kept; an object without a name adds an empty
                        // string.
                        userProfile.hobbies.add(hobbyObject.optString("name"));
                    }
                }
            }
        }
        userProfile.workExp = jSONObject.optString("work_exp");
        // Each key under "bind" maps to the BindInfo built from its object value.
        if (jSONObject.has("bind") && (optJSONObject = jSONObject.optJSONObject("bind")) != null) {
            Iterator<String> keys = optJSONObject.keys();
            userProfile.bindInfo = new HashMap();
            while (keys.hasNext()) {
                String next = keys.next();
                // A key whose value is not an object is stored as BindInfo.fromJson(null).
                userProfile.bindInfo.put(next, BindInfo.fromJson(optJSONObject.optJSONObject(next)));
            }
        }
        // Both values are read as strings and parsed by their own classes; an absent key passes an
        // empty string.
        userProfile.address = AddressInfo.fromJson(jSONObject.optString("address"));
        userProfile.education = University.fromJson(jSONObject.optString("edu_exp"));
        return userProfile;
    }

    /**
     * Returns, under JSON keys, the argument's values wherever they differ from this profile; the
     * argument must not be null. Strings compare with TextUtils.equals, so null and empty differ.
     * Example: this.sex 1 and other sex 2 gives sex mapped to the string "2".
     */
    public final HashMap diff(UserProfile userProfile) {
        HashMap hashMap = new HashMap();
        if (this.sex != userProfile.sex) {
            hashMap.put("sex", String.valueOf(userProfile.sex));
        }
        if (!TextUtils.equals(this.userName, userProfile.userName)) {
            hashMap.put("uname", userProfile.userName);
        }
        if (!TextUtils.equals(this.nickname, userProfile.nickname)) {
            hashMap.put("nickname", userProfile.nickname);
        }
        if (!TextUtils.equals(this.picture, userProfile.picture)) {
            hashMap.put("upic", userProfile.picture);
        }
        if (!TextUtils.equals(this.bgPicture, userProfile.bgPicture)) {
            hashMap.put("bg_pic", userProfile.bgPicture);
        }
        if (!TextUtils.equals(this.email, userProfile.email)) {
            hashMap.put("email", userProfile.email);
        }
        if (!TextUtils.equals(this.mobile, userProfile.mobile)) {
            hashMap.put("mobile", userProfile.mobile);
        }
        if (!TextUtils.equals(this.selfIntro, userProfile.selfIntro)) {
            hashMap.put("self_intro", userProfile.selfIntro);
        }
        if (!TextUtils.equals(this.birthdate, userProfile.birthdate)) {
            hashMap.put("birthdate", userProfile.birthdate);
        }
        // Hobbies, education and address are reported only when the other side has a value:
        // clearing hobbies to null or empty, or education or address to null, adds no entry.
        // Hobbies go out as a JSON array string.
        if ((this.hobbies == null || !this.hobbies.equals(userProfile.hobbies)) && userProfile.hobbies != null && !userProfile.hobbies.isEmpty()) {
            hashMap.put("hobbies", new JSONArray(userProfile.hobbies).toString());
        }
        if ((this.education == null || !this.education.equals(userProfile.education)) && userProfile.education != null) {
            hashMap.put("edu_exp", University.toJson(userProfile.education));
        }
        if ((this.address == null || !this.address.equals(userProfile.address)) && userProfile.address != null) {
            hashMap.put("address", AddressInfo.toJson(userProfile.address));
        }
        if (!TextUtils.equals(this.workExp, userProfile.workExp)) {
            hashMap.put("work_exp", userProfile.workExp);
        }
        return hashMap;
    }

    @Override
    public final UserProfile clone() {
        try {
            UserProfile userProfile = (UserProfile) super.clone();
            userProfile.address = this.address == null ? null : this.address.clone();
            userProfile.education = this.education == null ? null : this.education.clone();
            if (this.hobbies != null) {
                // The clone's list is still the original list here, so copying it is the same as
                // copying this.hobbies.
                userProfile.hobbies = new ArrayList(userProfile.hobbies);
            }
            if (this.bindInfo != null) {
                userProfile.bindInfo = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) this.bindInfo.entrySet()) {
                    userProfile.bindInfo.put((String) entry.getKey(), (BindInfo) entry.getValue());
                }
            }
            return userProfile;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * With isNew true, inserts this profile's values and ignores userProfile. Otherwise, when no
     * row exists yet for this.supaNo, inserts userProfile's values; else updates the row for
     * this.supaNo with only the columns where userProfile differs, using userProfile's values.
     * Nothing is written when isNew is false and userProfile is null.
     */
    public final void saveToDatabase(Context context, UserProfile userProfile, boolean isNew) {
        if (!isNew) {
            Cursor cursor = context.getContentResolver().query(DbProvider.buildUri(context, 1), null, "user_states=4 and supa_no=?", new String[]{this.supaNo}, null);
            if (cursor != null) {
                try {
                    // Query exceptions are swallowed and the cursor is closed either way; a null
                    // cursor or a failed query falls through to the update path.
                    if (!cursor.moveToFirst() && userProfile != null) {
                        userProfile.saveToDatabase(context, null, true);
                        return;
                    }
                } catch (Exception e) {
                } finally {
                    CommonUtils2.closeQuietly(cursor);
                }
            }
        }
        if (userProfile != null || isNew) {
            ContentValues contentValues = new ContentValues();
            if (isNew) {
                contentValues.put("user_name", this.userName);
                contentValues.put("supa_no", this.supaNo);
                // State 4 is the value the lookup above filters on, so a later non-new save for
                // this supaNo finds the row.
                contentValues.put("user_states", (Integer) 4);
                HashMap hashMap = this.bindInfo;
                if (hashMap != null) {
                    // bindinfo is written only for a non-null map; an empty map, or a JSON failure
                    // while building, stores an empty string. Each entry keeps only nickname and
                    // sex, and a null BindInfo leaves its key out, since JSONObject.put with a
                    // null value removes the key.
                    String bindJson = "";
                    if (!hashMap.isEmpty()) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                                String key = (String) entry.getKey();
                                BindInfo bindResult = (BindInfo) entry.getValue();
                                JSONObject bindObject = null;
                                if (bindResult != null) {
                                    bindObject = new JSONObject();
                                    try {
                                        bindObject.put("nickname", bindResult.nickname);
                                        bindObject.put("sex", bindResult.sex);
                                    } catch (JSONException e) {
                                    }
                                }
                                jSONObject.put(key, bindObject);
                            }
                            bindJson = jSONObject.toString();
                        } catch (JSONException e) {
                        }
                    }
                    contentValues.put("bindinfo", bindJson);
                }
            }
            // Each field below follows one pattern: an insert writes this profile's value
            // unconditionally, null included; an update sets the column to userProfile's value
            // only when it differs from this one.
            String oldNickname = this.nickname;
            if (isNew) {
                contentValues.put("nickname", oldNickname);
            } else if (!TextUtils.equals(oldNickname, userProfile.nickname)) {
                contentValues.put("nickname", userProfile.nickname);
            }
            String oldPicture = this.picture;
            if (isNew) {
                contentValues.put("picture_url", oldPicture);
            } else if (!TextUtils.equals(oldPicture, userProfile.picture)) {
                contentValues.put("picture_url", userProfile.picture);
            }
            String oldBgPicture = this.bgPicture;
            if (isNew) {
                contentValues.put("bg_picture_url", oldBgPicture);
            } else if (!TextUtils.equals(oldBgPicture, userProfile.bgPicture)) {
                contentValues.put("bg_picture_url", userProfile.bgPicture);
            }
            String oldEmail = this.email;
            if (isNew) {
                contentValues.put("email", oldEmail);
            } else if (!TextUtils.equals(oldEmail, userProfile.email)) {
                contentValues.put("email", userProfile.email);
            }
            String oldMobile = this.mobile;
            if (isNew) {
                contentValues.put("mobile", oldMobile);
            } else if (!TextUtils.equals(oldMobile, userProfile.mobile)) {
                contentValues.put("mobile", userProfile.mobile);
            }
            String oldWorkExp = this.workExp;
            if (isNew) {
                contentValues.put("work_exp", oldWorkExp);
            } else if (!TextUtils.equals(oldWorkExp, userProfile.workExp)) {
                contentValues.put("work_exp", userProfile.workExp);
            }
            String oldBirthdate = this.birthdate;
            if (isNew) {
                // The birthdate column is birthydate and the self-introduction column below is
                // self_info, not the JSON keys birthdate and self_intro.
                contentValues.put("birthydate", oldBirthdate);
            } else if (!TextUtils.equals(oldBirthdate, userProfile.birthdate)) {
                contentValues.put("birthydate", userProfile.birthdate);
            }
            String oldSelfIntro = this.selfIntro;
            if (isNew) {
                contentValues.put("self_info", oldSelfIntro);
            } else if (!TextUtils.equals(oldSelfIntro, userProfile.selfIntro)) {
                contentValues.put("self_info", userProfile.selfIntro);
            }
            String oldUserName = this.userName;
            if (isNew) {
                // For inserts user_name was already put above; this put writes the same value
                // again.
                contentValues.put("user_name", oldUserName);
            } else if (!TextUtils.equals(oldUserName, userProfile.userName)) {
                contentValues.put("user_name", userProfile.userName);
            }
            int i = this.sex;
            if (isNew) {
                contentValues.put("gender", Integer.valueOf(i));
            } else if (i != userProfile.sex) {
                contentValues.put("gender", Integer.valueOf(userProfile.sex));
            }
            // Collections and objects follow the diff rules: an insert writes them only when
            // present and non-empty, and an update never clears the column when userProfile's
            // value is null or empty.
            ArrayList arrayList = this.hobbies;
            if (isNew) {
                if (arrayList != null && !arrayList.isEmpty()) {
                    contentValues.put("hobbies", new JSONArray(this.hobbies).toString());
                }
            } else if ((arrayList == null || !arrayList.equals(userProfile.hobbies)) && userProfile.hobbies != null && !userProfile.hobbies.isEmpty()) {
                contentValues.put("hobbies", new JSONArray(userProfile.hobbies).toString());
            }
            University university = this.education;
            if (isNew) {
                if (university != null) {
                    contentValues.put("education", University.toJson(university));
                }
            } else if ((university == null || !university.equals(userProfile.education)) && userProfile.education != null) {
                contentValues.put("education", University.toJson(userProfile.education));
            }
            AddressInfo addressInfo = this.address;
            if (isNew) {
                if (addressInfo != null) {
                    contentValues.put("address", AddressInfo.toJson(addressInfo));
                }
            } else if ((addressInfo == null || !addressInfo.equals(userProfile.address)) && userProfile.address != null) {
                contentValues.put("address", AddressInfo.toJson(userProfile.address));
            }
            // An update with no differing fields has an empty map and issues nothing; an insert
            // always holds at least user_name, supa_no and user_states.
            if (contentValues.size() > 0) {
                if (isNew) {
                    Uri insertedUri = context.getContentResolver().insert(DbProvider.buildUri(context, 1), contentValues);
                    if (insertedUri != null) {
                        List<String> pathSegments = insertedUri.getPathSegments();
                        if (pathSegments != null) {
                            pathSegments.size();
                        }
                    }
                    return;
                }
                // The update matches on supa_no alone, without the user_states filter the lookup
                // used.
                context.getContentResolver().update(DbProvider.buildUri(context, 1), contentValues, "supa_no=?", new String[]{this.supaNo});
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Order: strings and ints, then the bindInfo entry count (0 when null) followed by that
        // many key and parcelable pairs, then address, education and the hobbies string list.
        parcel.writeString(this.supaNo);
        parcel.writeInt(this.userType);
        parcel.writeInt(this.accountType);
        parcel.writeInt(this.sex);
        parcel.writeString(this.userName);
        parcel.writeString(this.nickname);
        parcel.writeString(this.picture);
        parcel.writeString(this.bgPicture);
        parcel.writeString(this.email);
        parcel.writeString(this.mobile);
        parcel.writeString(this.selfIntro);
        parcel.writeString(this.birthdate);
        parcel.writeString(this.workExp);
        parcel.writeInt(this.bindInfo == null ? 0 : this.bindInfo.size());
        if (this.bindInfo != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.bindInfo.entrySet()) {
                parcel.writeString((String) entry.getKey());
                // Each BindInfo value is cast to Parcelable, so a value of any other type throws
                // ClassCastException.
                parcel.writeParcelable((Parcelable) entry.getValue(), i);
            }
        }
        parcel.writeParcelable(this.address, i);
        parcel.writeParcelable(this.education, i);
        parcel.writeStringList(this.hobbies);
    }
}
