/*
 * Acceptor that empties the List it receives; a non-List argument fails the cast.
 */
package renvolix;

import java.util.List;

public final class ListClearer implements Acceptor {
    @Override
    public final void accept(Object obj) {
        ((List) obj).clear();
    }
}
