/*
 * Builds, once at class load, a map from Kotlin class references to serializer singletons. It
 * covers String, char, double, float, long, int, short, byte and boolean with their array types,
 * the unsigned long, int, short and byte types with their arrays, and Unit, ByteArrayHolder and
 * DurationConstants. capitalize is a separate helper that upper-cases the first character of a
 * string in a locale-independent way.
 */
package renvolix;

import kotlin.jvm.internal.ClassReference;

import java.util.Locale;
import kotlin.Unit;

public abstract class SerializerMap {
    /**
     * Typed as Object, so users must cast it to the map type AdjustStatusReporter.createMap
     * returns.
     */
    public static final Object serializers;

    static {
        // The array size must equal the number of pairs filled in below; an unfilled slot would
        // stay null and reach createMap.
        Pair2[] pair2Arr = new Pair2[27];
        // Each entry pairs a KClass made from a Java class with that type's serializer instance;
        // primitives use their primitive class such as char.class, not the boxed class.
        ClassReference kClass = Reflection.createKClass(String.class);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        pair2Arr[0] = new Pair2(kClass, stringSerializer);
        ClassReference kClass2 = Reflection.createKClass(char.class);
        CharSerializer charSerializer = CharSerializer.INSTANCE;
        pair2Arr[1] = new Pair2(kClass2, charSerializer);
        ClassReference kClass3 = Reflection.createKClass(char[].class);
        CharArraySerializer charArraySerializer = CharArraySerializer.INSTANCE;
        pair2Arr[2] = new Pair2(kClass3, charArraySerializer);
        ClassReference kClass4 = Reflection.createKClass(double.class);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        pair2Arr[3] = new Pair2(kClass4, doubleSerializer);
        ClassReference kClass5 = Reflection.createKClass(double[].class);
        pair2Arr[4] = new Pair2(kClass5, DoubleArraySerializer.INSTANCE);
        ClassReference kClass6 = Reflection.createKClass(float.class);
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        pair2Arr[5] = new Pair2(kClass6, floatSerializer);
        ClassReference kClass7 = Reflection.createKClass(float[].class);
        // This serializer is read from a lower-case instance field, unlike most others here, which
        // use INSTANCE.
        FloatArraySerializer floatArraySerializer = FloatArraySerializer.instance;
        pair2Arr[6] = new Pair2(kClass7, floatArraySerializer);
        ClassReference kClass8 = Reflection.createKClass(long.class);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        pair2Arr[7] = new Pair2(kClass8, longSerializer);
        ClassReference kClass9 = Reflection.createKClass(long[].class);
        LongArraySerializer longArraySerializer = LongArraySerializer.INSTANCE;
        pair2Arr[8] = new Pair2(kClass9, longArraySerializer);
        // Entries 9 to 18 cover the unsigned long, int and short types and their array types.
        ClassReference kClass10 = Reflection.createKClass(UnsignedLong.class);
        ULongSerializer uLongSerializer = ULongSerializer.INSTANCE;
        pair2Arr[9] = new Pair2(kClass10, uLongSerializer);
        ClassReference kClass11 = Reflection.createKClass(UnsignedLongArray.class);
        ULongArraySerializer uLongArraySerializer = ULongArraySerializer.INSTANCE;
        pair2Arr[10] = new Pair2(kClass11, uLongArraySerializer);
        ClassReference kClass12 = Reflection.createKClass(int.class);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        pair2Arr[11] = new Pair2(kClass12, intSerializer);
        ClassReference kClass13 = Reflection.createKClass(int[].class);
        IntArraySerializer intArraySerializer = IntArraySerializer.INSTANCE;
        pair2Arr[12] = new Pair2(kClass13, intArraySerializer);
        ClassReference kClass14 = Reflection.createKClass(UnsignedInt.class);
        UIntSerializer uIntSerializer = UIntSerializer.INSTANCE;
        pair2Arr[13] = new Pair2(kClass14, uIntSerializer);
        ClassReference kClass15 = Reflection.createKClass(UnsignedIntArray.class);
        // The unsigned int array type is served by IntArrayCodec rather than a class with a
        // serializer name.
        IntArrayCodec intArrayCodec = IntArrayCodec.INSTANCE;
        pair2Arr[14] = new Pair2(kClass15, intArrayCodec);
        ClassReference kClass16 = Reflection.createKClass(short.class);
        ShortSerializer shortSerializer = ShortSerializer.INSTANCE;
        pair2Arr[15] = new Pair2(kClass16, shortSerializer);
        ClassReference kClass17 = Reflection.createKClass(short[].class);
        ShortArrayCoder shortArrayCoder = ShortArrayCoder.INSTANCE;
        pair2Arr[16] = new Pair2(kClass17, shortArrayCoder);
        ClassReference kClass18 = Reflection.createKClass(UnsignedShort.class);
        UShortSerializer uShortSerializer = UShortSerializer.INSTANCE;
        pair2Arr[17] = new Pair2(kClass18, uShortSerializer);
        ClassReference kClass19 = Reflection.createKClass(UnsignedShortArray.class);
        ShortArrayCodec shortArrayCodec = ShortArrayCodec.INSTANCE;
        pair2Arr[18] = new Pair2(kClass19, shortArrayCodec);
        // byte is paired with ByteSerializer and byte[] with ByteArraySerializer2. The plain
        // ByteArraySerializer serves ByteArrayHolder at index 22.
        ClassReference kClass20 = Reflection.createKClass(byte.class);
        ByteSerializer byteSerializer = ByteSerializer.INSTANCE;
        pair2Arr[19] = new Pair2(kClass20, byteSerializer);
        ClassReference kClass21 = Reflection.createKClass(byte[].class);
        ByteArraySerializer2 byteArraySerializer2 = ByteArraySerializer2.INSTANCE;
        pair2Arr[20] = new Pair2(kClass21, byteArraySerializer2);
        ClassReference kClass22 = Reflection.createKClass(UnsignedByte.class);
        // The unsigned byte type maps to ByteConstants.INSTANCE.
        ByteConstants byteConstants = ByteConstants.INSTANCE;
        pair2Arr[21] = new Pair2(kClass22, byteConstants);
        ClassReference kClass23 = Reflection.createKClass(ByteArrayHolder.class);
        ByteArraySerializer byteArraySerializer = ByteArraySerializer.INSTANCE;
        pair2Arr[22] = new Pair2(kClass23, byteArraySerializer);
        ClassReference kClass24 = Reflection.createKClass(boolean.class);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        pair2Arr[23] = new Pair2(kClass24, booleanSerializer);
        ClassReference kClass25 = Reflection.createKClass(boolean[].class);
        BooleanArraySerializer booleanArraySerializer = BooleanArraySerializer.INSTANCE;
        pair2Arr[24] = new Pair2(kClass25, booleanArraySerializer);
        // Unit gets its own serializer entry at index 25, next to the primitive types.
        ClassReference kClass26 = Reflection.createKClass(Unit.class);
        UnitSerializer unitSerializer = UnitSerializer.INSTANCE;
        pair2Arr[25] = new Pair2(kClass26, unitSerializer);
        ClassReference kClass27 = Reflection.createKClass(DurationConstants.class);
        TypedProvider typedProvider = DurationConstants.instance;
        // The key is built from DurationConstants, but the value is DurationSerializer.INSTANCE,
        // not the typedProvider read just above.
        pair2Arr[26] = new Pair2(kClass27, DurationSerializer.INSTANCE);
        // All 27 pairs are handed over in index order to createMap, which builds the stored map.
        serializers = AdjustStatusReporter.createMap(pair2Arr);
    }

    /**
     * An empty string is returned as is. A first character that is not lower case is kept, so
     * "Abc" and "1ab" come back unchanged. Only the first character is ever changed and the rest
     * is appended untouched, so "hELLO" gives "HELLO".
     */
    public static final String capitalize(String s) {
        int length = s.length();
        String obj = s;
        if (length > 0) {
            StringBuilder sbS = new StringBuilder();
            char cCharAt = s.charAt(0);
            String strValueOf;
            if (Character.isLowerCase(cCharAt)) {
                // Uses Locale.ROOT so the result does not depend on the device language.
                strValueOf = String.valueOf(cCharAt).toUpperCase(Locale.ROOT);
                // Some characters upper-case to more than one character. Then the first is kept
                // and the rest are lowered, so "ßa" becomes "Ssa" rather than "SSa".
                if (strValueOf.length() > 1) {
                    // Character 329 is left out of that lowering and keeps its full upper-case
                    // expansion.
                    if (cCharAt != 329) {
                        char cCharAt2 = strValueOf.charAt(0);
                        String strSubstring = strValueOf.substring(1);
                        strSubstring.getClass();
                        strValueOf = cCharAt2 + strSubstring.toLowerCase(Locale.ROOT);
                    }
                } else {
                    // A single-character result is replaced by the title-case form, which differs
                    // from upper case for some digraph letters; for plain letters such as 'a' both
                    // give 'A'.
                    strValueOf = String.valueOf(Character.toTitleCase(cCharAt));
                }
            } else {
                strValueOf = String.valueOf(cCharAt);
            }
            // The original tail from index 1 follows the converted first character.
            sbS.append(strValueOf).append(s.substring(1));
            return sbS.toString();
        }
        return obj;
    }
}
