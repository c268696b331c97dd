/*
 * Parcelable, cloneable pair of school names converted to and from JSON under the keys university
 * and high_school. fromJson returns null for empty or unparsable text; equality and hashing
 * compare both fields, allowing nulls. toString joins the names for display.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class University implements Parcelable, Cloneable {
    public static final Parcelable.Creator<University> CREATOR = new ParcelCreator2(20);
    public String university;
    public String highSchool;

    public static University fromJson(final String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) return null;

        final JSONObject jobj;
        try {
            jobj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            return null;
        }

        final University bean = new University();
        // optString gives an empty string, not null, when a key is missing.
        bean.university = jobj.optString("university");
        bean.highSchool = jobj.optString("high_school");
        return bean;
    }

    /**
     * bean must not be null. A null field leaves its key out, since put with a null value removes
     * the mapping, and fromJson then reads it back as an empty string.
     */
    public static String toJson(final University bean) {
        final JSONObject jobj = new JSONObject();
        try {
            jobj.put("university", bean.university);
            jobj.put("high_school", bean.highSchool);
        } catch (JSONException ignore) {
        }
        return jobj.toString();
    }

    @Override
    public University clone() {
        try {
            // Shallow copy that shares the String references, which are immutable.
            return (University) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || University.class != obj.getClass())
            return false;
        final University bean = (University) obj;
        return !(this.university != null ? !this.university.equals(bean.university) : bean.university != null)
                && !(this.highSchool != null ? !this.highSchool.equals(bean.highSchool) : bean.highSchool != null);

    }

    @Override
    public int hashCode() {
        int result = this.university != null ? this.university.hashCode() : 0;
        result = 31 * result + (this.highSchool != null ? this.highSchool.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(this.university)) {
            result.append(this.university);
        }
        // The high school appears only after a non-empty university: ("A", "B") gives "A,B", ("A",
        // "") gives "A", and ("", "B") gives an empty string.
        if (!TextUtils.isEmpty(this.university) && !TextUtils.isEmpty(this.highSchool)) {
            result.append(",");
            result.append(this.highSchool);
        }
        return result.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.university);
        dest.writeString(this.highSchool);
    }


}
