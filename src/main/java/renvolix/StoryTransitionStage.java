package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class StoryTransitionStage implements ProgramBinder {
    private StoryTransition transition;

    @Override
    public void bind() {
        StoryTransition storyTransition = transition;
        if (storyTransition.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(storyTransition.getProgramId());
    }

    public final StoryTransition getTransition() {
        return this.transition;
    }

    public final int createProgram() {
        this.transition = new StoryTransition();
        StoryTransition storyTransition = this.transition;
        return storyTransition.getProgramId();
    }

    public final int getProgramId() {
        StoryTransition storyTransition = this.transition;
        return storyTransition.getProgramId();
    }
}
