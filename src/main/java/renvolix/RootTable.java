package renvolix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends TableBase {
    public static RootTable fromBuffer(ByteBuffer buffer) {
        return fromBufferInto(buffer, new RootTable());
    }

    public static RootTable fromBufferInto(ByteBuffer buffer, RootTable target) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return target.initAt(
                buffer.getInt(buffer.position()) + buffer.position(),
                buffer);
    }

    public RootTable initAt(int offset, ByteBuffer buffer) {
        this.offset = offset;
        this.buffer = buffer;
        return this;
    }

    public String getRootString() {
        int o = fieldOffset(4);
        return o != 0 ? readString(o + this.offset) : null;
    }
}
