package org.n.account.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account bound on one platform: its nickname and sex. In JSON each binding is an object with
 * "nickname" and "sex", and a user's bindings are one object keyed by platform type.
 */
public class BindInfo implements Parcelable {

    public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
        @Override
        public BindInfo createFromParcel(Parcel source) {
            return new BindInfo(source);
        }

        @Override
        public BindInfo[] newArray(int size) {
            return new BindInfo[size];
        }
    };
    public String nickname;
    public int sex;

    public BindInfo() {
    }

    protected BindInfo(Parcel in) {
        this.nickname = in.readString();
        this.sex = in.readInt();
    }

    /**
     * Null gives null; missing keys give "" and 0.
     */
    public static BindInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        BindInfo info = new BindInfo();
        info.nickname = json.optString("nickname");
        info.sex = json.optInt("sex");
        return info;
    }

    /**
     * The bindings as one JSON object keyed by platform; a null binding leaves its key out.
     */
    public static String toJsonMap(Map<String, BindInfo> bindInfos) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, BindInfo> entry : bindInfos.entrySet()) {
            BindInfo info = entry.getValue();
            if (info == null) {
                continue;
            }
            try {
                JSONObject item = new JSONObject();
                item.put("nickname", info.nickname);
                item.put("sex", info.sex);
                json.put(entry.getKey(), item);
            } catch (JSONException ignored) {
            }
        }
        return json.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
    }
}
