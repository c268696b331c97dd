package renvolix;

import com.garrilia.story.base.effect.OpenGLTools;
import android.opengl.GLES20;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramBinder;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EffectRenderer implements ProgramBinder {

    private int stepIndex;
    private Matrix2D2 settings;
    private Color2 randomSource;
    private float strength;
    private float smoothness;

    private UniformProgram3 program;

    public EffectRenderer() {
        this(null, 1, null);
    }

    private int textureId = -1;
    private List<String> sourceLines;

    public EffectRenderer(String path) {
        this.settings = Matrix2D2.Companion.getIdentity();
        this.randomSource = new Color2(65324L);
        this.strength = 0.3F;
        this.smoothness = 0.4F;
        if (StoryConfig.isEnabled()) {
            Log.d(StoryConfig.getKey(), Intrinsics.stringPlus(StringDecoder.decode(""), path));
        }

        this.sourceLines = FileUtils3.listMatchingFiles(path);
    }

    public EffectRenderer(String path, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : path);
    }

    private final String lookupLabel(int value) {
        String label;
        switch (value) {
            case 0:
                label = StringDecoder.decode("");
                break;
            case 1:
                label = StringDecoder.decode("");
                break;
            case 2:
                label = StringDecoder.decode("");
                break;
            case 3:
                label = StringDecoder.decode("");
                break;
            case 4:
                label = StringDecoder.decode("");
                break;
            case 5:
                label = StringDecoder.decode("");
                break;
            case 6:
                label = StringDecoder.decode("");
                break;
            case 7:
                label = StringDecoder.decode("");
                break;
            case 8:
                label = StringDecoder.decode("");
                break;
            case 9:
                label = StringDecoder.decode("");
                break;
            case 10:
                label = StringDecoder.decode("");
                break;
            case 11:
                label = StringDecoder.decode("");
                break;
            case 12:
                label = StringDecoder.decode("");
                break;
            case 13:
                label = StringDecoder.decode("");
                break;
            default:
                label = StringDecoder.decode("");
        }

        return label;
    }

    @Override
    public void bind() {
        UniformProgram3 activeProgram = this.program;
        Intrinsics.checkNotNull(activeProgram);
        int handle = activeProgram.getProgramId();
        if (handle != 0) {
            GLES20.glUseProgram(handle);
            float[] settingsData = this.settings.toFloatArray();
            GLES20.glUniform1fv(activeProgram.getSettingsLocation(), settingsData.length, settingsData, 0);
            float[] randomData = this.randomSource.toArray();
            GLES20.glUniform1fv(activeProgram.getRandomLocation(), randomData.length, randomData, 0);
            GLES20.glUniform1f(activeProgram.getStrengthLocation(), this.strength);
            GLES20.glUniform1f(activeProgram.getSmoothnessLocation(), this.smoothness);
            List<String> files = this.sourceLines;
            if (!(files == null || files.isEmpty())) {
                String filePath = FileUtils3.findContaining(files, lookupLabel(getStepIndex()));
                if (StoryConfig.isEnabled()) {
                    Log.d(StoryConfig.getKey(), Intrinsics.stringPlus(StringDecoder.decode(""), filePath));
                }

                this.setTextureId(OpenGLTools.INSTANCE.loadBitmapTextureByPath(filePath, -1));
            }

            int sourceSampler = GLES20.glGetUniformLocation(handle, StringDecoder.decode(""));
            GLES20.glUniform1i(sourceSampler, 2);
            TextureUtils.bindTexture(33986, this.textureId, WrapMode.DEFAULT);
        }
    }

    public final void setStrength(float strength) {
        this.strength = strength;
    }

    public final void setTextureId(int texId) {
        this.textureId = texId;
    }

    public final void setSettings(Matrix2D2 matrix) {
        Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
        this.settings = matrix;
    }

    public final void setRandomSource(Color2 colorSource) {
        Intrinsics.checkNotNullParameter(colorSource, StringDecoder.decode(""));
        this.randomSource = colorSource;
    }

    public final UniformProgram3 getProgram() {
        return this.program;
    }

    public final void setSmoothness(float smoothness) {
        this.smoothness = smoothness;
    }

    public final void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public final int getStepIndex() {
        return this.stepIndex;
    }

    public final int createProgram() {
        UniformProgram3 newProgram = new UniformProgram3();
        this.program = newProgram;
        Intrinsics.checkNotNull(newProgram);

        return newProgram.getProgramId();
    }

    public final int getProgramId() {
        UniformProgram3 currentProgram = this.program;
        Intrinsics.checkNotNull(currentProgram);

        return currentProgram.getProgramId();
    }


}
