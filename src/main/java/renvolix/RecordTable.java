package renvolix;

import java.nio.ByteBuffer;

public final class RecordTable extends TableBase {
    public RecordTable initAt(int offset, ByteBuffer buffer) {
        this.offset = offset;
        this.buffer = buffer;
        return this;
    }

    public String getFirstString() {
        int o = fieldOffset(4);
        return o != 0 ? readString(o + this.offset) : null;
    }

    public String getSecondString() {
        int o = fieldOffset(6);
        return o != 0 ? readString(o + this.offset) : null;
    }
}
