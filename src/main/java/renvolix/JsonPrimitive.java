/*
 * Holds one JSON scalar as a Boolean, a Number or a String; setValue turns a Character into a
 * one-character String. The getters convert between these forms: a String read as a number becomes
 * a LazyNumber, and numbers and booleans read as strings use toString. equals and hashCode compare
 * integral numbers by their long value and other numbers by their double value, so an Integer 5
 * and a Long 5 are equal and hash alike. The no-argument constructor leaves value null.
 */
package renvolix;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    public static final Class<?>[] PRIMITIVE_TYPES = {Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    public Object value;

    /**
     * Integral means BigInteger, Long, Integer, Short or Byte; a Float, a Double or any non-number
     * is not integral.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        boolean integral = true;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        if (!(number instanceof BigInteger) && !(number instanceof Long) && !(number instanceof Integer) && !(number instanceof Short) && !(number instanceof Byte)) {
            integral = false;
        }
        return integral;
    }

    public final boolean getAsBoolean() {
        Object obj = this.value;
        if (obj instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        // Other values are parsed as text, so only a case-insensitive "true" gives true, and a
        // null value gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public final Number getAsNumber() {
        Object obj = this.value;
        if (obj instanceof String) {
            return new LazyNumber((String) this.value);
        }
        // A Boolean value makes this cast throw ClassCastException.
        return (Number) obj;
    }

    @Override
    public final String getAsString() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return getAsNumber().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        return (String) obj;
    }

    @Override
    public final int getAsInt() {
        if (this.value instanceof Number) {
            // intValue narrows, so a Long 4294967297 gives 1.
            return getAsNumber().intValue();
        }
        // A non-numeric string, including one from a Boolean, makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(getAsString());
    }

    @Override
    public final int hashCode() {
        long bits;
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            bits = getAsNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            bits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // The high and low 32 bits are folded with XOR, so Long 5 hashes to 5. doubleToLongBits
        // gives every NaN one bit pattern, which matches equals treating NaN as equal to NaN.
        return (int) (bits ^ (bits >>> 32));
    }

    public JsonPrimitive(Boolean bool) {
        setValue(bool);
    }

    public JsonPrimitive(Number number) {
        setValue(number);
    }

    public JsonPrimitive(String str) {
        setValue(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            return jsonPrimitive.value == null;
        }
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        }
        Object obj2 = this.value;
        if (!(obj2 instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
            // When either side is not a number, the raw values' equals decides, so the String "1"
            // differs from the Integer 1.
            return obj2.equals(jsonPrimitive.value);
        }
        double doubleValue = getAsNumber().doubleValue();
        double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
        // Non-integral numbers compare as doubles, so Float 0.5 equals Double 0.5; NaN is taken as
        // equal to NaN, though == is false for it.
        if (doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2))) {
            return true;
        }
        return false;
    }

    public final void setValue(Object obj) {
        boolean supported;
        if (obj instanceof Character) {
            this.value = String.valueOf(((Character) obj).charValue());
            return;
        }
        if (!(obj instanceof Number) && !(obj instanceof String)) {
            // A null argument passes none of the instanceof tests and throws NullPointerException
            // here.
            Class<?> cls = obj.getClass();
            Class<?>[] clsArr = PRIMITIVE_TYPES;
            int i = 0;
            while (true) {
                // 16 is the length of PRIMITIVE_TYPES; a class assignable to any entry passes, and
                // the outcome goes to StringUtils3.checkArgument before value is set.
                if (i >= 16) {
                    supported = false;
                    break;
                } else if (clsArr[i].isAssignableFrom(cls)) {
                    supported = true;
                    break;
                } else {
                    i++;
                }
            }
        } else {
            supported = true;
        }
        StringUtils3.checkArgument(supported);
        this.value = obj;
    }

    public JsonPrimitive() {
    }
}
