// TaskHandler's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskHandler.java, with the lines that enclose them; the fields and constructors that
// they read are TaskHandler's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Handler;
import android.os.Message;

public final class TaskHandlerLeftOut extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 5:
                if (msg.what == 1) {
                    // obj must be an Object[] of at least three elements: key, value, and a third
                    // slot that must be null for the property to be set.
                    Object[] obj = (Object[]) msg.obj;
                    String key = (String) obj[0];
                    String udid = (String) obj[1];
                    if (obj[2] == null) {
                        EventHelper.setUserProperty(key, udid);
                    } else {
                        Logger2.trace();
                    }
                }
                break;
        }
    }
}
