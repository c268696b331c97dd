package renvolix;

import android.webkit.ValueCallback;

/**
 * 忽略收到的值的 ValueCallback<String>
 */
public final class StringValueCallback implements ValueCallback<String> {

    @Override
    public final void onReceiveValue(String value) {
        // 收到的值不做处理
    }
}
