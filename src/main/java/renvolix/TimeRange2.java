/*
 * Mutable start and end times in milliseconds, with a selection flag.
 */
package renvolix;

public final class TimeRange2
{
	public long startMillis;
	public long endMillis;
	public boolean isSelected;
}
