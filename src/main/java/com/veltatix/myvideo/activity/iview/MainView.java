package com.veltatix.myvideo.activity.iview;

import com.veltatix.base.model.BaseView;

/** The editor's main screen, as its presenter drives it. */
public interface MainView extends BaseView {
}
