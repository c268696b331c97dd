/*
 * Caption editing panel that holds an input box, a font list, a multi-color picker and cancel and
 * confirm icons, and reports closing to a CaptionEditCallback. Tapping either icon hides the soft
 * keyboard for the input box before the callback runs. Cancel passes false and confirm passes
 * true, so the host can tell a discarded edit from a saved one. The public fields are not filled
 * by the shown constructor, and any of them still null is skipped when a click arrives.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltatix.myvideo.fragment.adapter.CaptionFontAdapter;
import com.garrilia.story.android.R;

import renvolix.CaptionEditCallback;
import renvolix.CommonUtils2;
import renvolix.TaskRunnable11;

/**
 * 字幕编辑View
 */
public final class CaptionEditView extends RelativeLayout implements View.OnClickListener {
    /** 输入框 */
    public EditText editText;
    /** 字体类选择View */
    public LinearLayout fontLayout;
    /** 字体选择器 */
    public CaptionFontAdapter fontAdapter;
    /** 多色选择器 */
    public MYMultiColorView colorView;

    /** 取消View */
    public ImageView cancelView;
    /** 保存View */
    public ImageView confirmView;
    /** 回调监听 */
    public CaptionEditCallback listener;

    @Override
    public void onClick(View v) {
        // Ids other than the two icons fall through with no effect; the keyboard is hidden first
        // so it is gone before the callback changes visibility.
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            if (null != editText) {
                CommonUtils2.hideKeyboard(editText);
            }
            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
        } else if (id == R.id.iv_confirm) {
            if (null != editText) {
                CommonUtils2.hideKeyboard(editText);
            }
            if (listener != null) {
                listener.onVisibilityChanged(true);
            }
        }
    }

    /**
     * Hands the height to a TaskRunnable11 posted to this view's message queue, so it runs later
     * on the UI thread rather than inside the caller.
     */
    public void setKeyboardHeight(final int height) {
        post(new TaskRunnable11(this, height, 4));
    }

    public void setListener(final CaptionEditCallback listener) {
        this.listener = listener;
    }

    public CaptionEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
