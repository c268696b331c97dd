package renvolix;

import java.util.ArrayList;
import java.util.List;

public abstract class ParamFilterGroup extends TexelSizeFilter {
    private List<TextureFilter> chainFilters;
    private List<FramebufferRenderer> texturesFilters;
    private List<FramebufferRenderer> targetFilters;
    private List<FramebufferRenderer> framebuffers;

    public ParamFilterGroup(int count) {
        super(count);
        chainFilters = new ArrayList<>();
        texturesFilters = new ArrayList<>();
        targetFilters = new ArrayList<>();
        framebuffers = new ArrayList<>();
    }

    @Override
    public void release() {
        super.release();
        for (FramebufferRenderer framebuffer : framebuffers) {
            framebuffer.release();
        }

    }

    public void addFilter(TextureFilter filter) {
        chainFilters.add(filter);
        trackPass(filter);
    }

    public void addInput(FramebufferRenderer filter) {
        texturesFilters.add(filter);
        trackPass(filter);
    }

    public void trackPass(FramebufferRenderer filter) {
        if (!framebuffers.contains(filter)) {
            framebuffers.add(filter);
        }
    }

    @Override
    public void onInput(int index, FramebufferRenderer filter, boolean dirty) {
        if (targetFilters.contains(filter)) {
            if (!inputs.contains(filter)) {
                super.onInput(index, filter, dirty);

                for (TextureFilter texturesFilter : chainFilters) {
                    texturesFilter.onInput(index, filter, dirty);
                }
            }
        } else if (texturesFilters.contains(filter)) {
            super.onInput(index, filter, dirty);
        } else {
            for (TextureFilter texturesFilter : chainFilters) {
                texturesFilter.onInput(index, filter, dirty);
            }
        }
    }
}
