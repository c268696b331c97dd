/*
 * Mutable set of drawing settings for a view, with defaults set in the constructor. Its Parcelable
 * form covers only part of the fields. writeToParcel writes ints, the aspect ratio, six booleans,
 * the text color and the bounds in a fixed order. The reader from ParcelCreator2 must read them
 * back in exactly that order. anchorView, visibleFlag, hiddenFlag and selectedFlag are not part of
 * the parcel.
 */
package renvolix;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class StyleState implements Parcelable {
    public static final Parcelable.Creator<StyleState> CREATOR = new ParcelCreator2(13);

    public View anchorView;
    public int alphaValue;
    public boolean animateEnabled;
    public RectF bounds;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int marginValue;
    public boolean visibleFlag;
    public int backgroundColor;
    public int strokeColor;
    public int strokeWidth;
    public float aspectRatio;
    public int cornerRadius;
    public int borderColor;
    public boolean clipEnabled;
    public int textColor;
    public int textAlpha;
    public boolean hasOverlay;
    public boolean lockedFlag;
    public boolean pressedFlag;
    public boolean shadowEnabled;
    public boolean hiddenFlag;
    public boolean selectedFlag;

    /**
     * borderColor and textColor hold the resource ids of the platform black and white colors, not
     * ARGB values, so they must be resolved before being drawn. The shape and text alpha both
     * start at 255.
     */
    public StyleState() {
        this.anchorView = null;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;
        this.marginValue = 0;
        this.visibleFlag = false;
        this.alphaValue = 255;
        this.backgroundColor = -1;
        this.strokeColor = -1;
        this.strokeWidth = 0;
        this.aspectRatio = 1.3f;
        this.cornerRadius = 0;
        this.borderColor = android.R.color.black;
        this.clipEnabled = true;
        this.shadowEnabled = false;
        this.animateEnabled = true;
        this.textAlpha = 255;
        this.hasOverlay = false;
        this.lockedFlag = false;
        this.pressedFlag = false;
        this.textColor = android.R.color.white;
        this.bounds = new RectF();
        this.hiddenFlag = false;
        this.selectedFlag = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields go out as five ints, one float, seven ints, six boolean bytes, one int and the
        // RectF. Inserting or moving a field without the same change in the reader shifts every
        // later value.
        parcel.writeInt(this.alphaValue);
        parcel.writeInt(this.backgroundColor);
        parcel.writeInt(this.strokeColor);
        parcel.writeInt(this.borderColor);
        parcel.writeInt(this.strokeWidth);
        parcel.writeFloat(this.aspectRatio);
        parcel.writeInt(this.paddingLeft);
        parcel.writeInt(this.paddingTop);
        parcel.writeInt(this.paddingRight);
        parcel.writeInt(this.paddingBottom);
        parcel.writeInt(this.marginValue);
        parcel.writeInt(this.cornerRadius);
        parcel.writeInt(this.textAlpha);
        // Each boolean takes one byte, 1 for true and 0 for false.
        parcel.writeByte(this.clipEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.shadowEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.animateEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasOverlay ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.lockedFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.pressedFlag ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.textColor);
        // writeParcelable stores the class name before the RectF data, so the reader must use
        // readParcelable, not RectF's creator directly.
        parcel.writeParcelable(this.bounds, 0);
    }
}
