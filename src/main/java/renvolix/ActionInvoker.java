/*
 * Delivers one change notification from a TaskConfig to a repeat-mode listener. The kind fixed at
 * construction chooses which callback fires and which owner field it receives.
 */
package renvolix;

public final class ActionInvoker implements Callback7 {
    /**
     * Values 0 to 7 select a specific callback; any other value falls to the window notification.
     */
    public final int kind;
    public final TaskConfig owner;

    public ActionInvoker(TaskConfig request, int i) {
        this.kind = i;
        this.owner = request;
    }

    @Override
    public final void invoke(Object observer) {
        int i = this.kind;
        Callbacks.RepeatModeListenerApi listener = (Callbacks.RepeatModeListenerApi) observer;
        switch (i) {
            case 0:
                // Kind 0 reads the policy but fires no callback; getClass() only forces a
                // NullPointerException if the listener is null.
                RendererException localVar2 = this.owner.policy;
                listener.getClass();
                break;
            case 1:
                RendererException policy = this.owner.policy;
                listener.onPolicyChanged(policy);
                break;
            case 2:
                listener.onItemsChanged(this.owner.items);
                break;
            case 3:
                // The same enabled flag is sent to two separate callbacks, in this order.
                TaskConfig enable = this.owner;
                listener.onEnabledChanged(enable.enabled);
                listener.onEnabledStateChanged(enable.enabled);
                break;
            case 4:
                TaskConfig running = this.owner;
                boolean isRunning = running.active;
                listener.onRetryStateChanged(running.retryCount, isRunning);
                break;
            case 5:
                listener.onRetryCountChanged(this.owner.retryCount);
                break;
            case 6:
                listener.onOffsetChanged(this.owner.offset);
                break;
            case 7:
                listener.onInfoChanged(TaskConfigUtils.infoState(this.owner));
                break;
            // Reached for any kind outside 0 to 7, including negative values.
            default:
                listener.onWindowChanged(this.owner.window);
                break;
        }

    }
}
