package cloud;

import com.google.flatbuffers.FlatBufferBuilder;
import renvolix.ProtoTable;

public final class ItemBuilder extends ProtoTable {
    public static int buildItem(FlatBufferBuilder builder, int flags, int count, int version) {
        builder.startTable(4);
        builder.addOffset(2, version, 0);
        builder.addInt(1, count, 0);
        builder.addOffset(0, flags, 0);
        builder.addBoolean(3, false, false);
        return builder.endTable();
    }
}
