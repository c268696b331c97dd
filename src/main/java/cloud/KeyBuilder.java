package cloud;

import renvolix.ProtoBuilder;
import renvolix.ProtoTable;

public final class KeyBuilder extends ProtoTable {
    public static int buildKey(ProtoBuilder builder, int keyOffset, int valueOffset) {
        builder.startTable(2);
        builder.addInt(1, valueOffset, 0);
        builder.addInt(0, keyOffset, 0);
        return builder.endTable();
    }
}
