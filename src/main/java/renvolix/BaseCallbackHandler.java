package renvolix;

import android.content.Intent;
import android.os.Bundle;

import org.n.account.core.AccountManager2;

public abstract class BaseCallbackHandler implements ActivityCallback {
    protected LoginListener callback;
    protected Bundle extras;
    protected ContextProvider provider;
    protected int requestCode;

    protected abstract void onReady(LoginListener loginListener);

    public BaseCallbackHandler(ContextProvider contextProvider, int i) {
        this.provider = contextProvider;
        this.requestCode = i;
        if (AccountManager2.getConfig() != null) {
            this.extras = new Bundle();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    @Override
    public void start(Bundle bundle, LoginListener loginListener) {
        bind(loginListener);
    }

    @Override
    public void onResult(String str, LoginListener loginListener) {
    }

    public void onResultFlag(String str, boolean needFinish, LoginListener loginListener) {
    }

    @Override
    public void bind(LoginListener loginListener) {
        this.callback = loginListener;
        onReady(loginListener);
    }
}
