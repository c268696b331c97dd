/*
 * Decodes little-endian binary tables in a FlatBuffers-style layout into one of three results,
 * chosen by kind. readHeader skips a two-byte header for kinds 0 and 1 before the body reaches
 * parseBody. Kind 0 yields a ContentRecord read from a nested table, or null. Kind 1 yields
 * TableData with a string map. Any other kind yields a Boolean. In every layout, a field slot
 * whose offset comes back as 0 is treated as absent, and its default (null or 0) is used.
 */
package renvolix;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import okio.BufferedSource;

public final class StoryDataLoader extends CachedDataLoader {
    // Selects which record layout is read from the buffer.
    public final int kind;

    /**
     * Always selects kind 2, the Boolean layout; only the application is passed to the superclass.
     */
    public StoryDataLoader(Application application, ContentPayload payload) {
        super(application);
        kind = 2;
    }

    /**
     * Kinds 0 and 1 pick those layouts; any other value falls through to the Boolean layout.
     */
    public StoryDataLoader(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public void readHeader(BufferedSource buffer) throws IOException {
        switch (kind) {
            case 0:
            case 1:
                buffer.readShort();
                break;
            default:
                break;
        }
    }

    @Override
    public final Object parseBody(ByteBuffer buffer) {
        switch (kind) {
            case 1: {
                BufferTable table = new StringTable2();
                // Sets the caller's ByteBuffer to little-endian, and the setting stays after this
                // call; the absolute reads below do not move its position.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int offset = buffer.position();
                // The int at the current position is the root table's offset from that position.
                // Example: position 0 holding 12 puts the table at byte 12.
                int rootOffset = buffer.getInt(offset);
                table.position = offset + rootOffset;
                table.buffer = buffer;

                // Slots used here: 4 is the subtitle, 6 is a short that is read and dropped, 8 is
                // the key/value vector, 10 is the title and 12 is the total.
                int fieldOffset = table.fieldOffset(4);
                String subtitle = null;
                if (fieldOffset != 0) {
                    int pos = table.position + fieldOffset;
                    subtitle = table.readString(pos);
                }

                fieldOffset = table.fieldOffset(6);
                if (fieldOffset != 0) {
                    ByteBuffer buf = table.buffer;
                    int pos = table.position + fieldOffset;
                    buf.getShort(pos);
                }

                fieldOffset = table.fieldOffset(8);
                // An absent vector gives length 0 and an empty map.
                int vectorLength = fieldOffset != 0 ? table.vectorLength(fieldOffset) : 0;
                HashMap map = new HashMap();
                for (int i = 0; i < vectorLength; i++) {
                    BufferTable elem = new StringTable2();
                    fieldOffset = table.fieldOffset(8);
                    if (fieldOffset != 0) {
                        int base = table.vectorStart(fieldOffset);
                        // Each vector element is a 4-byte offset, so element 2 sits 8 bytes past
                        // the vector start; indirect turns that offset into the element table's
                        // position.
                        base += i * 4;
                        int indirect = table.indirect(base);
                        ByteBuffer buf = table.buffer;
                        elem.position = indirect;
                        elem.buffer = buf;
                    } else {
                        elem = null;
                    }

                    fieldOffset = elem.fieldOffset(4);
                    String key = null;
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        key = elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(6);
                    String value = null;
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        value = elem.readString(pos);
                    }

                    // HashMap keeps the last value for a repeated key and accepts a null key or
                    // value when a slot is missing.
                    map.put(key, value);
                }

                fieldOffset = table.fieldOffset(10);
                String title = fieldOffset != 0 ? table.readString(table.position + fieldOffset) : null;

                fieldOffset = table.fieldOffset(12);
                // A missing total defaults to 0.
                int intVal = fieldOffset != 0 ? table.buffer.getInt(table.position + fieldOffset) : 0;

                fieldOffset = table.fieldOffset(6);
                if (fieldOffset != 0) {
                    ByteBuffer buf = table.buffer;
                    int pos = table.position + fieldOffset;
                    buf.getShort(pos);
                }

                TableData tableData = new TableData();
                tableData.entries = map;
                tableData.title = title;
                tableData.total = intVal;
                tableData.subtitle = subtitle;
                return tableData;
            }
            // Switch labels match by value, so this default, placed before case 0, still handles
            // only kinds other than 0 and 1.
            default: {
                BufferTable table = new StringTable2();
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int offset = buffer.position();
                int rootOffset = buffer.getInt(offset);
                table.position = offset + rootOffset;
                table.buffer = buffer;

                int fieldOffset = table.fieldOffset(6);
                int intVal = fieldOffset != 0 ? table.buffer.getInt(table.position + fieldOffset) : 0;
                // TRUE when the int in slot 6 is 0 or the slot is absent; any nonzero value gives
                // FALSE.
                Boolean result = (intVal == 0) ? Boolean.TRUE : Boolean.FALSE;
                return result;
            }
            case 0: {
                BufferTable table = new StringTable2();
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int offset = buffer.position();
                int rootOffset = buffer.getInt(offset);
                table.position = offset + rootOffset;
                table.buffer = buffer;

                BufferTable elem = new StringTable2();
                // Slot 10 of the root holds an offset to the nested record table; without it the
                // method returns null.
                int fieldOffset = table.fieldOffset(10);
                String extra = null;
                if (fieldOffset != 0) {
                    int base = table.position + fieldOffset;
                    int indirect = table.indirect(base);
                    ByteBuffer buf = table.buffer;
                    elem.position = indirect;
                    elem.buffer = buf;
                } else {
                    elem = null;
                }

                if (elem != null) {
                    fieldOffset = elem.fieldOffset(6);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    // Fields are read in slot order. Only these feed the record: 4 token, 8
                    // channel, 10 the long serverTime, 12 the short flags, 14 cl and 20
                    // referrerCl.
                    fieldOffset = elem.fieldOffset(4);
                    String title = null;
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        title = elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(8);
                    String subtitle = null;
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        subtitle = elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(10);
                    long longVal = 0;
                    if (fieldOffset != 0) {
                        longVal = elem.buffer.getLong(elem.position + fieldOffset);
                    }

                    fieldOffset = elem.fieldOffset(12);
                    int shortVal = 0;
                    if (fieldOffset != 0) {
                        // getShort sign-extends into the int, and the cast when the record is
                        // built restores the same 16 bits.
                        shortVal = elem.buffer.getShort(elem.position + fieldOffset);
                    }

                    fieldOffset = elem.fieldOffset(14);
                    String description = null;
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        description = elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(16);
                    if (fieldOffset != 0) {
                        ByteBuffer buf = elem.buffer;
                        int pos = elem.position + fieldOffset;
                        buf.getShort(pos);
                    }

                    fieldOffset = elem.fieldOffset(18);
                    if (fieldOffset != 0) {
                        ByteBuffer buf = elem.buffer;
                        int pos = elem.position + fieldOffset;
                        buf.getShort(pos);
                    }

                    fieldOffset = elem.fieldOffset(20);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        extra = elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(22);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(24);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(26);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(28);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(30);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(32);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(34);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(36);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(38);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    fieldOffset = elem.fieldOffset(40);
                    if (fieldOffset != 0) {
                        int pos = elem.position + fieldOffset;
                        elem.readString(pos);
                    }

                    ContentRecord record = new ContentRecord();
                    record.token = title;
                    record.channel = subtitle;
                    record.serverTime = longVal;
                    record.flags = (short) shortVal;
                    record.cl = description;
                    record.referrerCl = extra;
                    return record;
                }
                // Returned when the root has no record table.
                return null;
            }
        }
    }
}
