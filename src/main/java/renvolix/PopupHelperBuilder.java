package renvolix;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** Builds a PopupHelper: set the fields of helper, then create(). */
public final class PopupHelperBuilder {
    public final PopupHelper helper;

    public PopupHelperBuilder(Context context) {
        this.helper = new PopupHelper(context);
    }

    /**
     * Makes the (focusable, wrap-content) window and measures its width. A backgroundAlpha below 1
     * dims the activity's window from now until the popup is dismissed.
     */
    public PopupHelper create() {
        PopupHelper popup = helper;
        View content = popup.contentView != null ? popup.contentView
                : LayoutInflater.from(popup.context).inflate(popup.layoutId, null);
        popup.contentView = content;
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(popup.outsideTouchable);
        window.setClippingEnabled(popup.clippingEnabled);
        if (popup.onDismissListener != null) {
            bindClicks(popup, content);
        }
        content.measure(0, 0);
        popup.popupWidth = content.getMeasuredWidth();
        if (popup.backgroundAlpha < 1.0F && popup.context instanceof Activity) {
            Activity activity = (Activity) popup.context;
            setWindowAlpha(activity, popup.backgroundAlpha);
            window.setOnDismissListener(() -> setWindowAlpha(activity, 1.0F));
        }
        popup.popupWindow = window;
        return popup;
    }

    private static void bindClicks(PopupHelper popup, View view) {
        if (view.getId() != View.NO_ID && !view.hasOnClickListeners()) {
            view.setOnClickListener(clicked -> popup.onDismissListener.onViewClick(popup, clicked));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(popup, group.getChildAt(i));
            }
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }
}
