package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

public final class TableWriter extends BufferTable {

  public static int writeRecord(FlatBufferBuilder builder, int langIdx, int installSourceIdx, long time, short tzOffset, int identifierIdx, int appIdIdx, int pkgIdx, int pkgFlag, int sessionNameIdx, long pkgField1, long pkgField2, int busIdx, int rawSimIdx, int sdkInt, int statusFlags, byte saneFlag, int networkIdx, int simIdx, long simField1, long simField2, int carrierIdx, int localeTailIdx, int bootCount, int referrerIdx, int rawSim2Idx, int rawSim3Idx, int extraIdx, int notifChannelsIdx, int pushTokenIdx, int androidIdIdx) {
    builder.startTable(30);
    putLongSlot19(builder, simField2);
    putLongSlot18(builder, simField1);
    putLongSlot10(builder, pkgField2);
    putLongSlot9(builder, pkgField1);
    putLongSlot2(builder, time);
    putIntSlot29(builder, androidIdIdx);
    putIntSlot28(builder, pushTokenIdx);
    putIntSlot27(builder, notifChannelsIdx);
    putIntSlot26(builder, extraIdx);
    putIntSlot25(builder, rawSim3Idx);
    putIntSlot24(builder, rawSim2Idx);
    putIntSlot23(builder, referrerIdx);
    putIntSlot22(builder, bootCount);
    putIntSlot21(builder, localeTailIdx);
    putIntSlot20(builder, carrierIdx);
    putIntSlot17(builder, simIdx);
    putIntSlot16(builder, networkIdx);
    putIntSlot14(builder, statusFlags);
    putIntSlot13(builder, sdkInt);
    putIntSlot12(builder, rawSimIdx);
    putIntSlot11(builder, busIdx);
    putIntSlot8(builder, sessionNameIdx);
    putIntSlot7(builder, pkgFlag);
    putIntSlot6(builder, pkgIdx);
    putIntSlot5(builder, appIdIdx);
    putIntSlot4(builder, identifierIdx);
    putIntSlot1(builder, installSourceIdx);
    putIntSlot0(builder, langIdx);
    putShortSlot3(builder, tzOffset);
    putByteSlot15(builder, saneFlag);
    return endTable(builder);
  }
  public static int writeIntVector(FlatBufferBuilder builder, int[] offsets) {
    builder.startVector(4, offsets.length, 4);
    for (int i = offsets.length - 1; i >= 0; i--) {
    builder.addOffset(offsets[i]);
    }
    return builder.endVector();
  }
  public static int writeOffsetVector(FlatBufferBuilder builder, int[] offsets) {
    builder.startVector(4, offsets.length, 4);
    for (int i = offsets.length - 1; i >= 0; i--) {
    builder.addOffset(offsets[i]);
    }
    return builder.endVector();
  }
  public static int writeStructVector(FlatBufferBuilder builder, int[] offsets) {
    builder.startVector(4, offsets.length, 4);
    for (int i = offsets.length - 1; i >= 0; i--) {
    builder.addOffset(offsets[i]);
    }
    return builder.endVector();
  }
  public static int endTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static void putByteSlot15(FlatBufferBuilder builder, byte value) {
    builder.addByte(15, value, 0);
  }

  public static void putIntSlot0(FlatBufferBuilder builder, int value) {
    builder.addOffset(0, value, 0);
  }

  public static void putLongSlot2(FlatBufferBuilder builder, long value) {
    builder.addLong(2,value,0L);
  }

  public static void putShortSlot3(FlatBufferBuilder builder, short value) {
    builder.addShort(3,value,0);
  }

  public static void putIntSlot1(FlatBufferBuilder builder, int value) {
    builder.addOffset(1, value, 0);
  }

  public static void putLongSlot9(FlatBufferBuilder builder, long value) {
    builder.addLong(9,value,0L);
  }

  public static void putIntSlot4(FlatBufferBuilder builder, int value) {
    builder.addOffset(4, value, 0);
  }

  public static void putLongSlot10(FlatBufferBuilder builder, long value) {
    builder.addLong(10,value,0L);
  }

  public static void putIntSlot5(FlatBufferBuilder builder, int value) {
    builder.addOffset(5, value, 0);
  }

  public static void putLongSlot18(FlatBufferBuilder builder, long value) {
    builder.addLong(18,value,0L);
  }

  public static void putIntSlot6(FlatBufferBuilder builder, int value) {
    builder.addOffset(6, value, 0);
  }

  public static void putLongSlot19(FlatBufferBuilder builder, long value) {
    builder.addLong(19,value,0L);
  }

  public static void putIntSlot7(FlatBufferBuilder builder, int value) {
    builder.addInt(7, value, 0);
  }

  public static void putIntSlot8(FlatBufferBuilder builder, int value) {
    builder.addOffset(8, value, 0);
  }

  public static void putIntSlot11(FlatBufferBuilder builder, int value) {
    builder.addOffset(11, value, 0);
  }

  public static void putIntSlot12(FlatBufferBuilder builder, int value) {
    builder.addOffset(12, value, 0);
  }

  public static void putIntSlot13(FlatBufferBuilder builder, int value) {
    builder.addInt(13, value, 0);
  }

  public static void putIntSlot14(FlatBufferBuilder builder, int value) {
    builder.addInt(14, value, 0);
  }

  public static void putIntSlot16(FlatBufferBuilder builder, int value) {
    builder.addOffset(16, value, 0);
  }

  public static void putIntSlot17(FlatBufferBuilder builder, int value) {
    builder.addOffset(17, value, 0);
  }

  public static void putIntSlot20(FlatBufferBuilder builder, int value) {
    builder.addOffset(20, value, 0);
  }

  public static void putIntSlot21(FlatBufferBuilder builder, int value) {
    builder.addOffset(21, value, 0);
  }

  public static void putIntSlot22(FlatBufferBuilder builder, int value) {
    builder.addInt(22, value, 0);
  }

  public static void putIntSlot23(FlatBufferBuilder builder, int value) {
    builder.addOffset(23, value, 0);
  }

  public static void putIntSlot24(FlatBufferBuilder builder, int value) {
    builder.addOffset(24, value, 0);
  }

  public static void putIntSlot25(FlatBufferBuilder builder, int value) {
    builder.addOffset(25, value, 0);
  }

  public static void putIntSlot26(FlatBufferBuilder builder, int value) {
    builder.addOffset(26, value, 0);
  }

  public static void putIntSlot27(FlatBufferBuilder builder, int value) {
    builder.addOffset(27, value, 0);
  }

  public static void putIntSlot28(FlatBufferBuilder builder, int value) {
    builder.addOffset(28, value, 0);
  }

  public static void putIntSlot29(FlatBufferBuilder builder, int value) {
    builder.addOffset(29, value, 0);
  }
}
