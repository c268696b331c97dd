/*
 * A Runnable that does one of three jobs on a template list fragment, picked by type. 0 reports
 * shown items and tracks the visible ones in templateList, and 1 does the same but sets
 * pendingUpdate in between. Any other value calls finishRefresh on refreshLayout.
 */
package renvolix;

import com.garrilia.story.fragment.template_list.BaseTempListFragment;

public final class TempListTask implements Runnable {
    public final int type;
    public final BaseTempListFragment fragment;

    public TempListTask(BaseTempListFragment baseTempListFragment, int i) {
        this.type = i;
        this.fragment = baseTempListFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BaseTempListFragment baseTempListFragment = this.fragment;
                baseTempListFragment.reportItemsShown();
                baseTempListFragment.trackVisibleItems(baseTempListFragment.getBinding().templateList);
                return;
            case 1:
                BaseTempListFragment baseTempListFragment2 = this.fragment;
                baseTempListFragment2.reportItemsShown();
                // pendingUpdate is set after reportItemsShown but before tracking, so it is
                // already true when trackVisibleItems runs.
                baseTempListFragment2.pendingUpdate = true;
                baseTempListFragment2.trackVisibleItems(baseTempListFragment2.getBinding().templateList);
                return;
            default:
                BaseTempListFragment baseTempListFragment3 = this.fragment;
                baseTempListFragment3.getBinding().refreshLayout.finishRefresh();
                return;
        }
    }
}
