package com.veltatix.myvideo.bean;

import android.text.TextUtils;

import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.engine.bean.BaseInfo;

public class CoverInfo extends BaseInfo {

    private String coverPath;
    private String alias;
    private String title;

    public CoverInfo(String title, int resId, String name) {
        this.title = title;
        setCoverId(resId);
        setName(name);
    }


    public String getLabel() {
        if (TextUtils.isEmpty(alias)) {
            return title;
        }
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getCoverId() {
        if (TextUtils.isEmpty(coverPath)) {
            return super.getCoverId();
        }
        return ResourceUtils.getResourceId(coverPath);
    }

    @Override
    public int getType() {
        return 34;
    }
}
