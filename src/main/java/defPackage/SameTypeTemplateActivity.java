package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.template_list.SameTypeTempListFragment;
import renvolix.UrlImageLoader;
import com.garrilia.story.widget.CircularImageView;

import renvolix.BitmapUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SameTypeTemplateActivity extends BaseActivity {
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_STORY = StringDecoder.decode("");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private Integer templateType;
    private Story story;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context, int type, Story story) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
            Intent intent = new Intent(context, SameTypeTemplateActivity.class);
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), (Parcelable) story);
            context.startActivity(intent);
        }
    }

    public static final Integer access$getTemplateType(SameTypeTemplateActivity activity) {
        return activity.templateType;
    }

    private static final void onCancelClick(SameTypeTemplateActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.onBackPressed();
    }

    public static final void access$setTempCountAndBgView(SameTypeTemplateActivity activity, Integer count, ArrayList list) {
        activity.setTempCountAndBgView(count, list);
    }

    private final void setTempCountAndBgView(Integer count, ArrayList<Story> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        TextView countView = (TextView) findViewCached(R.id.tv_template_count);
        if (countView != null) {
            String string = getResources().getString(R.string.template_count);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String format = String.format(string, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            countView.setText(format);
        }
        Object obj = list.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, StringDecoder.decode(""));
        final Story firstStory = (Story) obj;

        // Loads the cover bitmap of the first template and shows it in the header.
        @DebugMetadata(f = "SameTypeTemplateActivity.kt", l = 165, m = "invokeSuspend", c = "com.garrilia.story.activity.SameTypeTemplateActivity$setTempCountAndBgView$1")
        final class LoadCoverTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            LoadCoverTask(Continuation<? super LoadCoverTask> completion) {
                super(2, (Continuation) completion);
            }

            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadCoverTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new LoadCoverTask((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Integer type = access$getTemplateType(SameTypeTemplateActivity.this);
                    String coverUrl;
                    if (type == null || type.intValue() != 3) {
                        coverUrl = firstStory.getStaticUrl();
                    } else {
                        Author author = firstStory.getAut();
                        coverUrl = author == null ? null : author.getHp();
                    }
                    BitmapUtil bitmapUtil = BitmapUtil.instance;
                    Context context = (Context) SameTypeTemplateActivity.this;
                    Continuation<Object> continuation = (Continuation) this;
                    this.label = 1;
                    result = bitmapUtil.loadBitmap(context, coverUrl, 10, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                Bitmap bitmap = (Bitmap) result;
                ImageView coverView = (ImageView) SameTypeTemplateActivity.this.findViewCached(R.id.iv_cover);
                if (coverView != null) {
                    coverView.setImageBitmap(bitmap);
                }
                return Unit.INSTANCE;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new LoadCoverTask(null));
    }

    private final void adjustCancelIconDirection() {
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            ((ImageView) findViewCached(R.id.iv_cancel)).setScaleX(-1.0f);
        }
    }

    private final void setupAppBarListener() {
        ((AppBarLayout) findViewCached(R.id.appbar_layout)).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) new AppBarLayout.OnOffsetChangedListener() {
            // Fades the header content out and the toolbar title in while the app bar collapses.
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                float offset = Math.abs(verticalOffset);
                Integer scrollRange;
                if (layout == null) {
                    scrollRange = null;
                } else {
                    scrollRange = layout.getTotalScrollRange();
                }
                Intrinsics.checkNotNull(scrollRange);
                float fraction = offset / scrollRange.intValue();
                ConstraintLayout topContent = (ConstraintLayout) SameTypeTemplateActivity.this.findViewCached(R.id.top_content);
                if (topContent != null) {
                    topContent.setAlpha(1 - fraction);
                }
                TextView toolbarTitle = (TextView) SameTypeTemplateActivity.this.findViewCached(R.id.toolbar_title);
                if (toolbarTitle != null) {
                    toolbarTitle.setAlpha(fraction);
                }
            }
        });
    }

    private final void updateHeaderInfo() {
        Integer num = this.templateType;
        if (num != null && num.intValue() == 1) {
            CircularImageView portrait = (CircularImageView) findViewCached(R.id.iv_portrait);
            if (portrait != null) {
                portrait.setVisibility(8);
            }
            ImageView headImg = (ImageView) findViewCached(R.id.head_img);
            if (headImg != null) {
                headImg.setVisibility(0);
            }
            ImageView headImg2 = (ImageView) findViewCached(R.id.head_img);
            if (headImg2 != null) {
                headImg2.setImageResource(R.drawable.ic_portrait_clip_count);
            }
            Story story1 = this.story;
            Integer valueOf = story1 == null ? null : Integer.valueOf(story1.getFragmentMax());
            Story story2 = this.story;
            if (Intrinsics.areEqual(valueOf, story2 == null ? null : Integer.valueOf(story2.getFragmentMin()))) {
                TextView textView = (TextView) findViewCached(R.id.type_name);
                if (textView != null) {
                    String string = getResources().getString(R.string.clip_count_same);
                    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                    Object[] objArr = new Object[1];
                    Story story3 = this.story;
                    objArr[0] = story3 == null ? null : Integer.valueOf(story3.getFragmentMin());
                    String format = String.format(string, Arrays.copyOf(objArr, 1));
                    Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
                    textView.setText(format);
                }
            } else {
                TextView textView2 = (TextView) findViewCached(R.id.type_name);
                if (textView2 != null) {
                    String string2 = getResources().getString(R.string.clip_count_different);
                    Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
                    Object[] objArr2 = new Object[2];
                    Story story4 = this.story;
                    objArr2[0] = story4 == null ? null : Integer.valueOf(story4.getFragmentMin());
                    Story story5 = this.story;
                    objArr2[1] = story5 == null ? null : Integer.valueOf(story5.getFragmentMax());
                    String format2 = String.format(string2, Arrays.copyOf(objArr2, 2));
                    Intrinsics.checkNotNullExpressionValue(format2, StringDecoder.decode(""));
                    textView2.setText(format2);
                }
            }
        } else {
            Integer num2 = this.templateType;
            if (num2 != null && num2.intValue() == 2) {
                CircularImageView portrait = (CircularImageView) findViewCached(R.id.iv_portrait);
                if (portrait != null) {
                    portrait.setVisibility(8);
                }
                ImageView headImg = (ImageView) findViewCached(R.id.head_img);
                if (headImg != null) {
                    headImg.setVisibility(0);
                }
                ImageView headImg2 = (ImageView) findViewCached(R.id.head_img);
                if (headImg2 != null) {
                    headImg2.setImageResource(R.drawable.ic_portrait_duration);
                }
                Story story6 = this.story;
                Long valueOf2 = story6 == null ? null : Long.valueOf(story6.getDuration() / 1000);
                TextView textView3 = (TextView) findViewCached(R.id.type_name);
                if (textView3 != null) {
                    String string3 = getResources().getString(R.string.duration_collections);
                    Intrinsics.checkNotNullExpressionValue(string3, StringDecoder.decode(""));
                    String format3 = String.format(string3, Arrays.copyOf(new Object[]{valueOf2 + ""}, 1));
                    Intrinsics.checkNotNullExpressionValue(format3, StringDecoder.decode(""));
                    textView3.setText(format3);
                }
            } else {
                CircularImageView portrait = (CircularImageView) findViewCached(R.id.iv_portrait);
                if (portrait != null) {
                    portrait.setVisibility(0);
                }
                ImageView headImg = (ImageView) findViewCached(R.id.head_img);
                if (headImg != null) {
                    headImg.setVisibility(4);
                }
                Story story7 = this.story;
                String hp;
                Author author;
                if (story7 != null && (author = story7.getAut()) != null) {
                    hp = author.getHp();
                } else {
                    hp = null;
                }
                CircularImageView circularImageView = (CircularImageView) findViewCached(R.id.iv_portrait);
                UrlImageLoader.load(hp, (ImageView) circularImageView, null, null, null, 0.0d, 60, null);
                TextView textView4 = (TextView) findViewCached(R.id.type_name);
                if (textView4 != null) {
                    Story story8 = this.story;
                    String nm;
                    Author author2;
                    if (story8 != null && (author2 = story8.getAut()) != null) {
                        nm = author2.getNm();
                    } else {
                        nm = null;
                    }
                    textView4.setText(nm);
                }
            }
        }
        TextView textView5 = (TextView) findViewCached(R.id.toolbar_title);
        if (textView5 != null) {
            TextView textView6 = (TextView) findViewCached(R.id.type_name);
            textView5.setText(textView6 != null ? textView6.getText() : null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_type_template;
    }

    @Override
    public View findViewCached(int id) {
        View view;
        Map<Integer, View> map = this.viewCache;
        View view2 = map.get(Integer.valueOf(id));
        if (view2 == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(id), view);
            }
        } else {
            view = view2;
        }
        return view;
    }

    @Override
    protected void onParseIntent(Intent intent, boolean isNewIntent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        super.onParseIntent(intent, isNewIntent);
        this.templateType = Integer.valueOf(intent.getIntExtra(EXTRA_TYPE, 1));
        this.story = (Story) intent.getParcelableExtra(EXTRA_STORY);
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) this).statusBarColor(org.n.account.ui.R.color.translucent).navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true).init();
        updateHeaderInfo();
        setupAppBarListener();
        adjustCancelIconDirection();
        ViewGroup.LayoutParams layoutParams = ((Toolbar) findViewCached(R.id.toolbar)).getLayoutParams();
        if (layoutParams != null) {
            ((CollapsingToolbarLayout.LayoutParams) layoutParams).topMargin = com.veltatix.base.utils.a.a();
            SameTypeTemplateActivity activity = this;
            ((ImageView) findViewCached(R.id.iv_cancel)).setOnClickListener(view -> onCancelClick(activity, view));
            SameTypeTempListFragment fragment = new SameTypeTempListFragment();
            fragment.setPosition(this.templateType);
            fragment.setStory(this.story);

            // Updates the template count and header cover once the list has been loaded.
            final class TemplatesLoadedCallback extends Lambda implements Function2 {
                TemplatesLoadedCallback() {
                    super(2);
                }

                public final void invoke(ArrayList<Story> list, Integer count) {
                    Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
                    access$setTempCountAndBgView(SameTypeTemplateActivity.this, count, list);
                }

                @Override
                public Object invoke(Object list, Object count) {
                    invoke((ArrayList) list, (Integer) count);
                    return Unit.INSTANCE;
                }
            }
            fragment.setCallback((Function2) new TemplatesLoadedCallback());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, (Fragment) fragment, SameTypeTempListFragment.class.getSimpleName()).commit();
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }
}
