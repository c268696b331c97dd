/*
 * Declares a contract for sending named events with a Bundle, reading values and lists back by
 * origin and name, counting by name, issuing ids, and marking work with begin and end calls. No
 * order of calls is enforced here.
 */
package renvolix;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsBridge
{

    public abstract void sendEvent(String origin, String name, Bundle bundle);

    public abstract Map getValues(String origin, String name, boolean flag);

    public abstract int getCount(String name);

    public abstract long nextId();

    public abstract List getList(String origin, String name);

    public abstract void putBundle(Bundle bundle);

    public abstract void begin(String name);

    public abstract void remove(String origin, String name, Bundle bundle);

    public abstract void end(String name);

    public abstract String getName();

    public abstract String getLabel();

    public abstract String getTitle();

    public abstract String getTag();
}
