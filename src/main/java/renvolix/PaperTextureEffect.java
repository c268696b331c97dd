/*
 * Loads a paper-texture filter's settings into a GL program: the transform's nine values, a
 * colour, two intensities, and a paper image picked by styleIndex from a list of paths. It keeps
 * the last loaded texture and its path, so frames with the same style reuse one GL texture. A
 * style change deletes the old texture before loading the new one. applyUniforms issues GLES
 * calls, so it must run with the GL context current, and it does nothing while the program id is
 * 0.
 */
package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.base.effect.Matrix2D;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.effect.TextureWarpType;
import com.garrilia.story.base.effect.TransitionRenderHelperKt;
import com.garrilia.story.base.effect.UIColor;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import java.util.List;

public final class PaperTextureEffect implements Pipeline {
    public Bounds program;
    /**
     * Texture bound as the paper sampler; it keeps its earlier value when the path list is null or
     * empty.
     */
    public int paperTextureId;
    public Matrix2D transformMatrix;
    public UIColor color;
    public float intensityX;
    public float intensityY;
    public int styleIndex;
    public List<String> paperImagePaths;
    /**
     * Path and id of the texture this instance last loaded; the id is deleted when a different
     * path is chosen.
     */
    private String loadedPaperImagePath;
    private int loadedPaperTextureId;

    @Override
    public final void applyUniforms() {
        String imagePath;
        Bounds program = this.program;
        int programId = program.programId;
        // A program id of 0 names no GL program, so nothing is bound or uploaded.
        if (programId == 0) {
            return;
        }
        GLES20.glUseProgram(programId);
        float[] matrixValues = this.transformMatrix.array9();
        // Both arrays are uploaded as float arrays with a count equal to their length, so the
        // shader's uniforms must be float arrays of matching size.
        GLES20.glUniform1fv(program.matrixLocation, matrixValues.length, matrixValues, 0);
        float[] colorValues = this.color.array();
        GLES20.glUniform1fv(program.colorLocation, colorValues.length, colorValues, 0);
        GLES20.glUniform1f(program.intensityXLocation, this.intensityX);
        GLES20.glUniform1f(program.intensityYLocation, this.intensityY);

        List<String> paperImagePaths = this.paperImagePaths;
        if (paperImagePaths != null && !paperImagePaths.isEmpty()) {
            // Styles 0 to 12 pick the image matching "001" to "013". Style 13 and any other value,
            // including negatives, fall back to "014".
            switch (styleIndex) {
                case 0:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "001");
                    break;
                case 1:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "002");
                    break;
                case 2:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "003");
                    break;
                case 3:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "004");
                    break;
                case 4:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "005");
                    break;
                case 5:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "006");
                    break;
                case 6:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "007");
                    break;
                case 7:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "008");
                    break;
                case 8:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "009");
                    break;
                case 9:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "010");
                    break;
                case 10:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "011");
                    break;
                case 11:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "012");
                    break;
                case 12:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "013");
                    break;
                case 13:
                default:
                    imagePath = ZennovikFileUtilKt.findRightImgPath(paperImagePaths, "014");
                    break;
            }
            // A texture is loaded only when the chosen path differs from the last one loaded.
            if (loadedPaperImagePath == null || !loadedPaperImagePath.equals(imagePath)) {
                // An id of 0 is skipped because no texture has been loaded yet.
                if (loadedPaperTextureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{loadedPaperTextureId}, 0);
                }
                loadedPaperTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(imagePath, -1);
                loadedPaperImagePath = imagePath;
            }
            paperTextureId = loadedPaperTextureId;
        }
        // The sampler is set to unit 2, and 33986 is GL_TEXTURE0 plus 2, so the bind below uses
        // the same unit; change both together.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program.programId, "paperTexture"), 2);
        TransitionRenderHelperKt.transition_setTexture(33986, paperTextureId, TextureWarpType.MIRROR_REPEATE);
    }
}
