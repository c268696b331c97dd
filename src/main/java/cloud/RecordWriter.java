/*
 * Builds FlatBuffers objects with a FlatBufferBuilder: one 28-slot record table and three helpers
 * that each write a vector of 4-byte entries. Each method returns the builder offset of what it
 * wrote, which later objects use as a reference. Children and vectors must therefore be finished
 * before the record that points to them.
 */
package cloud;

import renvolix.BufferTable;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordWriter extends BufferTable {
    /**
     * 写入 28 个字段的表，参数名中的数字为字段序号；字段 1 固定写 0
     */
    public static int createRecord(FlatBufferBuilder protoBuilder, int field0, long field2, short field3, int field4, int field5,
                                   int field6, int field7, int field8, int field9, long field10, long field11, int field12, int field13, int field14, int field15, int field16, int field17,
                                   int field18, int field19, int field20, int field21, int field22, byte field23, int field24, int field25, int field26, int field27) {
        protoBuilder.startTable(28);
        // Fields are added widest first: longs, then 4-byte values, then the short and the byte,
        // which lets the builder pack them with little padding.
        protoBuilder.addLong(11, field11, 0);
        protoBuilder.addLong(10, field10, 0);
        protoBuilder.addLong(2, field2, 0);
        protoBuilder.addOffset(27, field27, 0);
        protoBuilder.addOffset(26, field26, 0);
        protoBuilder.addOffset(25, field25, 0);
        protoBuilder.addOffset(24, field24, 0);
        protoBuilder.addOffset(22, field22, 0);
        protoBuilder.addOffset(21, field21, 0);
        protoBuilder.addOffset(20, field20, 0);
        protoBuilder.addOffset(19, field19, 0);
        protoBuilder.addOffset(18, field18, 0);
        protoBuilder.addInt(17, field17, 0);
        protoBuilder.addOffset(16, field16, 0);
        protoBuilder.addOffset(15, field15, 0);
        protoBuilder.addInt(14, field14, 0);
        protoBuilder.addOffset(13, field13, 0);
        protoBuilder.addOffset(12, field12, 0);
        protoBuilder.addOffset(9, field9, 0);
        protoBuilder.addInt(8, field8, 0);
        protoBuilder.addOffset(7, field7, 0);
        protoBuilder.addOffset(6, field6, 0);
        protoBuilder.addOffset(5, field5, 0);
        protoBuilder.addOffset(4, field4, 0);
        // Adding 0 with a default of 0 means the builder leaves slot 1 out of the table unless it
        // forces defaults, so readers see the field as absent.
        protoBuilder.addOffset(1, 0, 0);
        protoBuilder.addOffset(0, field0, 0);
        protoBuilder.addShort(3, field3, 0);
        protoBuilder.addByte(23, field23, 0);
        return protoBuilder.endTable();
    }

    public static int createIntVector(FlatBufferBuilder protoBuilder, int[] values) {
        // Element size and alignment are both 4 bytes.
        protoBuilder.startVector(4, values.length, 4);
        // The builder writes back to front, so looping from the last index leaves values[0] first
        // in the finished vector; {7, 8, 9} is added as 9, 8, 7.
        for (int length = values.length - 1; length >= 0; length--) {
            protoBuilder.addOffset(values[length]);
        }
        return protoBuilder.endVector();
    }

    public static int createOffsetVector(FlatBufferBuilder protoBuilder, int[] values) {
        protoBuilder.startVector(4, values.length, 4);
        for (int length = values.length - 1; length >= 0; length--) {
            protoBuilder.addOffset(values[length]);
        }
        return protoBuilder.endVector();
    }

    public static int createIndexVector(FlatBufferBuilder protoBuilder, int[] values) {
        protoBuilder.startVector(4, values.length, 4);
        for (int length = values.length - 1; length >= 0; length--) {
            protoBuilder.addOffset(values[length]);
        }
        return protoBuilder.endVector();
    }
}
