/*
 * Packs seven interpolation inputs into one reused GestureState and asks resolve for a value. The
 * base resolve ignores the state and returns the shader given at construction, which is null by
 * default. Each apply call overwrites the same state object.
 */
package renvolix;

public class ParamBinder {
    public final GestureState params = new GestureState();
    public final Object shader;

    public ParamBinder() {
        shader = null;
    }

    public Object resolve(GestureState state) {
        return shader;
    }

    public final Object apply(float start, float end, Object startValue, Object endValue, float progress,
                              float easedProgress, float totalProgress) {
        GestureState state = this.params;
        state.x = start;
        state.y = end;
        state.first = startValue;
        state.second = endValue;
        state.dx = progress;
        state.dy = easedProgress;
        state.ratio = totalProgress;
        return resolve(state);
    }

    public ParamBinder(Object shader) {
        this.shader = shader;
    }
}
