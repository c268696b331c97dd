package com.garrilia.story.fragment.template_list;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.util.AncestralBean;

import renvolix.StoryListView;
import renvolix.TopicPresenter;
import renvolix.ViewContract;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import defPackage.AnchorTopicActivity;
import defPackage.PreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnchorTopicTempListFragment extends BaseTempListFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private Long topicId;
    private TopicPresenter<StoryListView> loader;

    @Override
    public void onPageRefresh() {
    }

    @Override
    protected void initLoader() {
        this.loader = new TopicPresenter<>();
        TopicPresenter<StoryListView> topicPresenter = this.loader;
        if (topicPresenter == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        setPresenter((ViewContract) topicPresenter);
    }

    @Override
    public void onPageHide() {
        Long l = this.topicId;
        if (l != null) {
            long longValue = l.longValue();
            TopicPresenter<StoryListView> topicPresenter = this.loader;
            if (topicPresenter == null) {
                return;
            }
            topicPresenter.load(longValue);
        }
    }

    @Override
    public void onPageShow() {
        Long l = this.topicId;
        if (l != null) {
            long longValue = l.longValue();
            TopicPresenter<StoryListView> topicPresenter = this.loader;
            if (topicPresenter == null) {
                return;
            }
            topicPresenter.load(longValue);
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            View findViewById = view2 == null ? null : view2.findViewById(id);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(id), findViewById);
            }
            return findViewById;
        }
        return view;
    }

    @Override
    public Object onDataLoaded(ArrayList<Story> stories, boolean hasMore, Integer total, Continuation<? super Unit> continuation) {
        showStories(stories, hasMore);
        return Unit.INSTANCE;
    }

    public final void setTopicId(Long l) {
        this.topicId = l;
    }

    @Override
    public void onStoryClick(Story item, int position, boolean isAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        SimpleTemplateFeedAdapter adapter = getAdapter();
        PreviewActivity.Companion.setStories(adapter == null ? null : adapter.getStories());
        List<Story> stories = PreviewActivity.Companion.getStories();
        // Index of the clicked story in the preview list: -1 when it is missing, null when there is no list
        Integer index = null;
        if (stories != null) {
            Iterator<Story> iterator = stories.iterator();
            int i = 0;
            index = -1;
            while (iterator.hasNext()) {
                if (iterator.next().getId() == item.getId()) {
                    index = i;
                    break;
                }
                i++;
            }
        }
        if (index != null && index.intValue() == -1) {
            return;
        }
        AncestralBean ancestralBean = new AncestralBean();
        ancestralBean.setPageName(StringDecoder.decode(""));
        ancestralBean.setStoryId(String.valueOf(item.getId()));
        ancestralBean.setPosition(Integer.valueOf(position));
        ancestralBean.setSource(getPageSource());
        EventLogger.logFullEvent(StringDecoder.decode(""), getPageSource(), null, null, String.valueOf(item.getId()), null, null, null, null, null, null, null, null, null, null, 32748, null);
        Intent intent = new Intent(getActivity(), PreviewActivity.class);
        intent.putExtra(StringDecoder.decode(""), (Serializable) index);
        intent.putExtra(StringDecoder.decode(""), position);
        intent.putExtra(StringDecoder.decode(""), isAd);
        intent.putExtra(StringDecoder.decode(""), (Serializable) this.topicId);
        intent.putExtra(StringDecoder.decode(""), item.getId());
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), (Parcelable) ancestralBean);
        BaseApplication.Companion.setShareSource(VideoShareActivity.Companion.getAnchorTopicSource());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ActivityCompat.startActivity((AnchorTopicActivity) activity, intent, null);
    }
}
