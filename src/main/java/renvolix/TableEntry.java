package renvolix;

public final class TableEntry {
    public final String name;
    public int size;
    public final String valuesCsv;
    public long timestamp;
    public int flags;
    public long sizeBytes;

    public TableEntry(StringTable2 table) {
        int off = table.offset(4);
        this.name = off != 0 ? table.readString(off + table.position) : null;
        off = table.offset(8);
        this.size = off != 0 ? table.buffer.getInt(off + table.position) : 0;
        off = table.offset(10);
        this.flags = off != 0 ? table.buffer.getShort(off + table.position) : 0;
        off = table.offset(14);
        this.sizeBytes = off != 0 ? table.buffer.getLong(off + table.position) : 0;
        off = table.offset(6);
        int valCount = off != 0 ? table.vectorLength(off) : 0;
        StringBuilder valuesSb = new StringBuilder();
        for (int i = 0; i < valCount; i++) {
            if (valuesSb.length() > 0) {
                valuesSb.append(",");
            }
            off = table.offset(6);
            valuesSb.append(off != 0 ? table.buffer.getInt((i * 4) + table.vectorStart(off)) : 0);
        }
        this.valuesCsv = valuesSb.toString();
    }

    public TableEntry(int size, String name, int flags, String valuesCsv, long timestamp) {
        this.name = name;
        this.size = size;
        this.valuesCsv = valuesCsv;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    public TableEntry(String name) {
        this.name = name;
        this.valuesCsv = "";
    }
}
