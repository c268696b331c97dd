/*
 * Polynomial over a GaloisField, stored as a coefficient array ordered from the highest power
 * down. coefficients[0] is the leading term and the last element is the constant. The constructor
 * strips leading zeros, so degree() equals the array length minus one, and the zero polynomial is
 * kept as the single-element array {0}. Addition XORs aligned coefficients; XOR undoes itself, so
 * the same method serves for both adding and subtracting. toString writes each nonzero term with
 * its coefficient shown as a power of a, taken from the field's log table.
 */
package renvolix;

public final class GfPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GfPolynomial(GaloisField field, int[] coefficients) {
        // An empty coefficient array is rejected through ThrowHelper3.
        if (coefficients.length != 0) {
            this.field = field;
            int length = coefficients.length;
            int firstNonZero;
            // Only a multi-element array that starts with zero is trimmed. A single {0}, or any
            // array with a nonzero leading value, is stored as given rather than copied.
            if (length > 1 && coefficients[0] == 0) {
                // skip leading zero coefficients
                for(firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                // Every coefficient was zero, so for example {0,0,0} becomes {0}, the zero
                // polynomial of degree 0.
                if (firstNonZero == length) {
                    this.coefficients = new int[]{0};
                } else {
                    // For example, {0,0,5,3} has firstNonZero 2 and becomes {5,3}, which has
                    // degree 1.
                    this.coefficients = new int[length - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                this.coefficients = coefficients;
            }
        } else {
            ThrowHelper3.throwIllegalArgument();
            throw null;
        }
    }

    public final GfPolynomial addOrSubtract(GfPolynomial other) {
        GaloisField otherField = other.field;
        GaloisField field = this.field;
        // Fields are compared with equals. On a mismatch, Logger2.fail receives the message and
        // the method returns null.
        if (!field.equals(otherField)) {
            Logger2.fail("GenericGFPolys do not have same GenericGF field");
            return null;
        } else {
            int[] coefficients = this.coefficients;
            // A leading 0 after trimming means this is the zero polynomial, the identity for
            // addition, so the other operand is returned without a copy; the next check does the
            // same for the other side.
            if (coefficients[0] == 0) {
                return other;
            } else {
                int[] otherCoefficients = other.coefficients;
                if (otherCoefficients[0] == 0) {
                    return this;
                } else {
                    int[] larger;
                    int[] smaller;
                    if (coefficients.length > otherCoefficients.length) {
                        larger = coefficients;
                        smaller = otherCoefficients;
                    } else {
                        larger = otherCoefficients;
                        smaller = coefficients;
                    }

                    int[] sum = new int[larger.length];
                    // The longer array's extra high-order terms are copied across unchanged, and
                    // the remaining terms are XORed, aligned at the low end. For example, {1,2,3}
                    // plus {4,5} gives {1, 2^4, 3^5} = {1,6,6}.
                    int lengthDiff = larger.length - smaller.length;
                    System.arraycopy(larger, 0, sum, 0, lengthDiff);

                    for(int i = lengthDiff; i < larger.length; ++i) {
                        sum[i] = smaller[i - lengthDiff] ^ larger[i];
                    }

                    // Running the sum through the constructor trims leading zeros that XOR can
                    // produce. For example, {3,1} plus {3,2} gives {0,3}, which is stored as {3}.
                    return new GfPolynomial(field, sum);
                }
            }
        }
    }

    public final int degree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(degree() * 8);

        for(int power = degree(); power >= 0; --power) {
            int[] coefficients = this.coefficients;
            // Power p sits at index length-1-p because the array runs from the highest power down.
            int coefficient = coefficients[coefficients.length - 1 - power];
            if (coefficient != 0) {
                // A negative coefficient is written as a minus sign followed by its magnitude.
                if (coefficient < 0) {
                    builder.append(" - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }

                // The coefficient is printed only for the constant term or when it is not 1, so a
                // term 1·x^3 appears as just x^3.
                if (power == 0 || coefficient != 1) {
                    GaloisField field = this.field;
                    if (coefficient == 0) {
                        ThrowHelper3.throwIllegalArgument();
                        return null;
                    }

                    // A log of 0 prints 1, a log of 1 prints a, and any other log k prints a^k.
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        builder.append('1');
                    } else if (alphaPower == 1) {
                        builder.append('a');
                    } else {
                        builder.append("a^");
                        builder.append(alphaPower);
                    }
                }

                if (power != 0) {
                    if (power == 1) {
                        builder.append('x');
                    } else {
                        builder.append("x^");
                        builder.append(power);
                    }
                }
            }
        }

        return builder.toString();
    }
}
