package renvolix;

public final class ParsedEntry {

    public String key;

    public String primaryText;

    public String secondaryText;

    public final int type;

    public final long timestamp;

    public ParsedEntry(StringTable2 table, String str, long j) {
        this.key = "";
        this.primaryText = "";
        this.secondaryText = "";
        int b = table.fieldOffset(4);
        this.primaryText = b != 0 ? table.readString(b + table.position) : null;
        int b2 = table.fieldOffset(6);
        this.secondaryText = b2 != 0 ? table.readString(b2 + table.position) : null;
        int b3 = table.fieldOffset(8);
        this.type = b3 != 0 ? (int) table.buffer.get(b3 + table.position) : 0;
        this.timestamp = j;
        this.key = str;
    }
}
