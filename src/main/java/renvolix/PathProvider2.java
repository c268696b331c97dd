/*
 * Processor that can also supply an android.graphics.Path through getPath.
 */
package renvolix;

import android.graphics.Path;

interface PathProvider2 extends Processor {
    Path getPath();
}
