/*
 * Plain mutable holder with public fields and no methods; offsets starts null, both cursor
 * coordinates start at zero and the pending list starts empty.
 */
package renvolix;

import java.util.ArrayList;

public final class LayoutCursor {
    public LayoutOwner owner;
    public boolean wrapped;
    public int depth;
    public int startOffset;
    public int endOffset;
    public int columnCount;
    public int lineCount;
    public int[] offsets = null;
    public int cursorX = 0;
    public int cursorY = 0;
    public final ArrayList pending = new ArrayList<>();
}
