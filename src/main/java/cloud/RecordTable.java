/*
 * Reads a record table from a FlatBuffers-style buffer. wrap fixes its start position and buffer,
 * then each getter looks up its vtable slot and returns null or 0 when the field is absent. The
 * table holds three strings, a vector of strings, a long timestamp and a byte of flags.
 */
package cloud;

import renvolix.BufferTable;

import java.nio.ByteBuffer;

public final class RecordTable extends BufferTable {
    /**
     * Must be called before any getter; the same object can read another table by wrapping again.
     */
    public final RecordTable wrap(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }


    //----------------------------------------------------------------------

    public final String getName() {
        int fieldOffset = offset(4);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    /**
     * 读取字段 10 的字符串数组中索引为 i 的元素
     *
     * @param i 索引
     * @return 字符串，字段不存在时为 null
     */
    public final String getNameAt(int i) {
        int fieldOffset = offset(10);
        if (fieldOffset != 0) {
            // Each vector element is a 4-byte offset to a string, so index 2 is read from
            // vectorStart + 8; i must be below getSize(), since nothing checks it.
            return readString(vectorStart(fieldOffset) + (i * 4));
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

    public final String getValue() {
        int fieldOffset = offset(8);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    /**
     * 字段 10 的数组长度
     *
     * @return 长度
     */
    public final int getSize() {
        int fieldOffset = offset(10);
        if (fieldOffset != 0) {
            return vectorLength(fieldOffset);
        }
        return 0;
    }

    public final long getTimestamp() {
        int fieldOffset = offset(12);
        if (fieldOffset != 0) {
            return this.buffer.getLong(this.position + fieldOffset);
        }
        return 0;
    }

    public final byte getFlags() {
        int fieldOffset = offset(14);
        if (fieldOffset != 0) {
            return this.buffer.get(this.position + fieldOffset);
        }
        return 0;
    }
}
