/*
 * Abstract InputStream base that adds no members of its own.
 */
package renvolix;

import java.io.InputStream;

public abstract class InputStreamBase extends InputStream {
}
