/*
 * Routes editing actions to the panels of the MYMultiBottomView in bottomView, which every method
 * dereferences, so it must be assigned before any call. refreshFilter finds the filter on a clip,
 * or on the whole timeline when the clip is null, and pushes its intensity and description into
 * the filter panel. The show methods open the effect, filter or two-tab water panels, and
 * applyTransition reloads a transition panel in place.
 */
package renvolix;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.fragment.EffectParentFragment;
import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.WaterEffectFragment;
import com.veltatix.myvideo.fragment.WaterFragment;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;

public final class BottomMenuController
{
    public MYMultiBottomView bottomView;
    
    /**
     * Intensity is read before the null check, so FilterHelper.getFilterIntensity also receives
     * null when the timeline filter is the one wanted.
     */
    public final void refreshFilter(MeicamVideoClip clip)
    {
        float f = FilterHelper.getFilterIntensity(clip);
        MeicamVideoFx clipFilter;
        if(clip == null)
        {
            clipFilter = TimelineData.getInstance().getFilterFx();
        }
        else
        {
            // A clip's timelineFilter effect takes precedence; clipFilter is consulted only when
            // no timelineFilter is attached.
            clipFilter = clip.getVideoFx("timelineFilter");
            if(clipFilter == null)
                clipFilter = clip.getVideoFx("clipFilter");
        }
        String str;
        // With no filter found, the description stays null and is still passed to selectFilter
        // along with the intensity.
        if(clipFilter != null)
        {
            str = clipFilter.getDesc();
        }
        else
        {
            str = null;
        }
        if(AppConfig.DEBUG)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("refreshFilter filterIntensity=");
            sb.append(f);
            sb.append(",videoClipFx:");
            sb.append(str);
            Log.d("multi_h", sb.toString());
        }
        // The filter panel is expected at index 0; if another fragment sits there, nothing is
        // selected and the call has no visible effect.
        Fragment fragment = bottomView.getFragment(0);
        if((fragment) instanceof FilterParentFragment)
        {
            ((FilterParentFragment)fragment).selectFilter(f, str);
        }
    }
    
    public final void showEffectFragment(MeicamTimelineVideoFxClip meiCamTVFClip)
    {
        bottomView.showEffectFragment(meiCamTVFClip);
    }
    
    /**
     * The filter panel for the clip (or the whole timeline when null), as the bottom view shows it.
     */
    public final void showFilterFragment(MeicamVideoClip meicamVideoClip)
    {
        bottomView.showFilterFragment(meicamVideoClip);
    }
    
    /**
     * Builds a two-tab editor: a water list tab starting with an empty data list, and a water
     * effect tab, both reporting to the same listener.
     */
    public final void showWaterFragment(int position, DraftEditActionListener draftEditActionListener)
    {
        ArrayList list = new ArrayList();
        WaterFragment waterFragment = new WaterFragment(0);
        waterFragment.dataList = new ArrayList();
        waterFragment.actionListener = draftEditActionListener;
        list.add(waterFragment);
        WaterEffectFragment waterEffectFragment = new WaterEffectFragment(0);
        waterEffectFragment.effectListener = draftEditActionListener;
        list.add(waterEffectFragment);
        // The titles line up with the order of the fragment list, and position picks the tab to
        // open; the trailing 1 and false go to showEditable unchanged.
        bottomView.showEditable(new String[]{
                com.veltatix.base.utils.ResourceUtils.getString(R.string.fragment_menu_water),
                com.veltatix.base.utils.ResourceUtils.getString(R.string.sub_menu_comb_name_effect)},
                list,
                position,
                1,
                false);
    }
    
    /**
     * Refills the TransitionFragment at position from its list, as
     * MultiBottomPresenter.refreshTransitionFragment does; any other fragment is left alone.
     */
    public final void applyTransition(int position)
    {
        Fragment fragment = bottomView.getFragment(position);
        if(fragment instanceof TransitionFragment)
        {
            ((TransitionFragment)fragment).initData();
        }
    }
}
