/*
 * Extends Glide's RequestManager so that each builder it returns is this package's RequestBuilder,
 * and stored request options are always a RequestOptionsBuilder. asDrawable, asBitmap and both
 * load methods go through as(Class), which creates the custom builder. That is why the casts on
 * the parent's results hold.
 */
package renvolix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.TargetTracker;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, Observer observer, TargetTracker targetTracker, Context context) {
        super(glide, observer, targetTracker, context);
    }

    @Override
    public final ImageRequestBuilder asDrawable() {
        return (RequestBuilder) as(Drawable.class);
    }

    @Override
    public final ImageRequestBuilder asBitmap() {
        return (RequestBuilder) super.asBitmap();
    }

    @Override
    public final ImageRequestBuilder load(Object model) {
        return (RequestBuilder) super.load(model);
    }

    @Override
    public final ImageRequestBuilder load(String string) {
        return (RequestBuilder) super.load(string);
    }

    @Override
    public final ImageRequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public final void setRequestOptions(EqualityBase requestOptions) {
        if (requestOptions instanceof RequestOptionsBuilder) {
            super.setRequestOptions(requestOptions);
        } else {
            // Options of any other type are merged into a fresh RequestOptionsBuilder before being
            // stored.
            super.setRequestOptions(new RequestOptionsBuilder().mergeWith(requestOptions));
        }
    }
}
