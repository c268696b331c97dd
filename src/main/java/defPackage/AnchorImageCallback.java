package defPackage;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import renvolix.ParamFunction;

final class AnchorImageCallback extends Lambda implements ParamFunction {
    final AnchorDialogActivity activity;

    AnchorImageCallback(AnchorDialogActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void showFallback(Drawable drawable) {
        View placeholderView = activity.getPlaceholderView();
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }

        TextView titleView = activity.getTitleView();
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Object invoke(Object p1) {
        this.showFallback((Drawable) p1);
        return Unit.INSTANCE;
    }
}
