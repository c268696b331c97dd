package renvolix;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class LazyNumber extends Number {
  public final String value;

  public LazyNumber(String value) {
    this.value = value;
  }

  @Override public int intValue() {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      long longValue;
      try {
        longValue = Long.parseLong(value);
      } catch (NumberFormatException ignored) {
        return new BigDecimal(value).intValue();
      }
      return (int) longValue;
    }
  }

  @Override public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return new BigDecimal(value).longValue();
    }
  }

  @Override public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override public String toString() {
    return value;
  }

  private Object writeReplace() throws ObjectStreamException {
    return new BigDecimal(value);
  }

  @Override public int hashCode() {
    return value.hashCode();
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof LazyNumber) {
      LazyNumber other = (LazyNumber) obj;
      String otherValue = other.value;
      return (value == otherValue) || value.equals(otherValue);
    }
    return false;
  }
}
