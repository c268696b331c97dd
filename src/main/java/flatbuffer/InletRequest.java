package flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** The own-ads strategy request as a FlatBuffers table: one string, the request's JSON parameters. */
public final class InletRequest extends Table {

    public static int createInletRequest(FlatBufferBuilder builder, int requestDataOffset) {
        builder.startTable(1);
        builder.addOffset(0, requestDataOffset, 0);
        return builder.endTable();
    }
}
