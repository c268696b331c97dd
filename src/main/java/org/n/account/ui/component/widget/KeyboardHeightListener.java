/*
 * Measures the soft keyboard height from the window's visible frame on each layout pass. Once that
 * gap exceeds 100 pixels, it saves the value to CoroutineLauncher.keyboardHeight and to the
 * "account_keyboard" preferences, then unregisters itself.
 */
package org.n.account.ui.component.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import renvolix.CommonUtils2;
import renvolix.CoroutineLauncher;

// 键盘高度监听
public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final Context context;

    public final KeyboardLayout keyboardLayout;

    public KeyboardHeightListener(KeyboardLayout layout, Context context){
        this.keyboardLayout = layout;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View layoutView = keyboardLayout;
        layoutView.getWindowVisibleDisplayFrame(rect);
        Context context = this.context;
        // Screen height minus visible frame height; e.g. a 2000 px screen with a frame from 0 to
        // 1200 gives 800.
        int currentKeyboardHeight = context.getResources().getDisplayMetrics().heightPixels - (rect.bottom - rect.top);

        if (currentKeyboardHeight > 100) {
            int statusBarHeight = CommonUtils2.getStatusBarHeight(context);
            // A frame that starts below the top means the status bar is inside the gap, so its
            // height is subtracted.
            if (rect.top > 0) {
                currentKeyboardHeight -= statusBarHeight;
            }

            if (CoroutineLauncher.getKeyboardHeight(context) <= 0 || CoroutineLauncher.getKeyboardHeight(context) != currentKeyboardHeight) {
                CoroutineLauncher.keyboardHeight = currentKeyboardHeight;
                context.getSharedPreferences("account_keyboard", Context.MODE_PRIVATE).edit().putInt("keyboardHeight", currentKeyboardHeight).apply();
            }

            // This is only reached when the gap is above 100, so smaller layout changes keep the
            // listener attached for later passes.
            layoutView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            int state = KeyboardLayout.DEFAULT_FLAG;
        }
    }

}
