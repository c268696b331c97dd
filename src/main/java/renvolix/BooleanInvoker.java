package renvolix;

public final class BooleanInvoker implements Callback7 {
    public final boolean value;

    @Override
    public void invoke(Object obj) {
        boolean value = this.value;
        Callbacks.RepeatModeListenerApi repeatModeListenerApi = (Callbacks.RepeatModeListenerApi) obj;
        repeatModeListenerApi.onValueChanged(value);
    }

    public BooleanInvoker(boolean z) {
        this.value = z;
    }
}
