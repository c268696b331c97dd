/*
 * Interface for an item that exposes visibility, focus, selection, lock, empty and active flags
 * plus an index and a count. A nested Callback carries the change notifications.
 */
package renvolix;

public interface Trackable {
    boolean isVisible ();

    boolean isFocused ();

    boolean isSelected ();

    boolean isLocked ();

    boolean isEmpty ();

    boolean isActive ();

    int getIndex ();

    int getCount ();

    /**
     * onLockChanged is overloaded with int or long pairs and triples, a single position, a Span, a
     * boolean, or nothing. Implementers must supply every overload.
     */
    interface Callback {
        void onSelectionChanged ( Trackable trackable );

        void onVisibilityChanged ( Trackable trackable, int visibility );

        void onVisibilityChanged ( Trackable trackable );

        void onLockChanged ( Trackable trackable, int start, int rightEnd, int leftEnd );

        void onLockChanged ( Trackable trackable, long start, long leftEnd );

        void onLockChanged ( Trackable trackable, Span startA );

        void onLockChanged ( Trackable trackable, int start, int leftEnd );

        void onLockChanged ( Trackable trackable, long start );

        void onLockChanged ( Trackable trackable, int start );

        void onLockChanged ( Trackable trackable, boolean wasEmpty );

        void onLockChanged ( Trackable trackable );

        void onIndexChanged ( Trackable trackable );

        void onCountChanged ( Trackable trackable );
    }
}
