/*
 * Pairs a dragging state with an x coordinate under value equality.
 */
package renvolix;

public final class DraggingStateData {

    public DraggingState draggingState;

    public float motionX;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DraggingStateData) {
                DraggingStateData other = (DraggingStateData) obj;
                // The state is compared by reference and the float with Float.compare, so NaN
                // equals NaN while 0.0f and -0.0f differ.
                if (this.draggingState != other.draggingState || Float.compare(this.motionX, other.motionX) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the state's hash, so draggingState must be non-null here.
        return Float.hashCode(this.motionX) + (this.draggingState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DraggingStateDataPair(draggingState=" + this.draggingState + ", motionX=" + this.motionX + ")";
    }
}
