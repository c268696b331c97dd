package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;

public class AssetNamedInfo extends BaseInfo {
    private String assetPath;
    private String name;

    public void setDisplayName(String name) {
        this.name = name;
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }
}
