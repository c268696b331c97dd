package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;

public final class GlProgramRenderer implements ProgramBinder {

    private TransitionProgram3 program;

    private TransitionGeometry.Quad renderParams;

    private Color2 vecC = Color2.Companion.getTransparent();

    private Color2 vecD = Color2.Companion.getTransparent();

    private Color2 vecE = Color2.Companion.getTransparent();

    private Color2 vecF = Color2.Companion.getTransparent();

    private Color2 vecG = Color2.Companion.getTransparent();

    private Color2 vecH = Color2.Companion.getTransparent();

    // Binds the program and uploads the quad geometry and the six vectors as uniforms.
    @Override
    public void bind() {
        TransitionProgram3 transitionProgram = program;
        if (transitionProgram.getProgramId() == 0) {
            return;
        }
        TransitionGeometry.Quad quad = renderParams;
        if (quad == null) {
            return;
        }
        GLES20.glUseProgram(transitionProgram.getProgramId());

        RectF2 rectF2 = quad.getFirst();
        float[] uInRect = {((float) rectF2.getLeft()), ((float) rectF2.getTop()), ((float) rectF2.getRight()), ((float) rectF2.getBottom())};

        GLES20.glUniform1fv(transitionProgram.getUniformLocation0(), 4, uInRect, 0);

        float[] fArr = quad.getFirstPoint().toFloatArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation1(), fArr.length, fArr, 0);
        RectF2 outRect = quad.getSecond();
        float[] uOutRect = {
                (float) outRect.getLeft(),
                (float) outRect.getTop(),
                (float) outRect.getRight(),
                (float) outRect.getBottom()};

        GLES20.glUniform1fv(transitionProgram.getUniformLocation2(), 4, uOutRect, 0);
        float[] fArr2 = quad.getSecondPoint().toFloatArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation3(), fArr2.length, fArr2, 0);

        float[] fArr3 = vecC.toArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation4(), fArr3.length, fArr3, 0);
        float[] fArr4 = vecD.toArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation5(), fArr4.length, fArr4, 0);
        float[] fArr5 = vecE.toArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation6(), fArr5.length, fArr5, 0);
        float[] fArr6 = vecF.toArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation7(), fArr6.length, fArr6, 0);
        float[] fArr7 = vecG.toArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation8(), fArr7.length, fArr7, 0);
        float[] fArr8 = vecH.toArray();
        GLES20.glUniform1fv(transitionProgram.getUniformLocation9(), fArr8.length, fArr8, 0);
    }

    public final void setVecC(Color2 color) {
        vecC = color;
    }

    public final void setRenderParams(TransitionGeometry.Quad quad) {
        renderParams = quad;
    }

    public final TransitionProgram3 getProgram() {
        return program;
    }

    public final void setVecD(Color2 color) {
        vecD = color;
    }

    public final int createProgram() {
        TransitionProgram3 transitionProgram = new TransitionProgram3();
        program = transitionProgram;
        return transitionProgram.getProgramId();
    }

    public final void setVecE(Color2 color) {
        vecE = color;
    }

    public final int getProgramId() {
        TransitionProgram3 transitionProgram = program;
        return transitionProgram.getProgramId();
    }

    public final void setVecF(Color2 color) {
        vecF = color;
    }

    public final void setVecG(Color2 color) {
        vecG = color;
    }

    public final void setVecH(Color2 color) {
        vecH = color;
    }
}
