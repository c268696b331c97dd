package renvolix;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator shared by several parcelables; the id picks the class it reads. */
public final class ParcelCreator2 implements Parcelable.Creator {
    private final int id;

    public ParcelCreator2(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (this.id) {
            case 2:
                return new LinkFrame(in);
            case 10:
                return new ChapterTocFrame(in);
            case 11:
                return new ColorInfo2(in);
            case 12:
                return new CommentFrame(in);
            case 13: {
                StyleState state = new StyleState();
                state.alphaValue = in.readInt();
                state.backgroundColor = in.readInt();
                state.strokeColor = in.readInt();
                state.borderColor = in.readInt();
                state.strokeWidth = in.readInt();
                state.aspectRatio = in.readFloat();
                state.paddingLeft = in.readInt();
                state.paddingTop = in.readInt();
                state.paddingRight = in.readInt();
                state.paddingBottom = in.readInt();
                state.marginValue = in.readInt();
                state.cornerRadius = in.readInt();
                state.textAlpha = in.readInt();
                state.clipEnabled = in.readByte() != 0;
                state.shadowEnabled = in.readByte() != 0;
                state.animateEnabled = in.readByte() != 0;
                state.hasOverlay = in.readByte() != 0;
                state.lockedFlag = in.readByte() != 0;
                state.pressedFlag = in.readByte() != 0;
                state.textColor = in.readInt();
                state.bounds = in.readParcelable(RectF.class.getClassLoader());
                return state;
            }
            case 14:
                return new LongParcelable(in.readLong());
            case 16:
                return new TrackGroupSelection(in);
            case 18:
                return new DrmInitData(in);
            case 20: {
                University bean = new University();
                bean.university = in.readString();
                bean.highSchool = in.readString();
                return bean;
            }
            case 24:
                return new GeobFrame(in);
            default:
                throw new IllegalStateException("unknown parcel creator " + this.id);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.id) {
            case 2:
                return new LinkFrame[size];
            case 10:
                return new ChapterTocFrame[size];
            case 11:
                return new ColorInfo2[size];
            case 12:
                return new CommentFrame[size];
            case 13:
                return new StyleState[size];
            case 14:
                return new LongParcelable[size];
            case 16:
                return new TrackGroupSelection[size];
            case 18:
                return new DrmInitData[size];
            case 20:
                return new University[size];
            case 24:
                return new GeobFrame[size];
            default:
                throw new IllegalStateException("unknown parcel creator " + this.id);
        }
    }
}
