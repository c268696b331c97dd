/*
 * Parses base-10 text into an Int or Long without throwing. Each parser returns null for empty
 * text, a lone sign, any non-digit or a value out of range. throwInvalid always throws
 * NumberFormatException instead.
 */
package renvolix;

public abstract class NumberParser extends NumberConversions {

	public static final void throwInvalid(String text) {
		throw new NumberFormatException(StringFormatUtils.concatWithChar('\'', "Invalid number format: '", text));
	}

	/**
	 * Returns an [Int] value stored in the string decimal representation,
	 * or `null` if the string is not a valid Int.
	 */
	public static Integer parseIntOrNull(String text) {
		AdUtils.checkRadix(10);
		int length = text.length();
		if (length == 0) {
			return null;
		} else {
			int result = 0;
			char firstChar = text.charAt(0);
			// Without '-', the total may reach only -Integer.MAX_VALUE, so the final negation
			// fits. A '-' lowers the bound to Integer.MIN_VALUE.
			int limit = -2147483647;
			int start;
			boolean isNegative;
			// Any first char below '0' is taken as a sign slot. Only '+' or '-' followed by more
			// chars passes.
			if (CharUtils.compare(firstChar, 48) < 0) {
				start = 1;
				if (length == 1) {
					return null;
				}

				if (firstChar != '+') {
					if (firstChar != '-') {
						return null;
					}

					limit = Integer.MIN_VALUE;
					isNegative = true;
				} else {
					isNegative = false;
				}
			} else {
				isNegative = false;
				start = 0;
			}

			// The value is accumulated negatively so that Integer.MIN_VALUE fits
			int multmin = -59652323;
			for (; start < length; start++) {
				int digit = Character.digit(text.charAt(start), 10);
				if (digit < 0) {
					return null;
				}

				// The first time the total passes the initial multmin, the bound is tightened to
				// limit / 10. Passing that bound means ten times the total would overflow.
				if (result < multmin) {
					if (multmin != -59652323) {
						return null;
					}

					multmin = limit / 10;
					if (result < multmin) {
						return null;
					}
				}

				int shifted = result * 10;
				// Unsigned "2147483648" fails here, since -2147483640 is below -2147483647 + 8.
				// "-2147483648" passes because its limit is Integer.MIN_VALUE.
				if (shifted < limit + digit) {
					return null;
				}

				result = shifted - digit;
			}

			// "12" builds -1 then -12, and is then negated to 12.
			if (isNegative) {
				return result;
			}
			return -result;
		}
	}

	public static Long parseLongOrNull(String text) {
		AdUtils.checkRadix(10);
		int length = text.length();
		if (length == 0) {
			return null;
		} else {
			int start = 0;
			char firstChar = text.charAt(0);
			// Same steps with long bounds. isNegative is set for any sign char and cleared for
			// '+'.
			long limit = -9223372036854775807L;
			boolean isNegative;
			if (CharUtils.compare(firstChar, 48) < 0) {
				isNegative = true;
				if (length == 1) {
					return null;
				}

				if (firstChar != '+') {
					if (firstChar != '-') {
						return null;
					}

					limit = Long.MIN_VALUE;
					start = 1;
				} else {
					isNegative = false;
					start = 1;
				}
			} else {
				isNegative = false;
			}

			// The value is accumulated negatively so that Long.MIN_VALUE fits
			long result = 0L;
			long multmin = -256204778801521550L;
			for (; start < length; start++) {
				int digit = Character.digit(text.charAt(start), 10);
				if (digit < 0) {
					return null;
				}

				if (result < multmin) {
					if (multmin != -256204778801521550L) {
						return null;
					}

					multmin = limit / 10;
					if (result < multmin) {
						return null;
					}
				}

				long shifted = result * 10;
				long digitValue = digit;
				if (shifted < limit + digitValue) {
					return null;
				}

				result = shifted - digitValue;
			}

			if (isNegative) {
				return result;
			}
			return -result;
		}
	}

}
