/*
 * Maps a java.nio.file.Path to its toString form; input that is not a Path throws
 * ClassCastException.
 */
package renvolix;

import java.nio.file.Path;
import java.util.function.Function;

public final class PathToString implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((Path) obj).toString();
    }
}
