package renvolix;

import android.app.PendingIntent;

class NotificationAction {


    public int icon;
    public CharSequence title;
    public PendingIntent intent;


}
