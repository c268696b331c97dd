package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A profile's postal address: the region code picked from the region list, and the street, city,
 * zip and neighbourhood typed on the address form. Stored and reported as a JSON object.
 */
public final class AddressInfo implements Parcelable, Cloneable {
    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            AddressInfo bean = new AddressInfo();
            bean.region = in.readString();
            bean.address = in.readString();
            bean.city = in.readString();
            bean.zip = in.readString();
            bean.neighborhood = in.readString();
            return bean;
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    public String region;
    public String address;
    public String city;
    public String zip;
    public String neighborhood;

    /**
     * Null, empty and malformed JSON give null; missing keys become empty strings.
     */
    public static AddressInfo fromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) return null;
        JSONObject jobj;
        try {
            jobj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            return null;
        }
        AddressInfo bean = new AddressInfo();
        bean.region = jobj.optString("region");
        bean.address = jobj.optString("address");
        bean.city = jobj.optString("city");
        bean.zip = jobj.optString("zip");
        bean.neighborhood = jobj.optString("neighborhood");
        return bean;
    }

    /**
     * The bean must not be null; a null field leaves its key out.
     */
    public static String toJson(AddressInfo bean) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("region", bean.region);
            jobj.put("address", bean.address);
            jobj.put("city", bean.city);
            jobj.put("zip", bean.zip);
            jobj.put("neighborhood", bean.neighborhood);
        } catch (JSONException ignore) {
        }
        return jobj.toString();
    }

    @Override
    public AddressInfo clone() {
        try {
            return (AddressInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || AddressInfo.class != obj.getClass()) return false;
        AddressInfo bean = (AddressInfo) obj;
        return TextUtils.equals(region, bean.region) && TextUtils.equals(address, bean.address)
                && TextUtils.equals(city, bean.city) && TextUtils.equals(zip, bean.zip)
                && TextUtils.equals(neighborhood, bean.neighborhood);
    }

    @Override
    public int hashCode() {
        String[] fields = {region, address, city, zip, neighborhood};
        int result = 0;
        for (String field : fields) {
            result = 31 * result + (field != null ? field.hashCode() : 0);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(zip);
        dest.writeString(neighborhood);
    }
}
