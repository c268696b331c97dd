/*
 * Replays a TaskConfig change to the listener passed as the argument. Kind 0 sends the config's
 * type with the stored index. Any other kind sends the index with the active flag as it is at call
 * time.
 */
package renvolix;

public final class EventInvoker implements Callback7 {
    public final int kind;
    public final TaskConfig target;
    public final int index;

    public EventInvoker(TaskConfig taskConfig, int i2, int i3) {
        this.kind = i3;
        this.target = taskConfig;
        this.index = i2;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlayerEvents.RepeatModeListenerApi repeatModeListenerApi = (PlayerEvents.RepeatModeListenerApi) obj;
        switch (kind) {
            case 0:
                repeatModeListenerApi.onTypeChanged(this.target.type, this.index);
                return;
            default:
                boolean active = this.target.active;
                repeatModeListenerApi.onActiveChanged(this.index, active);
                return;
        }
    }
}
