package renvolix;

import android.content.Context;

public abstract class ImageLoader2 {
    public abstract void load(Context context, String link, ImageCallback callback);
    public abstract void clear(Context context);
}
