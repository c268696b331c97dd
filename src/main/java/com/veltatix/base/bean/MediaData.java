package com.veltatix.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video of the device's media store, as MediaLoader reads it and the material
 * pickers (and the album picker's single pick) hand it to the editor: its id, path, title, type
 * (1 video, 2 picture), duration, for a video its length, and its size in bytes. It travels
 * between screens as a Parcelable.
 */
public class MediaData implements Parcelable {
    private int id;
    private String path;
    private String title;
    private int type;
    private long duration;
    private long videoLength;
    private long size;

    public MediaData() {
    }

    protected MediaData(Parcel in) {
        id = in.readInt();
        path = in.readString();
        title = in.readString();
        type = in.readInt();
        duration = in.readLong();
        videoLength = in.readLong();
        size = in.readLong();
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    public int getId() {
        return id;
    }

    public MediaData setId(int id) {
        this.id = id;
        return this;
    }

    public String getPath() {
        return path;
    }

    public MediaData setPath(String path) {
        this.path = path;
        return this;
    }

    public MediaData setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getType() {
        return type;
    }

    public MediaData setType(int type) {
        this.type = type;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public MediaData setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public MediaData setVideoLength(long videoLength) {
        this.videoLength = videoLength;
        return this;
    }

    public long getSize() {
        return size;
    }

    public MediaData setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeLong(duration);
        dest.writeLong(videoLength);
        dest.writeLong(size);
    }
}
