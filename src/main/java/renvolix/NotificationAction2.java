package renvolix;

import android.app.PendingIntent;

class NotificationAction2 {

	public int iconRes;
	public CharSequence title;
	public PendingIntent intent;

}
