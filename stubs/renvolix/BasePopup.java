// Stand-in for the XPopup popup library's base popup view (not served; it came along flattened into
// renvolix): a full-window shade laid over the activity's window, holding the popup's own layout
// (getImplLayoutId). The first show inflates it and calls onInit; each show and refreshContent
// bind the content (onBindContent). The back key and a tap on the shade close it unless the
// options say otherwise.
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopup extends FrameLayout {
    public ImageOptions options;
    private boolean initialized;

    public BasePopup(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (options == null || options.clickable == null || options.clickable) {
                close();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the popup's layout sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onInit() {
    }

    protected void onBindContent() {
    }

    public void refreshContent() {
        if (initialized) {
            onBindContent();
        }
    }

    public BasePopup show() {
        if (getParent() != null) {
            return this;
        }
        if (!initialized) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
                params.gravity = getPopupGravity();
                // Taps on the content stay with it and do not reach the shade.
                content.setClickable(true);
                addView(content, params);
            }
            initialized = true;
            onInit();
        }
        onBindContent();
        Activity activity = findActivity(getContext());
        if (activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            requestFocus();
        }
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (options == null || options.enabled == null || options.enabled)) {
                close();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
