package com.garrilia.story.fragment.subscription;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.BillingProducts;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FunctionSubFragment extends BaseSubscriptionFragment {

    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_function;
    }

    @Override
    public void bindViews() {
        setPageName(StringDecoder.decode(""));
        View root = getContentView();
        setHeaderView(root == null ? null : root.findViewById(2131362665));
        root = getContentView();
        setExceptionLayout(root == null ? null : (ExceptionLayout) root.findViewById(2131362297));
        root = getContentView();
        setBuyMainView(root == null ? null : root.findViewById(2131363860));
        root = getContentView();
        setBuyContainerView(root == null ? null : root.findViewById(2131363858));
        root = getContentView();
        setBuyIconView(root == null ? null : root.findViewById(2131363859));
        root = getContentView();
        setBuyDescView(root == null ? null : (TextView) root.findViewById(2131363655));
        root = getContentView();
        setBuyTitleView(root == null ? null : (TextView) root.findViewById(2131363764));
        root = getContentView();
        setRecyclerView(root == null ? null : (RecyclerView) root.findViewById(R.id.recycler_pro_sub));
        root = getContentView();
        setFreeTryButton(root == null ? null : root.findViewById(2131362782));
        root = getContentView();
        setBottomDetailView(root == null ? null : root.findViewById(2131363333));
        root = getContentView();
        setLottieView(root == null ? null : (LottieAnimationView) root.findViewById(2131362864));
        root = getContentView();
        setSubTermView(root == null ? null : (TextView) root.findViewById(2131363836));
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(BaseSubscriptionFragment.Companion.isDebug()) {
            Log.d(BaseSubscriptionFragment.Companion.getTag(), StringDecoder.decode(""));
        }
        String str = (String)null;

        if(kotlin.jvm.internal.Intrinsics.areEqual((Object) this.getSubscription(), (Object)StringDecoder.decode(""))) {
            str = this.getFunctionName();
        }
        String stat = this.getSubscription();
        String label = this.getSubscription();
        String skuLabel = BillingProducts.INSTANCE.getSkuLabel(label == null ? StringDecoder.decode("") : label);
        String pageType = this.getPageType();
        EventLogger.logEvent(StringDecoder.decode(""), stat, null, null, null, null, null, null, null, str,
                StringDecoder.decode(""), null, skuLabel, pageType, 2556, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        views.clear();
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.views;
        View view = cache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            if(view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }
}
