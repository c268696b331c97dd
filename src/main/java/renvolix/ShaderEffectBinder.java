/*
 * Pushes three float uniforms into the shader program held by a PlaybackState: the mode's ordinal,
 * strength and amount.
 */
package renvolix;

import android.opengl.GLES20;

public final class ShaderEffectBinder implements Pipeline {
    public Direction mode;
    public float strength;
    public PlaybackState program;
    public float amount;

    @Override
    public final void applyUniforms() {
        PlaybackState transitionProgram = this.program;
        // Throws NullPointerException early if program is unset.
        transitionProgram.getClass();

        // Program id 0 is not a linked program, so nothing is bound or set.
        if (transitionProgram.program == 0) {
            return;
        }
        GLES20.glUseProgram(transitionProgram.program);
        GLES20.glUniform1f(transitionProgram.startIndex, (float) this.mode.ordinal());
        GLES20.glUniform1f(transitionProgram.endIndex, this.strength);
        GLES20.glUniform1f(transitionProgram.position, this.amount);
    }
}
