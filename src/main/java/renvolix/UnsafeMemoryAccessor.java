/*
 * Reads and writes primitives at offsets inside a Java object through the Unsafe-based base class,
 * and refuses every operation on a raw memory address. Booleans and bytes go through MemoryUtil
 * byte helpers picked by MemoryUtil.bigEndian. Floats and doubles are turned into int or long bits
 * and handled by the base class's int and long accessors. Each method switches on mode, but both
 * arms of every switch do the same thing.
 */
package renvolix;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeBase {
    /**
     * Kept from construction and switched on everywhere, though no method behaves differently by
     * its value.
     */
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        switch (mode) {
            case 0:
                // Any nonzero byte reads as true, so a stored 2 still gives true.
                if (MemoryUtil.bigEndian) {
                    return MemoryUtil.getByteBigEndian(target, offset) != 0;
                }
                return MemoryUtil.getByteLittleEndian(target, offset) != 0;
            default:
                if (MemoryUtil.bigEndian) {
                    return MemoryUtil.getByteBigEndian(target, offset) != 0;
                }
                return MemoryUtil.getByteLittleEndian(target, offset) != 0;
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (mode) {
            case 0:
                if (MemoryUtil.bigEndian) {
                    // True is written as 1 and false as 0, which getBoolean reads back unchanged.
                    MemoryUtil.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override
    public final float getFloat(Object target, long offset) {
        switch (mode) {
            case 0:
                // Reads four bytes as an int and keeps the bit pattern: 0x3F800000 gives 1.0f.
                return Float.intBitsToFloat(getInt(target, offset));
            default:
                return Float.intBitsToFloat(getInt(target, offset));
        }
    }

    @Override
    public final double getDouble(Object target, long offset) {
        switch (mode) {
            case 0:
                // Same idea with eight bytes: 0x3FF0000000000000L gives 1.0.
                return Double.longBitsToDouble(getLong(target, offset));
            default:
                return Double.longBitsToDouble(getLong(target, offset));
        }
    }

    @Override
    public final byte getByte(Object target, long offset) {
        switch (mode) {
            case 0:
                // The byte comes from the little-endian helper unless MemoryUtil.bigEndian is set.
                if (!MemoryUtil.bigEndian) {
                    return MemoryUtil.getByteLittleEndian(target, offset);
                }
                return MemoryUtil.getByteBigEndian(target, offset);
            default:
                if (!MemoryUtil.bigEndian) {
                    return MemoryUtil.getByteLittleEndian(target, offset);
                }
                return MemoryUtil.getByteBigEndian(target, offset);
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (mode) {
            case 0:
                // floatToIntBits turns every NaN into one standard NaN pattern, so a NaN's exact
                // bits are not kept on write.
                putInt(target, offset, Float.floatToIntBits(value));
                return;
            default:
                putInt(target, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (mode) {
            case 0:
                // doubleToLongBits likewise writes every NaN as the one standard pattern.
                putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                putLong(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (mode) {
            case 0:
                // Picks the helper matching MemoryUtil.bigEndian, as the reads do.
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(target, offset, value);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(target, offset, value);
                    return;
                }
            default:
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(target, offset, value);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(target, offset, value);
                    return;
                }
        }
    }

    // Access by raw address is not supported here, only access relative to an object.
    @Override
    public final byte getByte(long address) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writing a byte to a raw address always throws.
     */
    @Override
    public final void putByte(long address, byte value) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Copying from an array to a raw address always throws.
     */
    @Override
    public final void copyMemory(byte[] source, long sourceIndex, long targetAddress, long length) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Reading a long from a raw address always throws.
     */
    @Override
    public final long getLong(long address) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Copying from a raw address into an array always throws.
     */
    @Override
    public final void copyMemory(long sourceAddress, byte[] target, long targetIndex, long length) {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Always false, which matches the address methods above that throw; checking it first avoids
     * those exceptions.
     */
    @Override
    public final boolean supportsAddressAccess() {
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
