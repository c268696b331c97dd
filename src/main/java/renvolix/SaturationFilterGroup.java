/*
 * Wires a filter graph in which chainHead feeds smoothing, then scaleGroup, then source. Source
 * and saturationFilter enter the mixer as inputs 0 and 1, and the mixer's output goes to this
 * group. setEffectValue routes the "saturation" key to saturationFilter and every other key to
 * chainHead.
 */
package renvolix;

import android.content.Context;

public final class SaturationFilterGroup extends CompositeEventListener {
    public final ShaderFilter chainHead;
    public final SaturationFilter saturationFilter;
    public float saturation = 1.0f;

    public SaturationFilterGroup(Context context, String str) {
        SourceFilter source = new SourceFilter(context, str, 2, (byte) 0);
        EffectGroup scaleGroup = new EffectGroup(2.0f, 2.0f);
        this.chainHead = new ShaderFilter(0);
        SmoothingFilter smoothing = new SmoothingFilter(2, 0.03f, 1);
        MultiInputFilter mixer = new MultiInputFilter(2, 1);
        // Field initializers run before the constructor body, so the filter starts at 1.0.
        this.saturationFilter = new SaturationFilter(this.saturation);

        source.addTarget(mixer);
        this.saturationFilter.addTarget(mixer);
        mixer.setInput(source, 0);
        mixer.setInput(this.saturationFilter, 1);

        this.chainHead.addTarget(smoothing);
        smoothing.addTarget(scaleGroup);
        scaleGroup.addTarget(source);
        mixer.addTarget(this);

        addFallbackListener(this.chainHead);
        addFallbackListener(this.saturationFilter);
        addListener(smoothing);
        addListener(scaleGroup);
        addListener(source);
        addSessionListener(mixer);
    }

    public final void setEffectValue(float f2, String str) {
        if (str.equals("saturation")) {
            // Incoming values are divided by 10, so 15 becomes 1.5, and the group's field and the
            // filter's field are kept equal.
            this.saturation = f2 / 10.0f;
            this.saturationFilter.saturation = this.saturation;
        } else {
            this.chainHead.setAdjustment(f2, str);
        }
    }
}
