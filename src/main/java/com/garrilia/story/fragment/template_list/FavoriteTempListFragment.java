package com.garrilia.story.fragment.template_list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.util.AncestralBean;

import renvolix.FavoriteListener;
import renvolix.FavoritePresenter;
import renvolix.MessageEvent;
import renvolix.ViewContract;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import defPackage.PreviewActivity;
import defPackage.TopicDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FavoriteTempListFragment extends BaseTempListFragment implements FavoriteListener {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private FavoritePresenter<FavoriteListener> loader;

    @Override
    public void onRefreshFinished(long groupId, boolean fromHeart, boolean isEnd) {
    }

    @Override
    protected void initLoader() {
        this.loader = new FavoritePresenter<>();
        FavoritePresenter<FavoriteListener> favoritePresenter = this.loader;
        if (favoritePresenter == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        setPresenter((ViewContract) favoritePresenter);
    }

    @Override
    protected void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        setGroupId(-1000L);
    }

    @Override
    public void onPageRefresh() {
        FavoritePresenter<FavoriteListener> favoritePresenter = this.loader;
        if (favoritePresenter == null) {
            return;
        }
        SimpleTemplateFeedAdapter adapter = getAdapter();
        favoritePresenter.reload(-1000L, adapter == null ? null : adapter.getStories());
    }

    @Override
    public void onPageHide() {
        FavoritePresenter<FavoriteListener> favoritePresenter = this.loader;
        if (favoritePresenter == null) {
            return;
        }
        favoritePresenter.loadNext(-1000L);
    }

    @Override
    public void onPageShow() {
        FavoritePresenter<FavoriteListener> favoritePresenter = this.loader;
        if (favoritePresenter == null) {
            return;
        }
        favoritePresenter.load(-1000L);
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
    public Object onFavoritesLoaded(ArrayList<Story> stories, boolean hasMore, List<PromotionInfo> list, List<Story> list2, boolean z, Continuation<? super Unit> continuation) {
        showStories(stories, hasMore);
        return Unit.INSTANCE;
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
        String source = TextUtils.isEmpty(getPageSource()) ? StringDecoder.decode("") : getPageSource();
        ancestralBean.setSource(source);
        EventLogger.logNineFieldEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, item.getRecId(), item.getStrategy(), null, null, null, null, 484, null);
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, String.valueOf(item.getId()), null, null, null, null, null, null, null, null, null, null, 32750, null);
        Intent intent = new Intent(getActivity(), PreviewActivity.class);
        intent.putExtra(StringDecoder.decode(""), (Serializable) index);
        intent.putExtra(StringDecoder.decode(""), position);
        intent.putExtra(StringDecoder.decode(""), isAd);
        intent.putExtra(StringDecoder.decode(""), getGroupId());
        intent.putExtra(StringDecoder.decode(""), item.getId());
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), (Parcelable) ancestralBean);
        BaseApplication.Companion.setShareSource(VideoShareActivity.Companion.getFavoriteSource());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ActivityCompat.startActivityForResult(activity, intent, 10000, null);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent dataIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataIndex, StringDecoder.decode(""));
        super.onMessageEvent(dataIndex);
        if (!isDetached() && isAdded() && dataIndex.getCode() == 9) {
            FavoritePresenter<FavoriteListener> favoritePresenter = this.loader;
            if (favoritePresenter != null) {
                favoritePresenter.load(-1000L);
            }
        }
    }

    @Override
    public void refreshHost() {
        if (getActivity() instanceof TopicDetailActivity) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            ((TopicDetailActivity) activity).loadTopic();
        }
    }
}
