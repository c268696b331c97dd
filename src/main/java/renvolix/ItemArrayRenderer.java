package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramBinder;

public final class ItemArrayRenderer implements ProgramBinder {

    private Vec3[] items;
    private int textureUnit;
    private int mode = 1;
    private UniformProgram program;

    public ItemArrayRenderer() {
        items = new Vec3[0];
    }

    @Override
    public void bind() {
        final UniformProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        if (program.getProgramId() == 0) return;
        GLES20.glUseProgram(program.getProgramId());
        GLES20.glUniform1i(program.getUniformLocation1(), textureUnit);
        GLES20.glUniform1i(program.getUniformLocation2(), mode);
        final Vec3[] items = this.items;
        final int size = items.length;
        for (int i = 0; i < size; i++) {
            final Vec3 item = items[i];
            if (item != null) {
                final float[] buffer1 = {item.getX(), item.getY(), item.getZ()};
                // each of the first eight slots has its own uniform; later ones reuse the first
                int aLocation = 0;
                switch (i) {
                    case 0: {
                        aLocation = program.getUniformLocation3();
                        break;
                    }
                    case 1: {
                        aLocation = program.getUniformLocation4();
                        break;
                    }
                    case 2: {
                        aLocation = program.getUniformLocation5();
                        break;
                    }
                    case 3: {
                        aLocation = program.getUniformLocation6();
                        break;
                    }
                    case 4: {
                        aLocation = program.getUniformLocation7();
                        break;
                    }
                    case 5: {
                        aLocation = program.getUniformLocation8();
                        break;
                    }
                    case 6: {
                        aLocation = program.getUniformLocation9();
                        break;
                    }
                    case 7: {
                        aLocation = program.getUniformLocation10();
                        break;
                    }
                    default: {
                        aLocation = program.getUniformLocation3();
                    }
                }
                GLES20.glUniform1fv(aLocation, 3, buffer1, 0);
            }
        }
    }

    public final void setTextureUnit(int i) {
        textureUnit = i;
    }

    public final void setItems(final Vec3[] value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        items = value;
    }

    public final UniformProgram getProgram() {
        return program;
    }

    public final void setMode(int i) {
        mode = i;
    }

    public final int createProgram() {
        this.program = new UniformProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }

    public final int getProgramId() {
        final UniformProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }
}
