package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.bean.Resource;

/**
 * 关联的基础资源信息
 */
public class PackagedEffectResource extends BaseInfo {
    private String assetPath;
    private int effectMode;
    private String effectId;
    private Resource resource;
    private String packageId;

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public int getEffectMode() {
        return effectMode;
    }

    @Override
    public String getEffectId() {
        return effectId;
    }

    @Override
    public String getPackageId() {
        return packageId;
    }

    @Override
    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
    }

    @Override
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    @Override
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
