/*
 * Two-argument Kotlin lambda. Each call builds a TaskRunnable9 of kind 3 from the Integer value
 * and the list captured at construction, then submits it to the executor returned by
 * FacebookSdk.c().
 */
package renvolix;

import com.facebook.FacebookSdk;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FacebookEventHandler extends Lambda implements BinaryCallback {
    public final List items;

    public FacebookEventHandler(List list) {
        super(2);
        this.items = list;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String name = (String)key;
        Integer count = (Integer)value;
        TaskRunnable9 task = new TaskRunnable9(3, count, this.items);

        try {
            FacebookSdk.c().execute(task);
        } catch (Exception e) {
            // failures to schedule the task are ignored
        }

        // Unit is returned whether or not the task was scheduled.
        return Unit.INSTANCE;
    }
}
