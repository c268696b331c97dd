package cloud;

import renvolix.ProtoTable;

import java.nio.ByteBuffer;

public final class ItemTable extends ProtoTable {
    public final ItemTable init(int offset2, ByteBuffer buffer) {
        this.offset = offset2;
        this.buffer = buffer;
        return this;
    }

    public final String getName() {
        int offset2 = __offset(4);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final int getCount() {
        int offset2 = __offset(6);
        if (offset2 != 0) {
            return this.buffer.getInt(this.offset + offset2);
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

    public final String getType() {
        int offset2 = __offset(10);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getLabel() {
        int offset2 = __offset(12);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final int getSize() {
        int offset2 = __offset(14);
        if (offset2 != 0) {
            return this.buffer.getInt(this.offset + offset2);
        }
        return 0;
    }

    public final String getHash() {
        int offset2 = __offset(16);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getOwner() {
        int offset2 = __offset(18);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getUrl() {
        int offset2 = __offset(20);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getMime() {
        int offset2 = __offset(22);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getEtag() {
        int offset2 = __offset(24);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getDetail() {
        int offset2 = __offset(26);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getSource() {
        int offset2 = __offset(28);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getTag() {
        int offset2 = __offset(30);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getNote() {
        int offset2 = __offset(32);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getExtra() {
        int offset2 = __offset(34);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getKey() {
        int offset2 = __offset(36);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getValue() {
        int offset2 = __offset(38);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final int getRevision() {
        int offset2 = __offset(40);
        if (offset2 != 0) {
            return this.buffer.getInt(this.offset + offset2);
        }
        return 0;
    }
}
