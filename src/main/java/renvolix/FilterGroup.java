package renvolix;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterGroup extends MultiTextureFilter {
    private List<TextureFilter> chainFilters;
    private List<FramebufferRenderer> texturesFilters;
    private List<FramebufferRenderer> targetFilters;
    private List<FramebufferRenderer> framebuffers;

    public FilterGroup(int count) {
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

    @Override
    public void onInput(int of, FramebufferRenderer filter, boolean dirty) {
        if (targetFilters.contains(filter)) {
            if (!inputs.contains(filter)) {
                super.onInput(of, filter, dirty);

                for (TextureFilter texturesFilter : chainFilters) {
                    texturesFilter.onInput(of, filter, dirty);
                }
            }
        } else if (texturesFilters.contains(filter)) {
            super.onInput(of, filter, dirty);
        } else {
            for (TextureFilter texturesFilter : chainFilters) {
                texturesFilter.onInput(of, filter, dirty);
            }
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
}
