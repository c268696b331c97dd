package com.mbridge.msdk.video.signal.adapter;

import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.video.signal.SignalListener;
import com.garrilia.story.android.StringDecoder;

public class DebugSignalListener implements SignalListener {

    @Override
    public void closeVideoOperate(int offset, int type) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + offset + StringDecoder.decode("") + type);
    }

    @Override
    public void videoOperate(int type) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + type);
    }

    @Override
    public void soundOperate(int mute, int type, String url) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + mute + StringDecoder.decode("") + type + StringDecoder.decode("") + url);
    }

    @Override
    public void soundOperate(int mute, int data) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + mute + StringDecoder.decode("") + data);
    }

    @Override
    public void progressOperate(int curr, int duration) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + curr + StringDecoder.decode("") + duration);
    }


    @Override
    public void progressBarOperate(int enable) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + enable);
    }

    @Override
    public void notifyCloseBtn(int state) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + state);
    }

    @Override
    public void setCover(boolean isCover) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + isCover);
    }

    @Override
    public void setScaleFitXY(int key) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + key);
    }

    @Override
    public void setVisible(int visible) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + visible);
    }

    @Override
    public boolean isH5Canvas() {
        return false;
    }

    @Override
    public void showAlertView() {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void hideAlertView(int popupType) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void showVideoLocation(int left, int top, int width, int height, int radius, int borderLeft, int borderTop, int borderWidth, int borderHeight) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + left
                + StringDecoder.decode("") + top + StringDecoder.decode("") + width
                + StringDecoder.decode("") + height
                + StringDecoder.decode("") + radius
                 + StringDecoder.decode("") + borderLeft
                 + StringDecoder.decode("") + borderLeft
                + StringDecoder.decode("") + borderTop
                 + StringDecoder.decode("") +  borderWidth
                + StringDecoder.decode("") + borderHeight);
    }

    @Override
    public void alertWebViewShowed() {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public int getBorderViewRadius() {
        return 0;
    }

    @Override
    public int getBorderViewLeft() {
        return 0;
    }

    @Override
    public int getBorderViewTop() {
        return 0;
    }

    @Override
    public int getBorderViewWidth() {
        return 0;
    }

    @Override
    public int getBorderViewHeight() {
        return 0;
    }

    @Override
    public void setMiniEndCardState(boolean isMiniEndCard) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode("") + isMiniEndCard);
    }

    @Override
    public String getCurrentProgress() {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        return StringDecoder.decode("");
    }

    @Override
    public void dismissAllAlert() {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void showIVRewardAlertView(String data) {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
