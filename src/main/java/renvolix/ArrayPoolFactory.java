/*
 * Describes one of two primitive array kinds for a pooling scheme: type 0 works with byte arrays,
 * and any other type works with int arrays.
 */
package renvolix;

public final class ArrayPoolFactory implements ArrayTypeAdapter {

    public final int type;

    public ArrayPoolFactory(int type) {
        super();
        this.type = type;
    }

    /**
     * Gives the bytes per element: 1 for a byte array, 4 for an int array.
     */
    @Override
    public final int size() {
        switch (type) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Returns the given array's length; if the object does not match this type, the cast throws
     * ClassCastException.
     */
    @Override
    public final int indexOf(Object obj) {
        switch (type) {
            case 0: {
                return ((byte[]) obj).length;
            }
        }
        return ((int[]) obj).length;
    }

    @Override
    public final String getTag() {
        switch (type) {
            case 0:
                return "ByteArrayPool";
        }
        return "IntegerArrayPool";
    }

    @Override
    public final Object newArray(int size) {
        switch (type) {
            case 0: {
                return new byte[size];
            }
        }
        return new int[size];
    }
}
