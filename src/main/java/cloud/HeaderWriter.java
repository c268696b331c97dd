/*
 * Writes FlatBuffers data with a FlatBufferBuilder: a three-field header table and an int vector,
 * each returning the builder offset of what it wrote.
 */
package cloud;

import renvolix.BufferTable;
import com.google.flatbuffers.FlatBufferBuilder;

public final class HeaderWriter extends BufferTable {
    public static int createHeader(FlatBufferBuilder protoBuilder, int field0, int field1, int field2) {
        // field0 and field1 must be offsets of objects already finished in this builder, since
        // nothing else may be built while a table is open.
        protoBuilder.startTable(3);
        protoBuilder.addInt(2, field2, 0);
        protoBuilder.addOffset(1, field1, 0);
        protoBuilder.addOffset(0, field0, 0);
        return protoBuilder.endTable();
    }

    public static int createIntVector(FlatBufferBuilder protoBuilder, int[] values) {
        protoBuilder.startVector(4, values.length, 4);
        // elements are added back to front
        for (int length = values.length - 1; length >= 0; length--) {
            protoBuilder.addInt(values[length]);
        }
        return protoBuilder.endVector();
    }
}
