package cloud;

import renvolix.ProtoTable;

import java.nio.ByteBuffer;

public final class EntryTable extends ProtoTable {
    public final EntryTable init(int offset2, ByteBuffer buffer) {
        this.offset = offset2;
        this.buffer = buffer;
        return this;
    }

    public final TagTable getChild(int i) {
        TagTable obj = new TagTable();
        int offset2 = __offset(22);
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

    public final byte getKind() {
        int offset2 = __offset(6);
        if (offset2 != 0) {
            return this.buffer.get(this.offset + offset2);
        }
        return 0;
    }

    public final String getPath() {
        int offset2 = __offset(8);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getAlias() {
        int offset2 = __offset(10);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final int getSize() {
        int offset2 = __offset(12);
        if (offset2 != 0) {
            return this.buffer.getInt(this.offset + offset2);
        }
        return 0;
    }

    public final String getHeader() {
        int offset2 = __offset(14);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getFooter() {
        int offset2 = __offset(16);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final long getTime() {
        int offset2 = __offset(18);
        if (offset2 != 0) {
            return this.buffer.getLong(this.offset + offset2);
        }
        return 0;
    }

    public final int getFlags() {
        int offset2 = __offset(20);
        if (offset2 != 0) {
            return this.buffer.getInt(this.offset + offset2);
        }
        return 0;
    }

    public final int getChildCount() {
        int offset2 = __offset(22);
        if (offset2 != 0) {
            return __vector_len(offset2);
        }
        return 0;
    }

    public final String getNote() {
        int offset2 = __offset(24);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }
}
