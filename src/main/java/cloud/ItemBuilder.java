package cloud;

import renvolix.ProtoBuilder;
import renvolix.ProtoTable;

public final class ItemBuilder extends ProtoTable {
    public static int buildItem(ProtoBuilder builder, int flags, int count, int version) {
        builder.startTable(4);
        builder.addInt(2, version, 0);
        builder.addSmallInt(1, count, 0);
        builder.addInt(0, flags, 0);
        builder.addBool(3, false, false);
        return builder.endTable();
    }
}
