package renvolix;

public final class FilterItem {
    public final String filterName;

    public final int displayName;

    public FilterItem(String filterName, int displayName, int defaults) {
        int value;
        if ((defaults & 2) != 0) {
            value = -1;
        } else {
            value = displayName;
        }

        this.filterName = filterName;
        this.displayName = value;
    }

    public final boolean equals(Object other) {
        boolean equal;
        if (this == other) {
            equal = true;
        } else if (other instanceof FilterItem) {
            FilterItem item = (FilterItem)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.filterName, item.filterName) && this.displayName == item.displayName) {
                equal = true;
            } else {
                equal = false;
            }
        } else {
            equal = false;
        }

        return equal;
    }

    public final int hashCode() {
        return (this.filterName.hashCode() * 31 + this.displayName) * 31 + (-1);
    }

    public final String toString() {
        return "FilterItem(filterName=" + this.filterName + ", displayName=" + this.displayName + ", filterIcon=-1)";
    }
}
