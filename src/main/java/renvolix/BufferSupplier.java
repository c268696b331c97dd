/*
 * Supplies a new 8192-element array on every get call: a byte array when type is 0, and a char
 * array for any other value.
 */
package renvolix;

import java.util.function.Supplier;

public final class BufferSupplier implements Supplier {
    // 0 supplies byte buffers, anything else char buffers.
    public final int type;

    public BufferSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new byte[8192];
            default:
                return new char[8192];
        }
    }
}
