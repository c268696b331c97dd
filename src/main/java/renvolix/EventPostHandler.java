package renvolix;

import android.content.Context;

import com.chaos.library.BridgeCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * This is EventPostHandler class.
 * Used for post event.
 */
public class EventPostHandler extends BaseEventHandler {

    public EventPostHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(JSONObject data, BridgeCallback callback) {
        EventBus.getDefault().post(new MessageEvent("", 12));
    }

}
