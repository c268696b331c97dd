package renvolix;

import com.veltatix.engine.bean.BaseInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * An editor event posted on the EventBus: its type code and the value that goes with it.
 */
public class Analytics {
    private int type;
    private int intValue;
    private float floatValue;
    private String stringValue;
    private BaseInfo info;
    private Object object;

    /** Posts an event of this type on the default EventBus. */
    public static void postType(int type) {
        send(new Analytics(), type);
    }

    /** Posts an event of this type carrying an int value. */
    public static void postValue(int value, int type) {
        Analytics event = new Analytics();
        event.setIntValue(value);
        send(event, type);
    }

    /** Posts an event of this type carrying a float value. */
    public static void post(float value, int type) {
        Analytics event = new Analytics();
        event.setFloatValue(value);
        send(event, type);
    }

    /** Posts an event of this type carrying an effect, resource or cover item. */
    public static void postItem(BaseInfo info, int type) {
        Analytics event = new Analytics();
        event.setInfo(info);
        send(event, type);
    }

    /** Posts an event of this type carrying another object (an animation's data). */
    public static void logEvent(Object object, int type) {
        Analytics event = new Analytics();
        event.setObject(object);
        send(event, type);
    }

    private static void send(Analytics event, int type) {
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public BaseInfo getInfo() {
        return info;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
