/*
 * Carries set elements through Java serialization, and readResolve turns them back into a set
 * object.
 */
package renvolix;

import java.io.Serializable;

public final class SerializedList implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public SerializedList(Object[] elements) {
        super();
        this.elements = elements;
    }

    /**
     * The result depends on size: no elements gives RegularSet.EMPTY, one gives a SingletonSet,
     * and more go to SetListener.construct with a copy of the array.
     */
    public Object readResolve() {
        Object[] items = this.elements;
        switch(items.length) {
            case 0: {
                return RegularSet.EMPTY;
            }
            case 1: {
                return new SingletonSet(((Object)items[0]));
            }
            default: {
                return SetListener.construct(items.length, (Object[]) items.clone());
            }
        }
    }
}
