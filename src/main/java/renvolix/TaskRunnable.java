/*
 * Applies a stored long to a target object in one of three ways chosen by kind; the target must
 * match the type that kind casts to.
 */
package renvolix;

public final class TaskRunnable implements Runnable{
    public final int kind;

    public final Object target;
    public final long value ;


    public TaskRunnable(Object target, long value , int kind) {
        this.kind = kind;
        this.target= target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                StoryTimelineInjector impl = (StoryTimelineInjector) target;
                // With no handler the value is dropped; otherwise message 106 carries it boxed.
                if (StoryTimelineInjector.getHandler(impl)!=null){
                    StoryTimelineInjector.getHandler(impl).obtainMessage(106, Long.valueOf(value)).sendToTarget();

                }

                break;

            // Every kind except 0 and 1 lands here, even though this label comes before case 1.
            default:
                ConfigStore configStore = (ConfigStore) target;
                ((ServiceContainer)configStore.container).getTarget().updateValue(value);
                // pending is cleared only after the update call returns.
                configStore.pending = null;
                break;

            case 1:
                ValueReceiver impl2 = (ValueReceiver) target;
                impl2.receiveValue(value);
                break;
        }

    }
}
