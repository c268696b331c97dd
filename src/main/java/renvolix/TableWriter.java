package renvolix;

public final class TableWriter extends BufferTable {

  public static int writeRecord(ProtoBuilder builder, int langIdx, int installSourceIdx, long time, short tzOffset, int identifierIdx, int appIdIdx, int pkgIdx, int pkgFlag, int sessionNameIdx, long pkgField1, long pkgField2, int busIdx, int rawSimIdx, int sdkInt, int statusFlags, byte saneFlag, int networkIdx, int simIdx, long simField1, long simField2, int carrierIdx, int localeTailIdx, int bootCount, int referrerIdx, int rawSim2Idx, int rawSim3Idx, int extraIdx, int notifChannelsIdx, int pushTokenIdx, int androidIdIdx) {
    builder.startObject(30);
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
  public static int writeIntVector(ProtoBuilder builder, int[] offsets) {
    builder.startVector(4, offsets.length, 4);
    for (int i = offsets.length - 1; i >= 0; i--) {
    builder.addOffset(offsets[i]);
    }
    return builder.endVector();
  }
  public static int writeOffsetVector(ProtoBuilder builder, int[] offsets) {
    builder.startVector(4, offsets.length, 4);
    for (int i = offsets.length - 1; i >= 0; i--) {
    builder.addOffset(offsets[i]);
    }
    return builder.endVector();
  }
  public static int writeStructVector(ProtoBuilder builder, int[] offsets) {
    builder.startVector(4, offsets.length, 4);
    for (int i = offsets.length - 1; i >= 0; i--) {
    builder.addOffset(offsets[i]);
    }
    return builder.endVector();
  }
  public static int endTable(ProtoBuilder builder) {
    return builder.endObject();
  }
  public static void putByteSlot15(ProtoBuilder builder, byte value) {
    builder.addByteField(15, value, 0);
  }

  public static void putIntSlot0(ProtoBuilder builder, int value) {
    builder.addOffsetField(0, value, 0);
  }

  public static void putLongSlot2(ProtoBuilder builder, long value) {
    builder.addLongField(2,value,0L);
  }

  public static void putShortSlot3(ProtoBuilder builder, short value) {
    builder.addShortField(3,value,0);
  }

  public static void putIntSlot1(ProtoBuilder builder, int value) {
    builder.addOffsetField(1, value, 0);
  }

  public static void putLongSlot9(ProtoBuilder builder, long value) {
    builder.addLongField(9,value,0L);
  }

  public static void putIntSlot4(ProtoBuilder builder, int value) {
    builder.addOffsetField(4, value, 0);
  }

  public static void putLongSlot10(ProtoBuilder builder, long value) {
    builder.addLongField(10,value,0L);
  }

  public static void putIntSlot5(ProtoBuilder builder, int value) {
    builder.addOffsetField(5, value, 0);
  }

  public static void putLongSlot18(ProtoBuilder builder, long value) {
    builder.addLongField(18,value,0L);
  }

  public static void putIntSlot6(ProtoBuilder builder, int value) {
    builder.addOffsetField(6, value, 0);
  }

  public static void putLongSlot19(ProtoBuilder builder, long value) {
    builder.addLongField(19,value,0L);
  }

  public static void putIntSlot7(ProtoBuilder builder, int value) {
    builder.addIntField(7, value, 0);
  }

  public static void putIntSlot8(ProtoBuilder builder, int value) {
    builder.addOffsetField(8, value, 0);
  }

  public static void putIntSlot11(ProtoBuilder builder, int value) {
    builder.addOffsetField(11, value, 0);
  }

  public static void putIntSlot12(ProtoBuilder builder, int value) {
    builder.addOffsetField(12, value, 0);
  }

  public static void putIntSlot13(ProtoBuilder builder, int value) {
    builder.addIntField(13, value, 0);
  }

  public static void putIntSlot14(ProtoBuilder builder, int value) {
    builder.addIntField(14, value, 0);
  }

  public static void putIntSlot16(ProtoBuilder builder, int value) {
    builder.addOffsetField(16, value, 0);
  }

  public static void putIntSlot17(ProtoBuilder builder, int value) {
    builder.addOffsetField(17, value, 0);
  }

  public static void putIntSlot20(ProtoBuilder builder, int value) {
    builder.addOffsetField(20, value, 0);
  }

  public static void putIntSlot21(ProtoBuilder builder, int value) {
    builder.addOffsetField(21, value, 0);
  }

  public static void putIntSlot22(ProtoBuilder builder, int value) {
    builder.addIntField(22, value, 0);
  }

  public static void putIntSlot23(ProtoBuilder builder, int value) {
    builder.addOffsetField(23, value, 0);
  }

  public static void putIntSlot24(ProtoBuilder builder, int value) {
    builder.addOffsetField(24, value, 0);
  }

  public static void putIntSlot25(ProtoBuilder builder, int value) {
    builder.addOffsetField(25, value, 0);
  }

  public static void putIntSlot26(ProtoBuilder builder, int value) {
    builder.addOffsetField(26, value, 0);
  }

  public static void putIntSlot27(ProtoBuilder builder, int value) {
    builder.addOffsetField(27, value, 0);
  }

  public static void putIntSlot28(ProtoBuilder builder, int value) {
    builder.addOffsetField(28, value, 0);
  }

  public static void putIntSlot29(ProtoBuilder builder, int value) {
    builder.addOffsetField(29, value, 0);
  }
}
