/*
 * Reads one table from a FlatBuffers-style buffer through accessors inherited from BufferTable.
 * wrap sets the table's start position and buffer, and each getter then looks up its field's
 * vtable slot, returning 0 or null when offset() reports the field absent. The table holds a
 * string key, an int id, a short kind, a long timestamp, an int vector and a vector of child
 * tables read as SmallRecord.
 */
package cloud;

import renvolix.BufferTable;

import java.nio.ByteBuffer;

public final class EntryTable2 extends BufferTable {


    /**
     * 读取字段 6 的整数数组中索引为 i 的元素
     */
    public final int getValueAt(int i) {
        int fieldOffset = offset(6);
        if (fieldOffset != 0) {
            // Elements are 4-byte ints, so index 3 is read at vectorStart + 12; nothing checks
            // bounds, so i must stay below getCount().
            return this.buffer.getInt(vectorStart(fieldOffset) + (i * 4));
        }
        return 0;
    }

    /**
     * Must be called before any getter, because every read is relative to position within buffer.
     */
    public final EntryTable2 wrap(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final String getKey() {
        int fieldOffset = offset(4);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    /**
     * 字段 6 的数组长度
     *
     * @return int
     */
    public final int getCount() {
        int fieldOffset = offset(6);
        if (fieldOffset != 0) {
            return vectorLength(fieldOffset);
        }
        return 0;
    }

    public final SmallRecord getChild(int i) {
        SmallRecord childFlags = new SmallRecord();
        int fieldOffset = offset(12);
        if (fieldOffset != 0) {
            // indirect follows the 4-byte offset stored in slot i to the child table; a new
            // SmallRecord is made on every call.
            return childFlags.wrap(indirect(vectorStart(fieldOffset) + (i * 4)), this.buffer);
        }
        return null;
    }

    public final int getId() {
        int fieldOffset = offset(8);
        if (fieldOffset != 0) {
            return this.buffer.getInt(this.position + fieldOffset);
        }
        return 0;
    }

    public final short getKind() {
        int fieldOffset = offset(10);
        if (fieldOffset != 0) {
            return this.buffer.getShort(this.position + fieldOffset);
        }
        return 0;
    }

    /**
     * 字段 12 的子表数组长度
     */
    public final int getLength() {
        int fieldOffset = offset(12);
        if (fieldOffset != 0) {
            return vectorLength(fieldOffset);
        }
        return 0;
    }

    public final long getTimestamp() {
        int fieldOffset = offset(14);
        if (fieldOffset != 0) {
            return this.buffer.getLong(this.position + fieldOffset);
        }
        return 0;
    }
}
