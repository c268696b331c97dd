package com.veltatix.myvideo.activity.iview;

import com.veltatix.base.model.BaseView;
import com.veltatix.engine.entity.ClipItem;

import java.util.List;

/**
 * A screen that its presenter hands a loaded list of clips.
 */
public interface ListCallback extends BaseView {

    void onListLoaded(List<ClipItem> list);
}
