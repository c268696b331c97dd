/*
 * Describes one event-subscriber method: the reflected Method, the event type it accepts, its
 * EventBus ThreadMode, its priority and its sticky flag. Equality compares a lazily built text key
 * made of the declaring class, method name and event type. The hash comes from the Method alone.
 */
package renvolix;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class EventSubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    /** Lazily built key used by equals */
    public String signature;

    public EventSubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized so that concurrent equals calls build the key once. For a method onEvent in
     * com.x.A taking com.x.E, the key is "com.x.A#onEvent(com.x.E", with no closing parenthesis.
     */
    public final synchronized void buildSignature() {
        if (signature == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#')
                    .append(method.getName());
            builder.append('(')
                    .append(eventType.getName());
            signature = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof EventSubscriberMethod) {
            // Both keys are built before the comparison, each under its own object's lock.
            buildSignature();
            EventSubscriberMethod otherSubscriberMethod = (EventSubscriberMethod) other;
            otherSubscriberMethod.buildSignature();
            return signature.equals(otherSubscriberMethod.signature);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode depends only on the declaring class name and the method name, so two
        // objects with equal keys always get equal hashes.
        return method.hashCode();
    }
}
