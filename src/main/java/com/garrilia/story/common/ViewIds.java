package com.garrilia.story.common;

import com.garrilia.story.android.R;

/**
 * The view ids of the home editor page (HomeEditorFragment's layout), by the names its code uses.
 */
public final class ViewIds {

    public static final class Main {
        public static final int cl_home_editor = R.id.cl_home_editor;
        public static final int cl_top = R.id.cl_top;
        public static final int img_auto = R.id.img_auto;
        public static final int iv_my_story = R.id.iv_my_story;
        public static final int recycler_memory = R.id.recycler_memory;
        public static final int tv_day_left = R.id.tv_day_left;
        public static final int tv_my_memory = R.id.tv_my_memory;
        public static final int view_limit_free = R.id.view_limit_free;
        public static final int view_memory_state = R.id.view_memory_state;
        public static final int view_pro = R.id.view_pro;
    }
}
