package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;

public class PackageAssetInfo extends BaseInfo {
    private String assetPath;
    private String packageId;

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public String getPackageId() {
        return packageId;
    }

    @Override
    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
