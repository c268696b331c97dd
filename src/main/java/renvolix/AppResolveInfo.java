/*
 * Describes one share choice: an optional resolved activity and label, plus drawable and string
 * resource ids for the system share entry. It behaves as a value type: equals and hashCode both
 * use all four fields. writeToParcel writes the fields in a fixed order for CREATOR to read back.
 */
package renvolix;

import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garrilia.story.android.R;

/**
 * @param resolveInfo 选择分享类型对应的信息
 * @param systemIcon  系统分享图标
 * @param systemName  系统分享名称
 * */
public final class AppResolveInfo implements Parcelable {

    @Nullable
    public final ResolveInfo resolveInfo;
    @Nullable
    public final String labelName;

    @DrawableRes
    public final int systemIcon;

    @StringRes
    public final int systemName;

    public AppResolveInfo(ResolveInfo resolveInfo, String labelName, int mask) {
        // Each mask bit picks a default: bit 1 drops resolveInfo, bit 2 drops labelName, bit 4
        // sets the icon to 0 instead of ic_system_share, and bit 8 sets the name to 0 instead of
        // system_share. With mask 0 both values are kept and both resources are set; with mask 15
        // every field is null or 0.
        this((mask & 1) != 0 ? null : resolveInfo, (mask & 2) != 0 ? null : labelName, (mask & 4) != 0 ? 0 : R.drawable.ic_system_share, (mask & 8) == 0 ? R.string.system_share : 0);
    }

    public AppResolveInfo(ResolveInfo resolveInfo, String labelName, int systemIcon, int systemName) {
        this.resolveInfo = resolveInfo;
        this.labelName = labelName;
        this.systemIcon = systemIcon;
        this.systemName = systemName;
    }

    public static final Creator<AppResolveInfo> CREATOR = new ParcelCreator2(4);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppResolveInfo)) return false;
        AppResolveInfo appResolveInfo = (AppResolveInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resolveInfo, appResolveInfo.resolveInfo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.labelName, appResolveInfo.labelName)) return false;
        if (this.systemIcon != appResolveInfo.systemIcon) return false;
        return this.systemName == appResolveInfo.systemName;
    }

    @Override
    public int hashCode() {
        ResolveInfo info = this.resolveInfo;
        int hashCode = (info == null ? 0 : info.hashCode()) * 31;
        String label = this.labelName;
        // Folds as ((info*31 + label)*31 + icon)*31 + name, with 0 for null parts; with null info
        // and label, icon 0 and name 5, the result is 5.
        return Integer.hashCode(this.systemName) + ((hashCode + (label != null ? label.hashCode() : 0)) * 31 + Integer.hashCode(this.systemIcon)) * 31;
    }

    @Override
    public String toString() {
        return "AppResolveInfo(resolveInfo=" + this.resolveInfo + ", labelName=" + this.labelName + ", systemIcon=" + this.systemIcon + ", systemName=" + this.systemName + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Any reader must take resolveInfo, labelName, icon and name in exactly this order.
        out.writeParcelable(this.resolveInfo, flags);
        out.writeString(labelName);
        out.writeInt(systemIcon);
        out.writeInt(systemName);
    }
}
