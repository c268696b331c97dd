package cloud;

import com.google.flatbuffers.FlatBufferBuilder;
import renvolix.ProtoTable;

public final class RecordBuilder extends ProtoTable {
    public static int buildRecord(FlatBufferBuilder builder, int entryOffset, long seq, short opcode, int headerOffset, int nameOffset, int fingerprintOffset, int labelOffset, int valueOffset, int infoOffset, long startTime, long endTime, int attrVectorOffset, int uidOffset, int pidOffset, int tagOffset, int extraOffset, int binaryOffset, int imagePath, int voiceMessageId, int audioPath, int conversationId, int relatedMessageId, int status, int quotedMessageId, int memoryOffset, int mediaDuration, int mediaSize) {
        builder.startTable(28);
        builder.addLong(11, endTime, 0L);
        builder.addLong(10, startTime, 0L);
        builder.addLong(2, seq, 0L);
        builder.addOffset(27, mediaSize, 0);
        builder.addOffset(26, mediaDuration, 0);
        builder.addOffset(25, memoryOffset, 0);
        builder.addOffset(24, quotedMessageId, 0);
        builder.addOffset(23, status, 0);
        builder.addOffset(22, relatedMessageId, 0);
        builder.addOffset(21, conversationId, 0);
        builder.addOffset(20, audioPath, 0);
        builder.addOffset(19, voiceMessageId, 0);
        builder.addInt(18, imagePath, 0);
        builder.addInt(17, binaryOffset, 0);
        builder.addOffset(16, extraOffset, 0);
        builder.addOffset(15, tagOffset, 0);
        builder.addOffset(14, pidOffset, 0);
        builder.addOffset(13, uidOffset, 0);
        builder.addOffset(12, attrVectorOffset, 0);
        builder.addOffset(9, infoOffset, 0);
        builder.addInt(8, valueOffset, 0);
        builder.addOffset(7, labelOffset, 0);
        builder.addOffset(6, fingerprintOffset, 0);
        builder.addOffset(5, nameOffset, 0);
        builder.addOffset(4, headerOffset, 0);
        builder.addOffset(1, 0, 0);
        builder.addOffset(0, entryOffset, 0);
        builder.addShort(3, opcode, 0);
        return builder.endTable();
    }

    public static int createIdVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    // Builds a vector holding only the first element of data.
    public static int createSingleVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, 1, 4);
        for (int i = 0; i >= 0; i--) {
            builder.addOffset(data[0]);
        }
        return builder.endVector();
    }

    public static int createTagVector(FlatBufferBuilder builder, int[] offset) {
        builder.startVector(4, offset.length, 4);
        for (int i = offset.length - 1; i >= 0; i--) {
            builder.addOffset(offset[i]);
        }
        return builder.endVector();
    }
}
