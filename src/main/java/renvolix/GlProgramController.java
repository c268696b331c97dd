/*
 * Owns one GlProgram2 and makes its program current on request.
 */
package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;

public final class GlProgramController implements ProgramBinder {
    
    private GlProgram2 program;
    
    
    @Override
    public void bind() {
        GlProgram2 glProgram = program;
        // A program id of 0 means there is nothing to bind
        if (glProgram.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(glProgram.getProgramId());
    }
    
    public final GlProgram2 getProgram() {
        return program;
    }
    
    /**
     * This must run before bind or getProgramId, which dereference the program field. Each call
     * replaces the program with a newly linked one.
     */
    public final int createProgram() {
        program = new GlProgram2();
        return program.getProgramId();
    }
    
    public final int getProgramId() {
        return program.getProgramId();
    }
}
