package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;
import com.garrilia.story.bean.Resource;

public class PackagedEffect extends BaseInfo {
    private String assetPath;
    private String effectId;
    private int effectMode;
    private String packageId;
    private boolean enabled;
    /**
     * 分层信息
     */
    private int level;
    /**
     * 表达关联资源的信息，放到resource中
     */
    private Resource resource;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Resource getResource() {
        return resource;
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public String getEffectId() {
        return effectId;
    }

    @Override
    public int getEffectMode() {
        return effectMode;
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
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    @Override
    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
    }

    @Override
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
