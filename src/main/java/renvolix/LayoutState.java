/*
 * Holds the mutable state of one pass of a layout that fills flex lines: space left, current
 * position, pixel offset, scroll offset and last scroll delta. toString prints the fields with an
 * "m" prefix and always reports item direction 1.
 */
package renvolix;

public final class LayoutState {

	public int layoutDirection;
	public boolean stackFromEnd;
	public int available;
	public int position;
	public int offset;
	public int scrollingOffset;
	
	public int lastScrollDelta;
	public int flexLinePosition;

	public boolean lastLine;

	@Override
	public final String toString() {
		return "LayoutState{"
				+ "mAvailable=" + available
				+ ", mFlexLinePosition=" + flexLinePosition
				+ ", mPosition=" + position
				+ ", mOffset=" + offset
				+ ", mScrollingOffset=" + scrollingOffset
				+ ", mLastScrollDelta=" + lastScrollDelta
				+ ", mItemDirection=1"
				+ ", mLayoutDirection=" + layoutDirection
				+ '}';
	}

}
