package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * The picture adjustments of a clip or the whole timeline (brightness, contrast, saturation,
 * highlight, shadow, blackpoint, degree, amount, temperature, tint, fade), 0 at rest.
 */
public class MeicamAdjustData implements Serializable, Cloneable {
    private float brightness;
    private float contrast;
    private float saturation;
    private float highlight;
    private float shadow;
    private float blackPoint;
    private float degree;
    private float amount;
    private float temperature;
    private float tint;
    private float fade;

    public void reset() {
        setAdjustData(new MeicamAdjustData());
    }

    public void setAdjustData(MeicamAdjustData other) {
        brightness = other.brightness;
        contrast = other.contrast;
        saturation = other.saturation;
        highlight = other.highlight;
        shadow = other.shadow;
        blackPoint = other.blackPoint;
        degree = other.degree;
        amount = other.amount;
        temperature = other.temperature;
        tint = other.tint;
        fade = other.fade;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getHighlight() {
        return highlight;
    }

    public void setHighlight(float highlight) {
        this.highlight = highlight;
    }

    public float getShadow() {
        return shadow;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    public float getBlackPoint() {
        return blackPoint;
    }

    public void setBlackPoint(float blackPoint) {
        this.blackPoint = blackPoint;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getTint() {
        return tint;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    public float getFade() {
        return fade;
    }

    public void setFade(float fade) {
        this.fade = fade;
    }

    /** Puts these values on an engine adjust effect, each under its parameter's name. */
    public void applyTo(com.meicam.sdk.NvsFx fx) {
        fx.setFloatVal("Brightness", brightness);
        fx.setFloatVal("Contrast", contrast);
        fx.setFloatVal("Saturation", saturation);
        fx.setFloatVal("Highlight", highlight);
        fx.setFloatVal("Shadow", shadow);
        fx.setFloatVal("Blackpoint", blackPoint);
        fx.setFloatVal("Degree", degree);
        fx.setFloatVal("Amount", amount);
        fx.setFloatVal("Temperature", temperature);
        fx.setFloatVal("Tint", tint);
        fx.setFloatVal("Fade", fade);
    }
}
