/*
 * Entry point for reading a FlatBuffers-style buffer. getRootAsRecord locates the root table, and
 * its getters read scalar and string fields or hand out EntryTable2 and RecordTable views over the
 * vectors at slots 14 and 18. getOffset and getTotal give the lengths of those vectors, and absent
 * fields yield 0 or null.
 */
package cloud;

import renvolix.BufferTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends BufferTable {

    /**
     * 从缓冲区当前位置读取根表，缓冲区会被设为小端序
     */
    public static RootTable getRootAsRecord(ByteBuffer byteBuffer) {
        RootTable record = new RootTable();
        // This changes the caller's buffer byte order too, since the same buffer object is kept.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root table's offset relative to that position;
        // position 8 holding 24 puts the table at 32.
        record.position = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
        record.buffer = byteBuffer;
        return record;
    }

    public final EntryTable2 getEntry(int i) {
        EntryTable2 entry = new EntryTable2();
        int fieldOffset = offset(14);
        if (fieldOffset != 0) {
            // Each call makes a new EntryTable2 over the shared buffer; i must be below
            // getOffset(), as nothing checks it.
            return entry.wrap(indirect(vectorStart(fieldOffset) + (i * 4)), this.buffer);
        }
        return null;
    }

    public final String getKey() {
        int fieldOffset = offset(4);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    public final RecordTable getRecord(int i) {
        RecordTable record = new RecordTable();
        int fieldOffset = offset(18);
        if (fieldOffset != 0) {
            // i must be below getTotal(); the returned view shares this root's buffer.
            return record.wrap(indirect(vectorStart(fieldOffset) + (i * 4)), this.buffer);
        }
        return null;
    }

    public final short getVersion() {
        int fieldOffset = offset(6);
        if (fieldOffset != 0) {
            return this.buffer.getShort(this.position + fieldOffset);
        }
        return 0;
    }

    public final short getFlags() {
        int fieldOffset = offset(8);
        if (fieldOffset != 0) {
            return this.buffer.getShort(this.position + fieldOffset);
        }
        return 0;
    }


    public final int getSize() {
        int fieldOffset = offset(10);
        if (fieldOffset != 0) {
            return this.buffer.getInt(this.position + fieldOffset);
        }
        return 0;
    }

    public final String getName() {
        int fieldOffset = offset(12);
        if (fieldOffset != 0) {
            return readString(this.position + fieldOffset);
        }
        return null;
    }

    public final int getOffset() {
        int fieldOffset = offset(14);
        if (fieldOffset != 0) {
            return vectorLength(fieldOffset);
        }
        return 0;
    }

    public final long getTimestamp() {
        int fieldOffset = offset(16);
        if (fieldOffset != 0) {
            return this.buffer.getLong(this.position + fieldOffset);
        }
        return 0;
    }

    public final int getTotal() {
        int fieldOffset = offset(18);
        if (fieldOffset != 0) {
            return vectorLength(fieldOffset);
        }
        return 0;
    }
}
