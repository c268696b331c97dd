package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RippleEffect implements ProgramBinder {

    private float strength;

    private float radius;

    private float angle;

    private int sampleCount;

    private RippleProgram program;

    public RippleEffect() {
        this(0.0f, 0.0f, 0.0f, 0, 15, (DefaultConstructorMarker) null);
    }

    public RippleEffect(float strength, float radius, float angle, int sampleCount) {
        this.strength = strength;
        this.radius = radius;
        this.angle = angle;
        this.sampleCount = sampleCount;
    }

    @Override
    public void bind() {
        RippleProgram program = this.program;
        if (program.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(program.getProgramId());
        GLES20.glUniform1f(program.getStrengthLocation(), strength);
        GLES20.glUniform1f(program.getRadiusLocation(), radius);
        GLES20.glUniform1f(program.getAngleLocation(), angle);
        GLES20.glUniform1f(program.getSampleCountLocation(), (float) sampleCount);
    }

    public final int getProgramHandle() {
        RippleProgram program = this.program;
        return program.getProgramId();
    }

    public final int createProgram() {
        RippleProgram program = new RippleProgram();
        this.program = program;
        return program.getProgramId();
    }

    public final RippleProgram getProgram() {
        return this.program;
    }

    public final void setStrength(float strength) {
        this.strength = strength;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RippleEffect(float strength, float radius, float angle, int sampleCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0f : strength, (mask & 2) != 0 ? 20.0f : radius, (mask & 4) != 0 ? 0.0f : angle, (mask & 8) != 0 ? 5 : sampleCount);
    }
}
