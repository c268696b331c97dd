/*
 * Adapts two AppLovin internal callback interfaces to static handlers, holding a subscriber and a
 * target object. For the n2/v2 callback, kind 0 casts them to g0 and List, and any other kind
 * casts them to j7 and sdk.l. The v0.b callback ignores kind and always goes to v0.e. Types that
 * do not match kind cause a ClassCastException when the callback fires.
 */
package renvolix;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;

import java.util.List;

public final class ListenerDispatcher implements com.applovin.impl.w2.a, com.applovin.impl.v0.c {

    public final int kind;
    public final AppLovinCommunicatorSubscriber subscriber;
    public final Object target;

    public ListenerDispatcher(
            AppLovinCommunicatorSubscriber subscriber, Object o, int i) {
        this.kind = i;
        this.subscriber = subscriber;
        this.target = o;
    }

    @Override
    public void a(com.applovin.impl.n2 first, com.applovin.impl.v2 second) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.g0.a(
                        (com.applovin.impl.g0) this.subscriber,
                        (List) this.target,
                        first, second);
                break;
            default:
                com.applovin.impl.j7.a(
                        (com.applovin.impl.j7) this.subscriber,
                        (com.applovin.impl.sdk.l) this.target,
                        first, second);
                break;
        }
    }

    @Override
    public void a(com.applovin.impl.v0.b value) {
        com.applovin.impl.v0.e(
                (com.applovin.impl.v0) this.subscriber,
                (com.applovin.impl.v0.c) this.target,
                value);
    }
}
