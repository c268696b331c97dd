/*
 * Holds a shared selectedPosition for list adapters, where -1 means nothing is selected.
 */
package com.veltatix.myvideo.adapter;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;

public abstract class BaseSelectAdapter <T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public int selectedPosition = -1;

    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId, 0);
    }


}
