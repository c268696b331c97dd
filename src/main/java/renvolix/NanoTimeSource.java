/*
 * Named item whose computed value is the current System.nanoTime reading passed through the held
 * clock's convert method.
 */
package renvolix;

public final class NanoTimeSource extends NamedItem {
    public final Clock clock;

    public NanoTimeSource(Clock clock, String name) {
        super(name, true);
        this.clock = clock;
    }

    @Override
    public final long compute() {
        return this.clock.convert(System.nanoTime());
    }
}
