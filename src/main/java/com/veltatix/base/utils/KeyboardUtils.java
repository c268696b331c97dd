package com.veltatix.base.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrilia.story.android.StringDecoder;
import renvolix.AppContext2;

public final class KeyboardUtils {

    /**
     * 强制显示键盘
     */
    public static void forceShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) AppContext2.getApplication().getSystemService(StringDecoder.decode(""));
        if (null == imm) {
            return;
        }
        imm.toggleSoftInput(2, 1);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) AppContext2.getApplication().getSystemService(StringDecoder.decode(""));
        if (null == imm) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘，若仍为隐藏状态则切换键盘
     */
    public static void showKeyboardForView(View editText, int keyboardType) {
        InputMethodManager imm = (InputMethodManager) AppContext2.getApplication().getSystemService(StringDecoder.decode(""));
        if (null == imm) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, keyboardType, new ResultReceiver(new Handler()){
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                    toggleKeyboard();
                }
            }
        });
    }

    /**
     * 切换键盘，非强制显示
     */
    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) AppContext2.getApplication().getSystemService(StringDecoder.decode(""));
        if (null == imm) {
            return;
        }
        imm.toggleSoftInput(0, 0);
    }

    private static int lastCount;

}
