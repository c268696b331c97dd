package renvolix;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import okio.BufferedSource;

public class ConfigResponseParser extends CrcResponseParser {
  public ConfigResponseParser(Context context) {
    super(context);
  }

  @Override
  protected void readHeader(BufferedSource source) throws IOException {
    // skip short
    source.readShort();
  }

  @Override
  protected Object decode(ByteBuffer data) {
    return parseResponse(data);
  }

  protected ConfigResult parseResponse(ByteBuffer data) {
    TableReader table = TableReader.parseRoot(data);
    String identifier = table.getName();
    table.getStatus();
    int count = table.getCount();

    HashMap<String, String> entries = new HashMap<>();
    for (int i = 0; i < count; i++) {
      RecordTable record = table.getEntry(i);
      String key = record.getFirstString();
      String val = record.getSecondString();
      entries.put(key, val);
    }
    String message = table.getMessage();
    int timestamp = table.getTimestamp();
    return new ConfigResult(entries, message, timestamp, identifier, table.getStatus());
  }
}
