package renvolix;

/** Kind of an element descriptor whose actual type is chosen at run time. */
public abstract class PresetBase {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
