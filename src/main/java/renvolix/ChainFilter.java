package renvolix;

import java.util.ArrayList;
import java.util.List;

public abstract class ChainFilter extends TextureFilter {
    private List<TextureFilter> allFilters;
    private List<TextureFilter> inputFilters;
    private List<TextureFilter> chainedFilters;
    public ChainFilter() {
        allFilters = new ArrayList<>();
        inputFilters = new ArrayList<>();
        chainedFilters = new ArrayList<>();
    }
    @Override
    public void release() {
        super.release();
        for (TextureFilter filter : allFilters) {
            filter.release();
        }
    }

    @Override
    public void onInput(int index, FramebufferRenderer input, boolean dirty) {
        if (inputFilters.contains(input)) {
            setWidth(input.getWidth());
            setHeight(input.getHeight());
            synchronized (getLock()) {
                for (NodeLink filter : getListeners()) {
                    filter.onInput(index, this, dirty);
                }
            }
        } else {
            for (TextureFilter filter : chainedFilters) {
                filter.onInput(index, input, dirty);
            }
        }

    }

    public void addInput(TextureFilter input) {
        inputFilters.add(input);
        trackFilter(input);
    }

    public void addFilter(TextureFilter input) {
        chainedFilters.add(input);
        trackFilter(input);
    }

    public void trackFilter(TextureFilter input) {
        if (!allFilters.contains(input)) {
            allFilters.add(input);
        }
    }
}
