package renvolix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TableReader extends BufferTable {
  public static TableReader parseRoot(ByteBuffer data) {
    return initRoot(data, new TableReader());
  }
  public static TableReader initRoot(ByteBuffer data, TableReader table) {
    data.order(ByteOrder.LITTLE_ENDIAN);
    return table.initTable(data.getInt(data.position()) + data.position(), data);
  }
  public RecordTable getEntry(int index) { return getEntry(new RecordTable(), index); }
  public RecordTable getEntry(RecordTable record, int index) {
    int cd8 = fieldOffset(8); return cd8 != 0 ? record.initAt(indirect(vectorStart(cd8) + index * 4), buffer) : null;
  }
  public TableReader initTable(int tablePosition, ByteBuffer data) {
    position = tablePosition;
    buffer = data;
    return this;
  }

  public String getName() { int cd4 = fieldOffset(4); return cd4 != 0 ? readString(cd4 + position) : null; }
  public short getStatus() { int cd6 = fieldOffset(6); return cd6 != 0 ? (short)buffer.getShort(cd6 + position) : 0; }
  public int getCount() { int cd8 = fieldOffset(8); return cd8 != 0 ? vectorLength(cd8) : 0; }
  public String getMessage() { int cd10 = fieldOffset(10); return cd10 != 0 ? readString(cd10 + position) : null; }
  public int getTimestamp() { int cd12 = fieldOffset(12); return cd12 != 0 ? (int)buffer.getInt(cd12 + position) : 0; }
}
