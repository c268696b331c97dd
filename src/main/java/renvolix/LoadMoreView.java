package renvolix;

import com.veltatix.third.adpater.BaseViewHolder;

public abstract class LoadMoreView {
    private boolean endEnabled = false;
    private int state = 1;

    protected abstract int getEndViewId();

    protected abstract int getFailViewId();

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    private void setLoadingVisible(BaseViewHolder baseViewHolder, boolean z) {
        baseViewHolder.setVisible(getLoadingViewId(), z);
    }

    private void setFailVisible(BaseViewHolder baseViewHolder, boolean z) {
        baseViewHolder.setVisible(getFailViewId(), z);
    }

    private void setEndVisible(BaseViewHolder baseViewHolder, boolean z) {
        int endViewId = getEndViewId();
        if (endViewId != 0) {
            baseViewHolder.setVisible(endViewId, z);
        }
    }

    public int getState() {
        return this.state;
    }

    public void setState(int i) {
        this.state = i;
    }

    public void bind(BaseViewHolder baseViewHolder) {
        int i = this.state;
        if (i == 2) {
            setLoadingVisible(baseViewHolder, true);
            setFailVisible(baseViewHolder, false);
            setEndVisible(baseViewHolder, false);
        } else if (i == 3) {
            setLoadingVisible(baseViewHolder, false);
            setFailVisible(baseViewHolder, true);
            setEndVisible(baseViewHolder, false);
        } else if (i == 4) {
            setLoadingVisible(baseViewHolder, false);
            setFailVisible(baseViewHolder, false);
            setEndVisible(baseViewHolder, true);
        } else if (i == 1) {
            setLoadingVisible(baseViewHolder, false);
            setFailVisible(baseViewHolder, false);
            setEndVisible(baseViewHolder, false);
        }
    }

    public final boolean isEndEnabled() {
        return getEndViewId() == 0 || this.endEnabled;
    }
}
