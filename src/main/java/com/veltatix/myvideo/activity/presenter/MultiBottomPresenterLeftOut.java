// MultiBottomPresenter's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiBottomPresenter.java, with the lines that enclose them; the fields and constructors that
// they read are MultiBottomPresenter's, which keeps its other roles. Left out of the build.
package com.veltatix.myvideo.activity.presenter;

import androidx.fragment.app.Fragment;
import com.veltatix.myvideo.fragment.WaterFragment;

public class MultiBottomPresenterLeftOut {
    public void updateWaterText(String text) {
        if (bottomView.getSelectedFragment() instanceof WaterFragment) {
            WaterFragment waterFragment = (WaterFragment) bottomView.getSelectedFragment();
            waterFragment.updateText(text);
        }
    }

    public boolean handleWaterBack() {
        Fragment fragment = bottomView.getSelectedFragment();
        if (fragment instanceof WaterFragment) {
            WaterFragment waterFragment = (WaterFragment) fragment;
            waterFragment.handleBack();
            return true;
        }
        return false;
}
}
