/*
 * Reads a small table of two strings and a byte flag from a FlatBuffers-style buffer; wrap sets
 * the position and buffer, and each getter returns null or 0 when its field is absent.
 * EntryTable2.getChild hands these out.
 */
package cloud;

import renvolix.BufferTable;

import java.nio.ByteBuffer;

public final class SmallRecord extends BufferTable {
    public final SmallRecord wrap(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final String getName() {
        int fieldOffset = offset(4);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    public final String getLabel() {
        int fieldOffset = offset(6);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    public final byte getFlag() {
        int fieldOffset = offset(8);
        if (fieldOffset != 0) {
            return this.buffer.get(this.position + fieldOffset);
        }
        return 0;
    }
}
