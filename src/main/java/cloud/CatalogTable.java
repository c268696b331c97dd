package cloud;

import renvolix.ProtoTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CatalogTable extends ProtoTable {
    public static CatalogTable wrap(ByteBuffer byteBuffer) {
        CatalogTable o = new CatalogTable();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        o.offset = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
        o.buffer = byteBuffer;
        return o;
    }

    public final ItemTable getItem(int i) {
        ItemTable obj = new ItemTable();
        int offset2 = __offset(10);
        if (offset2 != 0) {
            return obj.init(__indirect(__vector(offset2) + (i * 4)), this.buffer);
        }
        return null;
    }

    public final String getName() {
        int offset2 = __offset(4);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final EntryTable getEntry(int i) {
        EntryTable obj = new EntryTable();
        int offset2 = __offset(12);
        if (offset2 != 0) {
            return obj.init(__indirect(__vector(offset2) + (i * 4)), this.buffer);
        }
        return null;
    }

    public final short getVersion() {
        int offset2 = __offset(6);
        if (offset2 != 0) {
            return this.buffer.getShort(this.offset + offset2);
        }
        return 0;
    }

    public final short getFlags() {
        int offset2 = __offset(8);
        if (offset2 != 0) {
            return this.buffer.getShort(this.offset + offset2);
        }
        return 0;
    }

    public final int getItemOffset() {
        int offset2 = __offset(10);
        if (offset2 != 0) {
            return __vector_len(offset2);
        }
        return 0;
    }

    public final int getEntryOffset() {
        int offset2 = __offset(12);
        if (offset2 != 0) {
            return __vector_len(offset2);
        }
        return 0;
    }

    public final int getId() {
        int offset2 = __offset(14);
        if (offset2 != 0) {
            return this.buffer.getInt(this.offset + offset2);
        }
        return 0;
    }

    public final long getTimestamp() {
        int offset2 = __offset(16);
        if (offset2 != 0) {
            return this.buffer.getLong(this.offset + offset2);
        }
        return 0;
    }
}
