/*
 * Callback that receives a parsed result and a Bundle of extras; HttpRequestManager passes null
 * for the extras.
 */
package renvolix;

import android.os.Bundle;

public interface ResponseListener<T> {
    void onResponse(T content, Bundle extras);
}
