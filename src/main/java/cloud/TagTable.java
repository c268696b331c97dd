package cloud;

import com.google.flatbuffers.FlatBufferBuilder;
import renvolix.ProtoTable;

import java.nio.ByteBuffer;

public final class TagTable extends ProtoTable {
    public static int buildTag(FlatBufferBuilder builder, int labelOffset, int valueOffset) {
        builder.startTable(2);
        builder.addOffset(1, valueOffset, 0);
        builder.addOffset(0, labelOffset, 0);
        return builder.endTable();
    }

    public final TagTable init(int offset2, ByteBuffer buffer) {
        this.offset = offset2;
        this.buffer = buffer;
        return this;
    }

    public final String getLabel() {
        int offset2 = __offset(4);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }

    public final String getValue() {
        int offset2 = __offset(6);
        if (offset2 != 0) {
            return __string(this.offset + offset2);
        }
        return null;
    }
}
