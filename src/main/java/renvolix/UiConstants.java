/*
 * Holds the full-circle angle and a translucent black overlay colour; two other parsed colours are
 * discarded.
 */
package renvolix;

import android.graphics.Color;

public abstract class UiConstants 
{
	public static final int FULL_ANGLE;
	public static final int OVERLAY_COLOR;
	
	static {
		Color.parseColor("#121212");
		FULL_ANGLE = 360;
		Color.parseColor("#55000000");
		int rgb2 = Color.parseColor("#9F000000");
		OVERLAY_COLOR = rgb2;
	}
}
