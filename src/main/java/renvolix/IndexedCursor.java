/*
 * Walks the elements of an ElementArray in order, handing out positions 0 up to size minus one and
 * then -1. Each position is formatted as a decimal string, and getElement parses that string back
 * to look up the element.
 */
package renvolix;

public final class IndexedCursor extends AbstractTreeCursor {
    public final ElementArray items;
    public int index;
    public final int size;

    public IndexedCursor(CursorContext context, ElementArray items) {
        super(context);
        this.items = items;
        // The size is read once at construction, so elements added to the content list later are
        // never visited.
        this.size = items.content.size();
        // Starting at -1 makes the first nextIndex call return 0.
        this.index = -1;
    }

    @Override // AbstractTreeCursor
    public final TreeElement getItems() {
        return this.items;
    }

    @Override // AbstractTreeCursor
    public final int nextIndex(ElementDescriptor descriptor) {
        // With size 3, successive calls return 0, 1 and 2, and then -1 on every later call; the
        // descriptor argument is ignored.
        if (this.index < this.size - 1) {
            int i = this.index + 1;
            this.index = i;
            return i;
        }
        return -1;
    }

    @Override // AbstractTreeCursor
    public final TreeElement getElement(String index) {
        return (TreeElement) this.items.content.get(Integer.parseInt(index));
    }

    @Override // AbstractTreeCursor
    public final String formatIndex(ElementDescriptor descriptor, int index) {
        return String.valueOf(index);
    }
}
