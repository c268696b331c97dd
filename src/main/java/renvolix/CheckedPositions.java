/*
 * Wraps a SparseBooleanArray of checked positions and gives it value equality. From SDK 24 the
 * platform array's own equals and hashCode are used. Below that version, both compare only the
 * stored keys in index order and ignore the boolean values, so objects equal there also hash
 * alike.
 */
package renvolix;

import android.util.SparseBooleanArray;

public final class CheckedPositions {

    public final SparseBooleanArray checkedItems;

    public CheckedPositions(SparseBooleanArray checkedItems) {
        this.checkedItems = checkedItems;
    }

    /**
     * DialogUtils.checkIndex is run against the current size before the key is read.
     */
    public final int keyAt(int index) {
        SparseBooleanArray sparseBooleanArray = this.checkedItems;
        DialogUtils.checkIndex(index, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckedPositions)) {
            return false;
        }
        SparseBooleanArray sparseBooleanArray = ((CheckedPositions) other).checkedItems;
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        SparseBooleanArray sparseBooleanArray2 = this.checkedItems;
        if (sdkInt < 24) {
            // Sizes are compared first, so the loop never asks the other array for an index past
            // its end.
            if (sparseBooleanArray2.size() != sparseBooleanArray.size()) {
                return false;
            }
            for (int i2 = 0; i2 < sparseBooleanArray2.size(); i2++) {
                if (keyAt(i2) != ((CheckedPositions) other).keyAt(i2)) {
                    return false;
                }
            }
            return true;
        }
        return sparseBooleanArray2.equals(sparseBooleanArray);
    }

    @Override
    public final int hashCode() {
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        SparseBooleanArray sparseBooleanArray = this.checkedItems;
        if (sdkInt < 24) {
            // The hash is seeded with the size, then h = 31h + key for each key. For example, keys
            // {2, 5} give 2, then 64, then 1989.
            int hashCode = sparseBooleanArray.size();
            for (int i2 = 0; i2 < sparseBooleanArray.size(); i2++) {
                hashCode = (hashCode * 31) + keyAt(i2);
            }
            return hashCode;
        }
        return sparseBooleanArray.hashCode();
    }
}
