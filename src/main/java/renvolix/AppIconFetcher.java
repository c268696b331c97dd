/*
 * Supplies an app's icon as a Drawable, loaded from the model's ResolveInfo through the
 * PackageManager. Loading is synchronous, so cancel and cleanup have nothing to do.
 */
package renvolix;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

public final class AppIconFetcher implements DataFetcher {
    public final AppIconModel appInfo;
    public final Context context;

    public AppIconFetcher(Context context, AppIconModel appInfo) {
        this.appInfo = appInfo;
        this.context = context;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getDataClass() {
        return Drawable.class;
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(Priority2 priority, DataFetcher.DataCallback callback) {
        ResolveInfo resolveInfo = this.appInfo.resolveInfo;
        if (resolveInfo != null) {
            callback.onDataReady(resolveInfo.loadIcon(this.context.getPackageManager()));
        } else {
            callback.onDataReady(null);
        }
    }
}
