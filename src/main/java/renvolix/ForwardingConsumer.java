package renvolix;

import android.location.Location;

import java.util.LinkedList;
import java.util.function.Consumer;

public final class ForwardingConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ForwardingConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((androidx.core.util.Consumer) this.target).accept((Location) obj);
                return;
            default:
                ((LinkedList) this.target).addLast((MethodOption) obj);
                return;
        }
    }
}
