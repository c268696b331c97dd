package com.garrilia.story.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.Story;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;

import renvolix.ActivityResultHelper;
import kotlin.jvm.internal.Intrinsics;

import defPackage.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

public final class NewMainSetAdapter$StoryClickListener implements BaseAdapter.OnItemClickListener {
    final NewMainSetAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;

    NewMainSetAdapter$StoryClickListener(RecyclerView.ViewHolder viewHolder, NewMainSetAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        NewMainBannerAdapter logAdapter = this.adapter.getBannerAdapter();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + ((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition() + StringDecoder.decode("") + (logAdapter == null ? null : Integer.valueOf(logAdapter.getRealPosition(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition()))));
        NewMainBannerAdapter typeAdapter = this.adapter.getBannerAdapter();
        Integer viewType = typeAdapter == null ? null : typeAdapter.getItemViewType(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition());
        if (viewType == null || viewType.intValue() != 1) {
            NewMainBannerAdapter itemAdapter = this.adapter.getBannerAdapter();
            Object item = itemAdapter == null ? null : itemAdapter.getItem(itemAdapter.getRealPosition(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition()));
            if (item instanceof Story) {
                String storyId = String.valueOf(((Story) item).getId());
                String source = AncestralReportKt.getPageSource();
                String ditto = ActivityResultHelper.instance.getPageName();
                EventLogger.logFullEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, ditto, storyId, null, source, (String) null, (String) null, StringDecoder.decode(""), (String) null, (String) null, (String) null, (String) null, (String) null);
                EventLogger.logOptionalEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, ((Story) item).getRecId(), ((Story) item).getStrategy(), (String) null, (String) null, (String) null, (String) null);
            }
            ArrayList arrayList = new ArrayList();
            NewMainBannerAdapter listAdapter = this.adapter.getBannerAdapter();
            List<Object> items = listAdapter == null ? null : listAdapter.getData();
            if (items == null) {
                items = new ArrayList();
            }
            for (Object obj : items) {
                if (obj instanceof Story) {
                    arrayList.add(obj);
                }
            }
            PreviewActivity.instance.setStories((List<Story>) arrayList);
            AncestralBean ancestralBean = new AncestralBean();
            ancestralBean.setSource(StringDecoder.decode(""));
            ancestralBean.setKey(ancestralBean.toString());
            ancestralBean.setPosition(Integer.valueOf(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition()));
            ancestralBean.setModule(StringDecoder.decode(""));
            ancestralBean.setPage(StringDecoder.decode(""));
            Intent intent = new Intent(this.adapter.getContext(), PreviewActivity.class);
            String positionKey = StringDecoder.decode("");
            NewMainBannerAdapter positionAdapter = this.adapter.getBannerAdapter();
            intent.putExtra(positionKey, positionAdapter == null ? null : Integer.valueOf(positionAdapter.getRealPosition(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition())));
            String indexKey = StringDecoder.decode("");
            NewMainBannerAdapter indexAdapter = this.adapter.getBannerAdapter();
            intent.putExtra(indexKey, indexAdapter == null ? null : Integer.valueOf(indexAdapter.getRealPosition(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition())));
            intent.putExtra(StringDecoder.decode(""), false);
            String storyIdKey = StringDecoder.decode("");
            NewMainBannerAdapter storyAdapter = this.adapter.getBannerAdapter();
            Object clickedItem = storyAdapter == null ? null : storyAdapter.getItem(storyAdapter.getRealPosition(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition()));
            if (clickedItem != null) {
                intent.putExtra(storyIdKey, ((Story) clickedItem).getId());
                intent.putExtra(StringDecoder.decode(""), -10001L);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), (Parcelable) ancestralBean);
                intent.putExtra(StringDecoder.decode(""), true);
                BaseApplication.instance.setCurrentPage(VideoShareActivity.instance.getPageTag());
                List<Story> previewStories = PreviewActivity.instance.getStories();
                ArrayList previewList = previewStories instanceof ArrayList ? (ArrayList) previewStories : null;
                if (previewList != null) {
                    previewList.clear();
                }
                NewMainBannerAdapter dataAdapter = this.adapter.getBannerAdapter();
                List<Object> data = dataAdapter == null ? null : dataAdapter.getData();
                if (data == null) {
                    data = new ArrayList();
                }
                for (Object obj2 : data) {
                    if (obj2 instanceof Story) {
                        List<Story> currentStories = PreviewActivity.instance.getStories();
                        ArrayList currentList = currentStories instanceof ArrayList ? (ArrayList) currentStories : null;
                        if (currentList != null) {
                            currentList.add(obj2);
                        }
                    }
                }
                ActivityCompat.startActivityForResult((Activity) this.adapter.getContext(), intent, 10000, null);
                return;
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }
        NewMainBannerAdapter promotionAdapter = this.adapter.getBannerAdapter();
        Object bannerItem = promotionAdapter == null ? null : promotionAdapter.getItem(promotionAdapter.getRealPosition(((NewMainSetAdapter.NewMainHeadViewHolder) this.viewHolder).getBanner().getCurrentPosition()));
        if (bannerItem instanceof PromotionInfo) {
            PromotionInfo promotionInfo = (PromotionInfo) bannerItem;
            String title = promotionInfo.getTitle();
            EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, String.valueOf(promotionInfo.getBannerActivityId()), null, title, null, null, null, null, null, null, null, null);
            promotionInfo.gotoAction(this.adapter.getContext(), StringDecoder.decode(""));
        }
    }
}
