/*
 * Passes one of owner's two values to a RepeatModeListenerApi listener, chosen by index.
 */
package renvolix;

public final class ConsumerAdapter implements Callback7 {

    public final ConsumerOwner owner;

    public final int index;

    public ConsumerAdapter(ConsumerOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void invoke(Object obj) {
        int index = this.index;
        Callbacks.RepeatModeListenerApi viewlistener = (Callbacks.RepeatModeListenerApi) obj;
        // Index 1 calls onSecondary with owner.second, and any other index calls onPrimary with
        // owner.first.
        switch (index) {
            case 1:
                viewlistener.onSecondary(this.owner.second);
                break;
            default:
                viewlistener.onPrimary(this.owner.first);
                break;
        }
    }
}
