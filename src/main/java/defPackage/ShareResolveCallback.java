/*
 * Stateless singleton that H5Activity's share flow hands to ShareAppMoreDialog as its resolve
 * listener. When an app is resolved, it logs in debug builds under H5Activity's tag and cancels
 * the cached callback stored under a decoded key.
 */
package defPackage;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;

import renvolix.CallbackCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ShareResolveCallback extends Lambda implements Function1 {
    public static final ShareResolveCallback INSTANCE = new ShareResolveCallback();

    ShareResolveCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AppResolveInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AppResolveInfo it) {
        // A null resolve info throws here, before anything is logged or cancelled.
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        if (H5Activity.Companion.isDebug()) {
            Log.d(H5Activity.Companion.getTag(), StringDecoder.decode(""));
        }
        CallbackCache.FACTORY.getInstance().cancelCallback(StringDecoder.decode(""));
    }
}
