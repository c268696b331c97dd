/*
 * Abstract Runnable carrying a delay in milliseconds and a repeat flag; subclasses supply run.
 */
package renvolix;

public abstract class DelayedTask3 implements Runnable {
    public long delayMillis;
    public boolean repeat;

    public DelayedTask3(long delayMillis, boolean repeat) {
        this.delayMillis = delayMillis;
        this.repeat = repeat;
    }
}
