/*
 * Joins the sending and receiving channel sides; DEFAULT shares one config instance.
 */
package renvolix;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface ObservableList<E> extends SendChannel2<E>, ReceiveChannel<E> {
    ChannelConfig2 DEFAULT = ChannelConfig2.INSTANCE;
}
