package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;

/**
 * 特效强度信息
 */
public class EffectStrength extends BaseInfo {
    private String effectId;
    private float strength;

    @Override
    public String getEffectId() {
        return effectId;
    }

    @Override
    public float getEffectStrength() {
        return strength;
    }

    @Override
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    @Override
    public void setEffectStrength(float strength) {
        this.strength = strength;
    }
}
