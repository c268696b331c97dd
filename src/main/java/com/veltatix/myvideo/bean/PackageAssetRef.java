package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;

/**
 * 关联的基础资源信息
 */
public class PackageAssetRef extends BaseInfo {
    private String packageId;
    private String assetPath;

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
