/*
 * Abstract counter with a value; increment reads the count and writes it back plus one.
 */
package renvolix;

public abstract class Counter {
    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract Object getValue();

    public abstract void setCount(int count);

    public abstract int getCount();
}
