/*
 * Adds one extra click action, labelled with a localized string, to a view's accessibility node
 * info, so accessibility services offer that label for clicking the view.
 */
package renvolix;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * 为视图添加带自定义标签的点击无障碍操作。
 */
public final class AccessibilityActionDelegate extends AccessibilityDelegateCompat {

    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityAction;

    /**
     * label is a string resource id, resolved once here with getString rather than on each
     * node-info request.
     */
    public AccessibilityActionDelegate(Context context, int label) {
        this.accessibilityAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, context.getString(label));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node info is filled first, then the labelled action is added to it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(this.accessibilityAction);
    }
}
