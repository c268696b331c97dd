package renvolix;

/** A FlatBuffers table read through fieldOffset and readString. */
public class TableBase extends ProtoTable {
    protected int fieldOffset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    protected String readString(int o) {
        return __string(o);
    }
}
