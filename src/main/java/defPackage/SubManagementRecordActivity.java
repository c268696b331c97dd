package defPackage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.adapter.SubManagementRecordAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.AppContext2;
import renvolix.BasePresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.SubManagementView;
import renvolix.SubRecordPresenter;
import kotlin.Unit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SubManagementRecordActivity extends BaseMVPActivity implements SubManagementView {
    public static final String manageUrl = StringDecoder.decode("");
    public static final String helpUrl = StringDecoder.decode("");
    public static final Companion COMPANION = new Companion(null);
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    private SubRecordPresenter<SubManagementView> presenter;
    private SubManagementRecordAdapter adapter;

    public static final SubRecordPresenter access$getPresenter$p(SubManagementRecordActivity subManagementRecordActivity) {
        return subManagementRecordActivity.presenter;
    }

    private static final void initViews$lambda$2$lambda$0(SubManagementRecordActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    @Override
    protected void initContent() {
        super.initContent();
        SubRecordPresenter<SubManagementView> currentPresenter = presenter;
        if (currentPresenter != null) {
            currentPresenter.queryPurchases(this);
        }
        ExceptionLayout exceptionLayout = (ExceptionLayout) getCachedView(R.id.exception_layout_record);
        if (exceptionLayout == null) {
            return;
        }
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_management;
    }

    @Override
    public View getCachedView(int i) {
        View cachedView = cachedViews.get(i);
        if (cachedView == null) {
            View foundView = findViewById(i);
            if (foundView == null) {
                return null;
            }
            cachedViews.put(i, foundView);
            return foundView;
        }
        return cachedView;
    }

    @Override
    public void showProductDetails(List<ProductDetails > productDetailsList) {
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            ExceptionLayout exceptionLayout = (ExceptionLayout) getCachedView(R.id.exception_layout_record);
            if (exceptionLayout != null) {
                exceptionLayout.setVisibility(8);
            }
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(manageUrl));
            startActivity(intent);
            finish();
            return;
        }
        ExceptionLayout exceptionLayout2 = (ExceptionLayout) getCachedView(R.id.exception_layout_record);
        if (exceptionLayout2 != null) {
            exceptionLayout2.setLayoutState(ExceptionLayout.LayoutState.CONTENT);
        }
        SubManagementRecordAdapter recordAdapter = adapter;
        if (recordAdapter == null) {
            return;
        }
        recordAdapter.setData(productDetailsList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImageView imageView = (ImageView) getCachedView(R.id.iv_back);
        if (imageView != null) {
            SubManagementRecordActivity activity = this;
            imageView.setOnClickListener(view -> initViews$lambda$2$lambda$0(activity, view));
        }
        ExceptionLayout exceptionLayout = (ExceptionLayout) getCachedView(R.id.exception_layout_record);
        if (exceptionLayout != null) {
            final class ReloadListener extends Lambda implements Function0 {
                ReloadListener() {
                    super(0);
                }

                public final void reload() {
                    ExceptionLayout layout = (ExceptionLayout) SubManagementRecordActivity.this.getCachedView(R.id.exception_layout_record);
                    if (layout != null) {
                        layout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
                    }
                    SubRecordPresenter currentPresenter = access$getPresenter$p(SubManagementRecordActivity.this);
                    if (currentPresenter != null) {
                        currentPresenter.queryPurchases(SubManagementRecordActivity.this);
                    }
                }

                @Override
                public Object invoke() {
                    reload();
                    return Unit.INSTANCE;
                }
            }
            exceptionLayout.setReloadOnclickListener((Function0) new ReloadListener());
        }

        final class RecordClickListener extends Lambda implements Function1 {
            RecordClickListener() {
                super(1);
            }

            public final void openLink(String url) {
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                Intent intent = new Intent(StringDecoder.decode(""));
                SubManagementRecordActivity activity = SubManagementRecordActivity.this;
                String link = StringDecoder.decode("");
                if (url.length() != 0) {
                    AppContext2.getInstance();
                    link = String.format(StringDecoder.decode(""),
                            Arrays.copyOf(new Object[]{url, StringDecoder.decode("")}, 2));
                    Intrinsics.checkNotNullExpressionValue(link, StringDecoder.decode(""));
                }
                intent.setData(Uri.parse(link));
                activity.startActivity(intent);
            }

            @Override
            public Object invoke(Object p1) {
                openLink((String) p1);
                return Unit.INSTANCE;
            }
        }

        SubManagementRecordAdapter subManagementRecordAdapter = new SubManagementRecordAdapter();
        subManagementRecordAdapter.setOnLinkClickListener((Function1) new RecordClickListener());
        adapter = subManagementRecordAdapter;
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recycler_sub_record);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        }
    }

    @Override
    protected void initPresenter() {
        SubRecordPresenter<SubManagementView> subRecordPresenter = new SubRecordPresenter<SubManagementView>();
        presenter = subRecordPresenter;
        if (subRecordPresenter != null) {
            addPresenter((BasePresenter) subRecordPresenter);
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    @Override
    public void showErrorState() {
        ExceptionLayout exceptionLayout = (ExceptionLayout) getCachedView(R.id.exception_layout_record);
        if (exceptionLayout == null) {
            return;
        }
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
