package com.veltatix.engine.bean;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An effect on a video clip: its kind ("builtin", "package", "rawBuiltin"), its sub kind, its
 * name or package id (desc), its strength and its parameters. Bound to a clip of the engine, each
 * change is handed on to the engine's effect as well.
 */
public class MeicamVideoFx extends NvsObject<NvsVideoFx> implements Serializable, Cloneable {
    public static final String TYPE_BUILTIN = "builtin";
    public static final String TYPE_PACKAGE = "package";
    public static final String TYPE_RAW_BUILTIN = "rawBuiltin";
    public static final String FX_TRANSFORM_2D = "Transform 2D";

    private String type;
    private String subType;
    private String desc;
    private float intensity = 1.0f;
    private String imgPath;
    private int fxIsPayed;
    private final Map<String, MeicamFxParam<?>> fxParams = new LinkedHashMap<>();
    private transient NvsMaskRegionInfo maskRegionInfo;

    public MeicamVideoFx() {
    }

    public MeicamVideoFx(String type, String subType, String desc) {
        this.type = type;
        this.subType = subType;
        this.desc = desc;
    }

    /** A 2D transform at rest: scale 1, no move, no turn. */
    public static MeicamVideoFx getInitTransform2dMeicamVideoFx() {
        MeicamVideoFx fx = new MeicamVideoFx(TYPE_BUILTIN, FX_TRANSFORM_2D, FX_TRANSFORM_2D);
        fx.setFloatVal("Scale X", 1.0f);
        fx.setFloatVal("Scale Y", 1.0f);
        fx.setFloatVal("Trans X", 0.0f);
        fx.setFloatVal("Trans Y", 0.0f);
        fx.setFloatVal("Rotation", 0.0f);
        return fx;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        NvsVideoFx fx = getObject();
        if (fx != null) {
            fx.setFilterIntensity(intensity);
        }
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getFxIsPayed() {
        return fxIsPayed;
    }

    public void setFxIsPayed(int fxIsPayed) {
        this.fxIsPayed = fxIsPayed;
    }

    public Map<String, MeicamFxParam<?>> getMeicamFxParam() {
        return fxParams;
    }

    public List<MeicamFxParam<?>> getMeicamFxParamList() {
        return new ArrayList<>(fxParams.values());
    }

    public void setFloatVal(String key, float value) {
        fxParams.put(key, new MeicamFxParam<>("float", key, value));
        NvsVideoFx fx = getObject();
        if (fx != null) {
            fx.setFloatVal(key, value);
        }
    }

    public float getFloatVal(String key) {
        MeicamFxParam<?> param = fxParams.get(key);
        if (param != null && param.getValue() instanceof Number) {
            return ((Number) param.getValue()).floatValue();
        }
        return 0.0f;
    }

    public void setBooleanVal(String key, boolean value) {
        fxParams.put(key, new MeicamFxParam<>("boolean", key, value));
        NvsVideoFx fx = getObject();
        if (fx != null) {
            fx.setBooleanVal(key, value);
        }
    }

    public void setStringVal(String key, String value) {
        fxParams.put(key, new MeicamFxParam<>("string", key, value));
        NvsVideoFx fx = getObject();
        if (fx != null) {
            fx.setStringVal(key, value);
        }
    }

    public String getStringVal(String key) {
        MeicamFxParam<?> param = fxParams.get(key);
        return param != null && param.getValue() instanceof String ? (String) param.getValue() : null;
    }

    /** A mask region is kept with the effect (the engine's region is not saved with the model). */
    public void setObjectVal(String key, NvsMaskRegionInfo value) {
        maskRegionInfo = value;
        fxParams.put(key, new MeicamFxParam<>("object", key, null));
        NvsVideoFx fx = getObject();
        if (fx != null) {
            fx.setArbDataVal(key, value);
        }
    }

    public NvsMaskRegionInfo getCropNvsMaskRegionInfo() {
        return maskRegionInfo;
    }

    public void setMeicamMaskRegionInfo(NvsMaskRegionInfo maskRegionInfo) {
        this.maskRegionInfo = maskRegionInfo;
    }

    /** Adds this effect to the engine's clip with its strength and parameters. */
    public NvsVideoFx bindToTimeline(NvsVideoClip clip) {
        if (clip == null || desc == null) {
            return null;
        }
        NvsVideoFx fx;
        if (TYPE_PACKAGE.equals(type)) {
            fx = clip.appendPackagedFx(desc);
        } else if (TYPE_RAW_BUILTIN.equals(type)) {
            fx = clip.appendRawBuiltinFx(desc);
        } else {
            fx = clip.appendBuiltinFx(desc);
        }
        if (fx == null) {
            return null;
        }
        setObject(fx);
        fx.setFilterIntensity(intensity);
        for (MeicamFxParam<?> param : fxParams.values()) {
            Object value = param.getValue();
            if (value instanceof Number) {
                fx.setFloatVal(param.getKey(), ((Number) value).floatValue());
            } else if (value instanceof Boolean) {
                fx.setBooleanVal(param.getKey(), (Boolean) value);
            } else if (value instanceof String) {
                fx.setStringVal(param.getKey(), (String) value);
            } else if (value == null && maskRegionInfo != null) {
                fx.setArbDataVal(param.getKey(), maskRegionInfo);
            }
        }
        return fx;
    }

    @Override
    public MeicamVideoFx clone() {
        MeicamVideoFx copy = new MeicamVideoFx(type, subType, desc);
        copy.intensity = intensity;
        copy.imgPath = imgPath;
        copy.fxIsPayed = fxIsPayed;
        copy.fxParams.putAll(fxParams);
        copy.maskRegionInfo = maskRegionInfo;
        return copy;
    }
}
