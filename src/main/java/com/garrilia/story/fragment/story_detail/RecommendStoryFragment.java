/*
 * Story detail screen fed by a list of recommended stories passed in the host activity's intent.
 * loadData reads the parent params, the focused feed index and the story id, each -1 when absent,
 * and hands a non-empty list to initDataAndViews. A missing intent or a null or empty list
 * finishes the activity instead.
 */
package com.garrilia.story.fragment.story_detail;

import android.app.Activity;
import android.content.Intent;

import renvolix.ParamFunction;

import java.util.ArrayList;

public final class RecommendStoryFragment extends BaseStoryDetailFragment {

    @Override
    public final BaseStoryDetailFragment createAdapterHost() {
        return this;
    }

    @Override
    public final void refreshAdapterLayout() {
        Activity mActivity = getActivity();
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public final void loadData() {
        Activity mActivity = getActivity();
        Intent intent = mActivity != null ? mActivity.getIntent() : null;
        if (intent == null) {
            Activity mActivity2 = getActivity();
            if (mActivity2 != null) {
                mActivity2.finish();
            }
        } else {
            useParams = intent.getParcelableExtra("ancestral");
            focusPosition = intent.getIntExtra("feed_index", -1);
            focusStoryId = intent.getLongExtra("content_id", -1);
            ArrayList recommendStoryList = intent.getParcelableArrayListExtra("recommend_story");
            if (recommendStoryList == null || recommendStoryList.isEmpty()) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                initDataAndViews(recommendStoryList);
            }
        }
    }

    @Override
    public final void onPaywallRequest(final ParamFunction parmsCallback) {
        parmsCallback.invoke(Boolean.TRUE);
    }
}
