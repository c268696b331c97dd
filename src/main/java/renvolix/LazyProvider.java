/*
 * Hands out one SharedObject held in a nested holder class. The JVM creates that object only when
 * Holder is first initialized, which happens on the first getInstance call.
 */
package renvolix;

public final class LazyProvider {
    //object LazyProvider 构造私有化，仅供内部使用
    private LazyProvider() {
    }


    public final SharedObject getInstance() {
        return Holder.INSTANCE.getValue();
    }

    private static final class Holder {
        private static final SharedObject value = new SharedObject();

        public final SharedObject getValue() {
            return value;
        }

        public static final Holder INSTANCE = new Holder();

    }

    public static final LazyProvider INSTANCE = new LazyProvider();
}
