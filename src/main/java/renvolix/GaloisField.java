package renvolix;

/**
 * <p>This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.</p>
 */
public final class GaloisField {

  // Field with p = x^12 + x^5 + x^4 + x + 1 and g = 2
  public static final GaloisField FIELD_4096  = new GaloisField(0x1069, 4096, 1); // p = x^12 + x^5 + x^4 + x + 1
  // Field with p = x^10 + x^3 + 1 and g = 2
  public static final GaloisField FIELD_1024  = new GaloisField(0x409, 1024, 1); // p = x^10 + x^3 + 1
  // Field with p = x^6 + x + 1 and g = 2
  public static final GaloisField FIELD_64  = new GaloisField(0x43, 64, 1); // x^6 + x + 1
 // Field with p = x^4 + x + 1 and g = 2
  public static final GaloisField FIELD_16  = new GaloisField(0x13, 16, 1); // x^4 + x + 1
  // Field with p = x^8 + x^4 + x^3 + x^2 + 1 and g = 2
  public static final GaloisField FIELD_256_A = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  // Field with p = x^8 + x^5 + x^3 + x^2 + 1 and g = 2
  public static final GaloisField FIELD_256_B = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

  public final int primitive;
  public final int size;
  public final int generatorBase;
  public final int[] expTable;
  public final int[] logTable;
  public final GfPolynomial zeroPolynomial;

  /**
   * Create a representation of GF(size) using the given primitive polynomial.
   *
   * @param primitive irreducible polynomial whose coefficients are represented by
   *  the bits of an int, where the least-significant bit represents the constant
   *  coefficient
   * @param size the size of the field
   * @param b the generator base
   */
  public GaloisField(final int primitive, final int size, final int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    // The mask below uses size - 1, so size must be a power of two.
    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; the generator alpha is 2
      // Once x reaches size it has the field's full degree. XOR with the primitive reduces it, and
      // the mask keeps it below size. In GF(16), 8 << 1 = 16, and 16 ^ 0x13 = 3.
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // This stops before size - 1 because expTable[size - 1] wraps back to 1. Including it would
    // overwrite logTable[1] = 0 with size - 1.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zeroPolynomial = new GfPolynomial(this, new int[]{0});
  }

  /**
   * Multiplies a and b.
   *
   * @param a first operand (coefficient)
   * @param b second operand (coefficient)
   * @return a * b (coefficient)
   */
  public final int multiply(final int a, final int b) {
    // Zero has no logarithm, so it is handled before the table lookups.
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size - 1 because alpha^(size-1) = 1. In GF(16), logs 10 and 9 give 19 %
    // 15 = 4.
    final int logAPlusLogB = (logTable[a] + logTable[b]) % (size - 1);
    return expTable[logAPlusLogB];
  }

  @Override
  public String toString() {
     return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }

}
