package com.veltatix.engine.bean;

import renvolix.StoryAssetInfo;

/**
 * One item of the editor's effect, transition, caption and colour lists. It holds every field of
 * StoryAssetInfo; subclasses that keep a field of their own override its accessors.
 * effectMode tells where the effect comes from: built in, a custom resource, or a package.
 */
public class BaseInfo implements StoryAssetInfo {
    public static final int EFFECT_MODE_BUILTIN = 0;
    public static final int EFFECT_MODE_CUSTOM = 1;
    public static final int EFFECT_MODE_PACKAGE = 2;

    private String name;
    private int coverId;
    private String coverPath;
    private int type;
    private String commonInfo;
    private String assetPath;
    private String effectId;
    private int effectMode;
    private String packageId;
    private float effectStrength;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getCoverId() {
        return coverId;
    }

    @Override
    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(String commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    @Override
    public int getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(int effectMode) {
        this.effectMode = effectMode;
    }

    @Override
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public float getEffectStrength() {
        return effectStrength;
    }

    @Override
    public void setEffectStrength(float effectStrength) {
        this.effectStrength = effectStrength;
    }
}
