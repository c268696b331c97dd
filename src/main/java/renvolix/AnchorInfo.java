package renvolix;

import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
    public int position;

    public int flexLinePosition;

    public int coordinate;

    public boolean layoutFromEnd;

    public boolean valid;

    public boolean assignedFromSavedState;

    public final FlexboxLayoutManager layoutManager;

    public int perpendicularCoordinate;

    public AnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
        this.layoutManager = flexboxLayoutManager;
        this.perpendicularCoordinate = 0;
    }

    public static void assignCoordinate(AnchorInfo anchorInfo) {
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        if (!flexboxLayoutManager.p() && flexboxLayoutManager.e) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? flexboxLayoutManager.m.getEndAfterPadding() : flexboxLayoutManager.getWidth() - flexboxLayoutManager.m.getStartAfterPadding();
        } else {
            OrientationHelper orientationHelper = flexboxLayoutManager.m;
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? orientationHelper.getEndAfterPadding() : orientationHelper.getStartAfterPadding();
        }
    }

    public static void assignAnchorPosition(AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        if (flexboxLayoutManager.p()) {
            int i = flexboxLayoutManager.b;
            if (i == 0) {
                anchorInfo.layoutFromEnd = flexboxLayoutManager.a == 1;
                return;
            } else {
                anchorInfo.layoutFromEnd = i == 2;
                return;
            }
        }
        int i2 = flexboxLayoutManager.b;
        if (i2 == 0) {
            anchorInfo.layoutFromEnd = flexboxLayoutManager.a == 3;
        } else {
            anchorInfo.layoutFromEnd = i2 == 2;
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AnchorInfo{mPosition=");
        stringBuilder.append(this.position);
        stringBuilder.append(", mFlexLinePosition=");
        stringBuilder.append(this.flexLinePosition);
        stringBuilder.append(", mCoordinate=");
        stringBuilder.append(this.coordinate);
        stringBuilder.append(", mPerpendicularCoordinate=");
        stringBuilder.append(this.perpendicularCoordinate);
        stringBuilder.append(", mLayoutFromEnd=");
        stringBuilder.append(this.layoutFromEnd);
        stringBuilder.append(", mValid=");
        stringBuilder.append(this.valid);
        stringBuilder.append(", mAssignedFromSavedState=");
        return TextHelper.appendBoolChar(stringBuilder, this.assignedFromSavedState, '}');
    }
}
