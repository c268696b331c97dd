/*
 * Uploads shader uniforms. Once the program handle holds a created program and params is set, it
 * binds the program. It then writes two rectangles, two transforms from array9() and six colors to
 * their stored uniform locations as float arrays. Callers must set program and all six colors
 * before applyUniforms. A null params skips the whole upload.
 */
package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.base.effect.CGRect;
import com.garrilia.story.base.effect.UIColor;

public final class UniformUploader implements Pipeline {
	/**
	 * Holds the GL program id and the uniform locations; an id of 0 means no program exists yet.
	 */
	public ProgramHandle program;
	public UniformParams params;
	public UIColor colorA;
	public UIColor colorB;
	public UIColor colorC;
	public UIColor colorD;
	public UIColor colorE;
	public UIColor colorF;

	@Override
	public final void applyUniforms() {
		ProgramHandle programHandle = this.program;
		programHandle.getClass();
		// Nothing is uploaded until the program has been created.
		if (programHandle.program != 0) {
			UniformParams uniformParams = this.params;
			if (uniformParams != null) {
				uniformParams.getClass();
				// Binding comes first because glUniform calls act on the currently used program.
				GLES20.glUseProgram(programHandle.program);
				CGRect firstRect = uniformParams.firstRect;
				// Packed as x, y, width, height and narrowed to float. For example, a rect at (10,
				// 20) sized 100x50 becomes {10, 20, 100, 50}, sent as four elements.
				float[] firstRectValues = {(float) firstRect.getX(), (float) firstRect.getY(), (float) firstRect.getWidth(), (float) firstRect.getHeight()};
				GLES20.glUniform1fv(programHandle.firstRectLocation, 4, firstRectValues, 0);
				float[] firstTransformValues = uniformParams.firstTransform.array9();
				GLES20.glUniform1fv(programHandle.firstTransformLocation, firstTransformValues.length, firstTransformValues, 0);
				CGRect secondRect = uniformParams.secondRect;
				float[] secondRectValues = {(float) secondRect.getX(), (float) secondRect.getY(), (float) secondRect.getWidth(), (float) secondRect.getHeight()};
				GLES20.glUniform1fv(programHandle.secondRectLocation, 4, secondRectValues, 0);
				float[] secondTransformValues = uniformParams.secondTransform.array9();
				GLES20.glUniform1fv(programHandle.secondTransformLocation, secondTransformValues.length, secondTransformValues, 0);
				// Each color uses its own array length as the element count, so the shader's array
				// size must match what array() returns.
				float[] colorAValues = this.colorA.array();
				GLES20.glUniform1fv(programHandle.colorALocation, colorAValues.length, colorAValues, 0);
				float[] colorBValues = this.colorB.array();
				GLES20.glUniform1fv(programHandle.colorBLocation, colorBValues.length, colorBValues, 0);
				float[] colorCValues = this.colorC.array();
				GLES20.glUniform1fv(programHandle.colorCLocation, colorCValues.length, colorCValues, 0);
				float[] colorDValues = this.colorD.array();
				GLES20.glUniform1fv(programHandle.colorDLocation, colorDValues.length, colorDValues, 0);
				float[] colorEValues = this.colorE.array();
				GLES20.glUniform1fv(programHandle.colorELocation, colorEValues.length, colorEValues, 0);
				float[] colorFValues = this.colorF.array();
				GLES20.glUniform1fv(programHandle.colorFLocation, colorFValues.length, colorFValues, 0);
			}
		}
	}
}
