package renvolix;

import android.content.Context;

public interface LabelResolver<T> {
    String resolveLabel(Context context);
}
