/*
 * A Parcelable record of one download: ids, URLs, paths, byte counts, status and error details.
 * writeToParcel and CREATOR carry exactly the same 21 fields in the same order. The ten in-memory
 * fields come back from a parcel with their defaults, 0 or null, because createFromParcel starts
 * from a new instance.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownloadProgress implements Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. Adding, dropping or moving a field on one
     * side only shifts every later read onto the wrong bytes.
     */
    public static final Parcelable.Creator<DownloadProgress> CREATOR = new Parcelable.Creator<DownloadProgress>() {
        @Override
        public DownloadProgress createFromParcel(Parcel in) {
            DownloadProgress p = new DownloadProgress();
            p.boot = in.readInt();
            p.httpCode = in.readInt();
            p.id = in.readLong();
            // Parcel strings round-trip null, so null fields stay null after unparceling.
            p.failMsg = in.readString();
            p.fileName = in.readString();
            p.currentByte = in.readLong();
            p.mTotalBytes = in.readLong();
            p.retryCount = in.readInt();
            p.mimeType = in.readString();
            p.lastModified = in.readLong();
            p.SupportNetwork = in.readInt();
            p.url = in.readString();
            p.title = in.readString();
            p.savePath = in.readString();
            p.coverurl = in.readString();
            p.levels = in.readInt();
            p.types = in.readInt();
            p.md5 = in.readString();
            p.remark = in.readString();
            p.extra = in.readString();
            p.source = in.readString();
            return p;
        }

        @Override
        public DownloadProgress[] newArray(int size) {
            return new DownloadProgress[size];
        }
    };
    /**
     * toString prints boot under the label mStatus.
     */
    public int boot;
    public long id;
    public String title;
    public String url;
    public String md5;
    public String coverurl;
    public String savePath;
    public String remark;
    public String fileName;
    public int levels;
    public int types;
    public String source;
    /**
     * toString prints this under the label mSupportNetWork.
     */
    public int SupportNetwork;
    public String failMsg;
    public int retryCount;
    public String mimeType;
    public int httpCode;
    public long currentByte;
    public long mTotalBytes;
    public long lastModified;
    public String extra;
    // Row fields the download task keeps on its snapshot in memory; writeToParcel carries none of
    // them.
    public int control;
    public String mediaProviderUri;
    public String threadsMsg;
    public String referer;
    public int threadNum;
    public int downloadType;
    public String originPath;
    public String videoCover;
    public String videoDuration;
    public long finishTime;

    @Override
    public String toString() {
        // Prints only the id, name, status, MIME type, error, byte and remark fields; URLs, paths
        // and md5 are left out.
        return "mId = " + this.id + ", title=" + this.title + ", mFileName=" + this.fileName + ", mStatus="
                + this.boot + ", mMimeType=" + this.mimeType + ", mFailMsg="
                + this.failMsg + ", httpCode=" + this.httpCode + ", currentByte=" + this.currentByte + " mTotalBytes = "
                + this.mTotalBytes + " mSupportNetWork = "
                + this.SupportNetwork + " mRemark = " + this.remark;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout, and flags are not used. Any new parcelled
        // field must be added at the same position in createFromParcel.
        dest.writeInt(this.boot);
        dest.writeInt(this.httpCode);
        dest.writeLong(this.id);
        dest.writeString(this.failMsg);
        dest.writeString(this.fileName);
        dest.writeLong(this.currentByte);
        dest.writeLong(this.mTotalBytes);
        dest.writeInt(this.retryCount);
        dest.writeString(this.mimeType);
        dest.writeLong(this.lastModified);
        dest.writeInt(this.SupportNetwork);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.savePath);
        dest.writeString(this.coverurl);
        dest.writeInt(this.levels);
        dest.writeInt(this.types);
        dest.writeString(this.md5);
        dest.writeString(this.remark);
        dest.writeString(this.extra);
        dest.writeString(this.source);
    }

}
