/*
 * Single-method interface through which an implementer hands out an Android Context.
 */
package renvolix;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
