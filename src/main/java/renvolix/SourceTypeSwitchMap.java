/*
 * A lookup table from SourceType ordinal to a case number, used to switch over SourceType.
 */
package renvolix;

import com.garrilia.story.bean.SourceType;

public abstract class SourceTypeSwitchMap {

	// Maps SourceType ordinals to switch case numbers
	public static final int[] $SwitchMap$com$prime$story$bean$SourceType;

	static {
		// New entries default to 0, so every constant except CUTOUT maps to 0.
		int[] ordinals = new int[SourceType.values().length];
		try {
			// If CUTOUT is absent at run time, the error is swallowed and the table keeps all
			// zeros.
			ordinals[SourceType.CUTOUT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$prime$story$bean$SourceType = ordinals;
	}

}
