package renvolix;

import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.zennovik.widget.StoryEditFilterView;

public final class StoryFilterSelectListener implements FilterParentFragment.FilterSelectListener {

    public final StoryEditFilterView filterView;


    public StoryFilterSelectListener(StoryEditFilterView $this_apply) {
        this.filterView = $this_apply;
    }

    @Override
    public final void onFilterSelected(@org.jetbrains.annotations.Nullable Resource info) {
        if (info != null) {
            filterView.setCurrentFilterName(info.getName());
            ParamFunction<Resource, kotlin.Unit> onFilterSelect = filterView.getOnFilterSelect();
            if (onFilterSelect != null) {
                onFilterSelect.invoke(info);
            }
            FilterParentFragment filterFragment = filterView.filterFragment;
            if (filterFragment != null) {
                String currentFilterName = filterView.getCurrentFilterName();
                filterFragment.selectFilter(1.0F, currentFilterName);
            }
        }

    }
}
