/*
 * Keeps a shared static stack of activities and offers helpers that close the top one or launch an
 * activity class with a bundle of extras, either plainly or for a result. The instance field is
 * created eagerly, so getInstance builds a new one only after it has been set to null.
 */
package renvolix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

public final class ActivityStack {
    public static volatile ActivityStack instance = new ActivityStack();
    public static Stack<Activity> stack = new Stack<>();

    /**
     * An empty stack or a null top entry leaves everything as it is; otherwise the entry is taken
     * off the stack before finish is called on it.
     */
    public static void finishTop() {
        if (stack.empty()) return;
        Activity activity = stack.lastElement();
        if (activity == null) return;
        stack.remove(activity);
        activity.finish();
    }

    public static ActivityStack getInstance() {
        if (instance != null) return instance;
        instance = new ActivityStack();
        return instance;
    }

    public static void start(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * requestCode comes back to the calling activity with the result.
     */
    public static void startForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
