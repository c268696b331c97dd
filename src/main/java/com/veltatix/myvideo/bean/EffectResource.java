package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.bean.Resource;

/**
 * 基础资源信息
 */
public class EffectResource extends BaseInfo {
    private String assetPath;
    private int effectMode;
    private String effectId;
    private Resource resource;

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
    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
    }

    @Override
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

}
