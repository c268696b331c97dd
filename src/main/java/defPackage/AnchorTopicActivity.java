package defPackage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.template_list.AnchorTopicTempListFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorTopicActivity extends BaseActivity {
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    private Long topicId;

    private String anchorType;

    public Map<Integer, View> viewCache = (Map) new LinkedHashMap();

    private final void initContent() {
        ViewGroup.LayoutParams layoutParams = ((Toolbar) findCachedView(R.id.toolbar)).getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams) layoutParams).topMargin = com.veltatix.base.utils.a.a();
        ((ImageView) findCachedView(R.id.iv_cancel)).setOnClickListener(view -> onBackPressed());
        AnchorTopicTempListFragment anchorTopicTempListFragment = new AnchorTopicTempListFragment();
        anchorTopicTempListFragment.setTopicId(this.topicId);
        anchorTopicTempListFragment.setAnchorType(this.anchorType);
        getSupportFragmentManager().beginTransaction().replace((int) R.id.fl_container, (Fragment) anchorTopicTempListFragment, AnchorTopicTempListFragment.class.getSimpleName()).commit();
    }

    private final void adaptRtl() {
        if (getResources().getConfiguration().getLayoutDirection() != 1) {
            return;
        }
        ((ImageView) findCachedView(R.id.iv_cancel)).setScaleX(-1.0f);
    }

    private final void setupHeader() {
        String str = this.anchorType;
        if (str != null) {
            switch (str.hashCode()) {
                case -1296739075:
                    if (str.equals(StringDecoder.decode(""))) {
                        TextView textView = (TextView) findCachedView(R.id.topic_name);
                        if (textView != null) {
                            textView.setText(getString(R.string.title_topic_anchor_use));
                        }
                        ImageView imageView = (ImageView) findCachedView(R.id.iv_cover);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.bg_anchor_topic_use);
                        }
                    }
                    break;
                case 681865938:
                    if (str.equals(StringDecoder.decode(""))) {
                        TextView textView2 = (TextView) findCachedView(R.id.topic_name);
                        if (textView2 != null) {
                            textView2.setText(getString(R.string.title_topic_anchor_download));
                        }
                        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_cover);
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.bg_anchor_topic_download);
                        }
                    }
                    break;
                case 1063929248:
                    if (str.equals(StringDecoder.decode(""))) {
                        TextView textView3 = (TextView) findCachedView(R.id.topic_name);
                        if (textView3 != null) {
                            textView3.setText(getString(R.string.title_topic_anchor_collect));
                        }
                        ImageView imageView3 = (ImageView) findCachedView(R.id.iv_cover);
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.bg_anchor_topic_collect);
                        }
                    }
                    break;
                case 2006850162:
                    if (str.equals(StringDecoder.decode(""))) {
                        TextView textView4 = (TextView) findCachedView(R.id.topic_name);
                        if (textView4 != null) {
                            textView4.setText(getString(R.string.title_topic_anchor_search));
                        }
                        ImageView imageView4 = (ImageView) findCachedView(R.id.iv_cover);
                        if (imageView4 != null) {
                            imageView4.setImageResource(R.drawable.bg_anchor_topic_search);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Fades the header out and the toolbar title in while the app bar collapses.
        ((AppBarLayout) findCachedView(R.id.appbar_layout)).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            float distance = Math.abs(offset);
            Integer scrollRange;
            if (appBarLayout == null) {
                scrollRange = null;
            } else {
                scrollRange = appBarLayout.getTotalScrollRange();
            }
            Intrinsics.checkNotNull(scrollRange);
            float fraction = distance / scrollRange.intValue();
            RelativeLayout topContent = (RelativeLayout) findCachedView(R.id.top_content);
            if (topContent != null) {
                topContent.setAlpha(1 - fraction);
            }
            TextView toolsText = (TextView) findCachedView(R.id.tools_text);
            if (toolsText != null) {
                toolsText.setAlpha(fraction);
            }
        });
    }

    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            view = null;
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_topic;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with((Activity) this).statusBarColor(org.n.account.ui.R.color.translucent).navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true).init();
        adaptRtl();
        setupHeader();
        initContent();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initData() {
        this.topicId = Long.valueOf(getIntent().getLongExtra(StringDecoder.decode(""), -1));
        this.anchorType = getIntent().getStringExtra(StringDecoder.decode(""));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
