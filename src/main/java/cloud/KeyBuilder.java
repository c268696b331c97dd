package cloud;

import com.google.flatbuffers.FlatBufferBuilder;
import renvolix.ProtoTable;

public final class KeyBuilder extends ProtoTable {
    public static int buildKey(FlatBufferBuilder builder, int keyOffset, int valueOffset) {
        builder.startTable(2);
        builder.addOffset(1, valueOffset, 0);
        builder.addOffset(0, keyOffset, 0);
        return builder.endTable();
    }
}
