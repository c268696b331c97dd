package org.n.account.core.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import renvolix.AddressInfo;
import renvolix.StreamUtils;
import renvolix.University;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

public class User implements Parcelable, Cloneable {

    public static final Creator<User> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        private User parseFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newUserArray(size);
        }

        private User[] newUserArray(int size) {
            return new User[size];
        }
    };
    public String userId = null;
    public int age;
    public int status = -1;
    public int score = 0;
    public String nickname = null;
    public String avatarUrl = null;
    public String signature = null;
    public String birthday = null;
    public String region = null;
    public String company = null;
    public String school = null;
    public String language;
    public String extra;
    public int level = -1;

    public AddressInfo address;
    public University education;
    public List<String> tags;

    public Map<String, BindInfo> bindInfos;

    public User() {
    }

    protected User(Parcel in) {
        this.userId = in.readString();
        this.age = in.readInt();
        this.status = in.readInt();
        this.score = in.readInt();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.signature = in.readString();
        this.birthday = in.readString();
        this.region = in.readString();
        this.company = in.readString();
        this.school = in.readString();
        this.language = in.readString();
        this.extra = in.readString();
        int s;
        s = in.readInt();
        this.bindInfos = new HashMap<>(s);
        for (int i = 0; i < s; i++) {
            String key = in.readString();
            BindInfo bindInfo = in.readParcelable(BindInfo.class.getClassLoader());
            this.bindInfos.put(key, bindInfo);
        }
        this.address = in.readParcelable(AddressInfo.class.getClassLoader());
        this.education = in.readParcelable(University.class.getClassLoader());
        this.tags = in.createStringArrayList();
    }

    public static User fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        User user = new User();
        user.userId = json.getString(StringDecoder.decode(""));
        user.age = json.optInt(StringDecoder.decode(""));
        user.status = json.optInt(StringDecoder.decode(""));
        user.score = json.optInt(StringDecoder.decode(""));
        user.nickname = json.optString(StringDecoder.decode(""));
        user.avatarUrl = json.optString(StringDecoder.decode(""));
        user.signature = json.optString(StringDecoder.decode(""));
        user.birthday = json.optString(StringDecoder.decode(""));
        user.region = json.optString(StringDecoder.decode(""));
        user.company = json.optString(StringDecoder.decode(""));
        user.school = json.optString(StringDecoder.decode(""));
        user.language = json.optString(StringDecoder.decode(""));
        if (json.has(StringDecoder.decode(""))
                && !json.isNull(StringDecoder.decode(""))) {
            try {
                JSONArray array;
                String arrayStr = json.optString(StringDecoder.decode(""));
                array = (!TextUtils.isEmpty(arrayStr)) ? new JSONArray(arrayStr) : null;
                if (array != null) {
                    int size = array.length();
                    user.tags = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            String it = item.optString(StringDecoder.decode(""));
                            user.tags.add(it);
                        }
                    }
                }
            } catch (Exception e) {
                // ignore parse errors
            }
        }
        user.extra = json.optString(StringDecoder.decode(""));
        if (json.has(StringDecoder.decode(""))) {
            JSONObject bind = json.optJSONObject(StringDecoder.decode(""));
            if (bind != null) {
                Iterator<String> it = bind.keys();
                user.bindInfos = new HashMap<>();
                while (it.hasNext()) {
                    String key = it.next();
                    user.bindInfos.put(key, BindInfo.fromJson(bind.optJSONObject(key)));
                }
            }
        }
        user.address = AddressInfo.fromJson(json.optString(StringDecoder.decode("")));
        user.education = University.fromJson(json.optString(StringDecoder.decode("")));
        return user;
    }

    public Map<String, String> diffFrom(User user) {
        Map<String, String> diff = new HashMap<>();
        if (score != user.score) {
            diff.put(StringDecoder.decode(""), String.valueOf(user.score));
        }
        if (!TextUtils.equals(nickname, user.nickname)) {
            diff.put(StringDecoder.decode(""), user.nickname);
        }
        if (!TextUtils.equals(avatarUrl, user.avatarUrl)) {
            diff.put(StringDecoder.decode(""), user.avatarUrl);
        }
        if (!TextUtils.equals(signature, user.signature)) {
            diff.put(StringDecoder.decode(""), user.signature);
        }
        if (!TextUtils.equals(birthday, user.birthday)) {
            diff.put(StringDecoder.decode(""), user.birthday);
        }
        if (!TextUtils.equals(region, user.region)) {
            diff.put(StringDecoder.decode(""), user.region);
        }
        if (!TextUtils.equals(company, user.company)) {
            diff.put(StringDecoder.decode(""), user.company);
        }
        if (!TextUtils.equals(school, user.school)) {
            diff.put(StringDecoder.decode(""), user.school);
        }
        if (!TextUtils.equals(language, user.language)) {
            diff.put(StringDecoder.decode(""), user.language);
        }
        if (this.tags == null
                || (this.tags != null && !this.tags.equals(user.tags))) {
            if (user.tags != null && !user.tags.isEmpty()) {
                JSONArray array = new JSONArray(user.tags);
                diff.put(StringDecoder.decode(""), array.toString());
            }
        }
        if (education == null
                || (education != null && !education.equals(user.education))) {
            if (user.education != null) {
                diff.put(StringDecoder.decode(""), University.toJson(user.education));
            }
        }
        if (address == null
                || (address != null && !address.equals(user.address))) {
            if (user.address != null) {
                diff.put(StringDecoder.decode(""), AddressInfo.toJson(user.address));
            }
        }
        if (!TextUtils.equals(this.extra, user.extra)) {
            diff.put(StringDecoder.decode(""), user.extra);
        }
        return diff;
    }

    public User deepCopy() {
        User copy = null;
        try {
            copy = (User) super.clone();
            AddressInfo address = (this.address == null) ? null : this.address
                    .clone();
            copy.address = address;
            University edu = (this.education == null) ? null : this.education
                    .clone();
            copy.education = edu;
            if (this.tags != null) {
                copy.tags = new ArrayList<>(this.tags);
            }
            if (this.bindInfos != null) {
                copy.bindInfos = new HashMap<String, BindInfo>();
                for (Map.Entry<String, BindInfo> entry : this.bindInfos.entrySet()) {
                    copy.bindInfos.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (CloneNotSupportedException ignore) {
        }
        return copy;
    }

    public boolean saveToDb(Context context, User in, boolean firstCreate) {
        if (!firstCreate) {
            Cursor cur = context.getContentResolver().query(DbProvider.buildUri(context, 1), null, StringDecoder.decode("") + "?", new String[]{this.userId}, null);
            if (cur != null) {
                try {
                    if (cur.moveToFirst()) {
                        firstCreate = false;
                    }
                } catch (Exception e) {

                } finally {
                    StreamUtils.closeQuietly(cur);
                }
            }
        }
        if (in == null && !firstCreate) {
            return false;
        }
        ContentValues values = new ContentValues();
        if (firstCreate) {
            values.put(StringDecoder.decode(""), nickname);
            values.put(StringDecoder.decode(""), userId);
            values.put(StringDecoder.decode(""), 4);
            if (this.bindInfos != null) {
                values.put(StringDecoder.decode(""), BindInfo.toJsonMap(bindInfos));
            }
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), avatarUrl);
        } else if (!TextUtils.equals(this.avatarUrl, in.avatarUrl)) {
            values.put(StringDecoder.decode(""), in.avatarUrl);
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), signature);
        } else if (!TextUtils.equals(this.signature, in.signature)) {
            values.put(StringDecoder.decode(""), in.signature);
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), birthday);
        } else if (!TextUtils.equals(this.birthday, in.birthday)) {
            values.put(StringDecoder.decode(""), in.birthday);
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), this.region);
        } else if (!TextUtils.equals(this.region, in.region)) {
            values.put(StringDecoder.decode(""), in.region);
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), company);
        } else if (!TextUtils.equals(this.company, in.company)) {
            values.put(StringDecoder.decode(""), in.company);
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), extra);
        } else if (!TextUtils.equals(this.extra, in.extra)) {
            values.put(StringDecoder.decode(""), in.extra);
        }


        if (firstCreate) {
            values.put(StringDecoder.decode(""), language);
        } else if (!TextUtils.equals(this.language, in.language)) {
            values.put(StringDecoder.decode(""), in.language);
        }


        if (firstCreate) {
            values.put(StringDecoder.decode(""), school);
        } else if (!TextUtils.equals(this.school, in.school)) {
            values.put(StringDecoder.decode(""), in.school);
        }


        if (firstCreate) {
            values.put(StringDecoder.decode(""), nickname);
        } else if (!TextUtils.equals(this.nickname, in.nickname)) {
            values.put(StringDecoder.decode(""), in.nickname);
        }

        if (firstCreate) {
            values.put(StringDecoder.decode(""), score);
        } else if (score != in.score) {
            values.put(StringDecoder.decode(""), in.score);
        }

        if (firstCreate) {
            if (tags != null && !tags.isEmpty()) {
                JSONArray array = new JSONArray(tags);
                values.put(StringDecoder.decode(""), array.toString());
            }
        } else {
            if (this.tags == null
                    || (this.tags != null && !this.tags.equals(in.tags))) {
                if (in.tags != null && !in.tags.isEmpty()) {
                    JSONArray array = new JSONArray(in.tags);
                    values.put(StringDecoder.decode(""), array.toString());
                }
            }
        }

        if (firstCreate) {
            if (education != null) {
                values.put(StringDecoder.decode(""), University.toJson(education));
            }
        } else {
            if (education == null
                    || (education != null && !education.equals(in.education))) {
                if (in.education != null) {
                    values.put(StringDecoder.decode(""), University.toJson(in.education));
                }
            }
        }

        if (firstCreate) {
            if (address != null) {
                values.put(StringDecoder.decode(""), AddressInfo.toJson(address));
            }
        } else {
            if (address == null
                    || (address != null && !address.equals(in.address))) {
                if (in.address != null) {
                    values.put(StringDecoder.decode(""), AddressInfo.toJson(in.address));
                }
            }
        }


        int changed = 0;
        if (values.size() > 0) {
            if (firstCreate) {
                Uri uri = context.getContentResolver().insert(DbProvider.buildUri(context, 1), values);
                if (uri != null) {
                    List<String> pset = uri.getPathSegments();
                    if (pset != null && pset.size() >= 2) {
                        return true;
                    }
                }
                return false;
            }
            changed = context.getContentResolver().update(DbProvider.buildUri(context, 1), values, StringDecoder.decode("") + "?", new String[]{this.userId});
        }
        return changed > 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return deepCopy();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.age);
        dest.writeInt(this.status);
        dest.writeInt(this.score);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.signature);
        dest.writeString(this.birthday);
        dest.writeString(this.region);
        dest.writeString(this.company);
        dest.writeString(this.school);
        dest.writeString(this.language);
        dest.writeString(this.extra);
        dest.writeInt(this.bindInfos == null ? 0 : this.bindInfos.size());
        if (this.bindInfos != null) {
            for (Map.Entry<String, BindInfo> entry : bindInfos.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.education, flags);
        dest.writeStringList(this.tags);
    }
}
