package renvolix;

import android.content.Context;

public class DirectContextProvider implements ContextProvider {
    Context context;

    public DirectContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
