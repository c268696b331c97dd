/*
 * Records a key seen with two values and builds the matching exception. For example, key a with
 * values 1 and 2 gives "Multiple entries with same key: a=1 and a=2".
 */
package renvolix;

public final class EntryConflict {
	public final Object key;
	public final Object firstValue;
	public final Object secondValue;

	public EntryConflict(Object key, Object firstValue, Object secondValue) {
		this.key = key;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	/**
	 * Returns rather than throws, so callers write throw conflict.buildDuplicateKeyError().
	 */
	public final IllegalArgumentException buildDuplicateKeyError() {
		String duplicateKeyErrorMessage =
				"Multiple entries with same key: "
						+ this.key
						+ "="
						+ this.firstValue
						+ " and "
						+ this.key
						+ "="
						+ this.secondValue;
		return new IllegalArgumentException(duplicateKeyErrorMessage);
	}
}
