package renvolix;

import com.garrilia.story.android.StringDecoder;

public interface SelectionListener {
    /**
     * Called after the item at {@code index} was cleared or removed.
     *
     * @param index       position of the cleared or removed item
     * @param sectionSize number of items that are still selected
     */
    void onSelectionChanged(int index, int sectionSize);

    void onClipChanged(int type, boolean needSwitch, int position, boolean refresh);

    void onStateChanged(boolean isNext);

    void onItemSelected(int index);

    final class DefaultImpls {
        /**
         * Calls {@link SelectionListener#onClipChanged}, using {@code false} for
         * {@code refresh} when bit 8 of {@code mask} is set.
         */
        public static void onClipChanged$default(SelectionListener selectionListener, int type, boolean needSwitch, int position, boolean refresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            } else {
                selectionListener.onClipChanged(type, needSwitch, position, (mask & 8) != 0 ? false : refresh);
            }
        }
    }
}
