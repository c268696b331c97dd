package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

/** The carrier part of a device report (DeviceUtils2.buildPayload) as a FlatBuffers table of four fields. */
public final class ReportEncoder {
    public static int encode(FlatBufferBuilder builder, int first, int second, int networkOperator, int simOperator) {
        builder.startTable(4);
        builder.addOffset(3, simOperator, 0);
        builder.addOffset(2, networkOperator, 0);
        builder.addInt(1, second, 0);
        builder.addInt(0, first, 0);
        return builder.endTable();
    }
}
