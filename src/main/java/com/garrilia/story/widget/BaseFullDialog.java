/*
 * Base dialog that drops the title bar and, each time content is set, makes its window transparent
 * and sizes it full screen or to its content, depending on the chosen style. Dismissal is skipped
 * when the dialog is hidden or its Activity is finishing or destroyed, and exceptions thrown while
 * dismissing are swallowed.
 */
package com.garrilia.story.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BaseFullDialog extends Dialog {
      /**
         * Full dialog style
        */
public enum FullDialogStyle{
        /** Full style */
FULL_STYLE,
        /** Half full style */
HALF_FULL_STYLE
    }

    private Context context;
    private FullDialogStyle mStyle = FullDialogStyle.FULL_STYLE;
    protected final Resources mResources;
    public BaseFullDialog(Context context) {
        super(context);
        this.context = context;
        mResources = context.getResources();
        // requestWindowFeature has to run before content is set, so it sits in the constructor
        // ahead of any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Unlike the one-argument constructor, a touch outside the window does not cancel this dialog,
     * though back still can.
     */
    public BaseFullDialog(Context context, FullDialogStyle mStyle) {
        super(context);
        this.context = context;
        mResources = context.getResources();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mStyle = mStyle;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    private boolean isValidContext(){
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // Any context that is not an Activity counts as valid.
        return true;
    }

    @Override public void dismiss(){
        if (!isShowing() || !isValidContext()) {
            return;
        }
        try {
            super.dismiss();
        }catch (Exception e){}
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs on every content change, so the window size is applied again after each
        // setContentView.
        setupDialogSize();
    }

    public void setupDialogSize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // 让DecorView的宽铺满window
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        WindowManager.LayoutParams attrs = window.getAttributes();
        switch (mStyle) {
            case FULL_STYLE:
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case HALF_FULL_STYLE:
                attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
        window.setAttributes(attrs);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
