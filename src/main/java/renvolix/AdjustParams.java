package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdjustParams {
    private int mode;

    private float intensity;
    private Map<String, Float> values = new HashMap<>();
    private boolean enabled = false;
    private boolean visible = false;

    public AdjustParams() {
        values.put(StringDecoder.decode(""), 1.0F);
        values.put(StringDecoder.decode(""), 1.0F);
        values.put(StringDecoder.decode(""), 0.0F);
        values.put(StringDecoder.decode(""), 0.0F);
        values.put(StringDecoder.decode(""), 0.0F);
    }

    public float getValue(String key) {
        return values.get(key);
    }

    public Map<String, Float> getValues() {
        return values;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setValue(String key, float value) {
        this.values.put(key, value);
    }

    public void setValues(Map<String, Float> values) {
        this.values = values;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getMode() {
        return mode;
    }

    public float getIntensity() {
        return intensity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + values + StringDecoder.decode("") + mode + "}";
    }
}
