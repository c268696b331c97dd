package renvolix;

public class NotificationIdGenerator {

	public static int counter = 1;

	public static int nextId( int increment ) {
		counter++;
		if ( counter + increment < Integer.MAX_VALUE ) {
			return counter + increment;
		}

		counter = 1;
		return 1;
	}
}
