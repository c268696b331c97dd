/*
 * A FrameLayout that records the soft keyboard height in two ways. Its constructor attaches a
 * KeyboardHeightListener to its own view tree, and onSizeChanged saves the height drop while no
 * positive value is stored yet. Both write the same static field and the same "account_keyboard"
 * preference key.
 */
package org.n.account.ui.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import renvolix.CoroutineLauncher;

// 键盘布局
public class KeyboardLayout extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    public KeyboardLayout(Context context,AttributeSet attrs){
        super(context,attrs, 0);
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this,context));
    }

    // 尚未记录键盘高度时，用布局高度的缩小量作为键盘高度保存
    @Override
    public final void onSizeChanged(int newWidth,int newHeight,int oldWidth,int oldHeight){
        super.onSizeChanged(newWidth,newHeight,oldWidth,oldHeight);
        // Zero old sizes mean the first layout, so it is skipped; e.g. a change from 1800 to 1100
        // with nothing saved stores 700.
        if (oldWidth != 0 && oldHeight != 0 && newHeight < oldHeight && CoroutineLauncher.getKeyboardHeight(getContext()) <= 0) {
            int currentKeyboardHeight = CoroutineLauncher.getKeyboardHeight(getContext());
            int diff = oldHeight - newHeight;
            if (currentKeyboardHeight != diff) {
                Context context = getContext();
                CoroutineLauncher.keyboardHeight = diff;
                context.getSharedPreferences("account_keyboard", Context.MODE_PRIVATE).edit().putInt("keyboardHeight", diff).apply();
            }
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
    }

    public interface OnSizeChangedListener {
    }

}
