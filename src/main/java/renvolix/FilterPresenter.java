package renvolix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.veltatix.base.utils.StringUtils;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.myvideo.bean.PackagedEffectResource;
import com.veltatix.myvideo.view.AdapterListView;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class FilterPresenter extends BasePresenter2 implements AnimationView, AdjustMenuContract.Callback {
    private AnimationPresenter transitionsLoader;
    private final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    public static final AnimationPresenter getTransitionsLoader(FilterPresenter presenter) {
        return presenter.transitionsLoader;
    }

    @Override
    public void onItemSelected(EffectInfo effectInfo, boolean z) {
    }

    @Override
    public void onItemsUpdated(List list) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onMessageEvent(Analytics analytics) {
        int type = analytics.getType();
        if (type == 1036) {
            float progress = analytics.getFloatValue();
            AdapterListView adapterListView = (AdapterListView) getView();
            if (adapterListView != null) {
                adapterListView.setProgress(progress);
            }
        } else if (type == 1037) {
            int position = analytics.getIntValue();
            AdapterListView adapterListView2 = (AdapterListView) getView();
            if (adapterListView2 != null) {
                adapterListView2.setSelectedPosition(position);
            }
        }
    }

    @Override
    public void onApplyAll() {
        Analytics.postValue(0, 1048);
    }

    @Override
    public void onItemChanged(int position, boolean selected) {
        Context context;
        AdapterListView adapterListView = (AdapterListView) getView();
        if (adapterListView == null || (context = adapterListView.getContext()) == null) {
            return;
        }
        if (this.transitionsLoader == null) {
            this.transitionsLoader = new AnimationPresenter(context, this);
        }
        ApplyFilterTask applyFilterTask = new ApplyFilterTask(position, selected, null);
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        CoroutineContext dispatcher = (CoroutineContext) kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, applyFilterTask);
    }

    @Override
    public void onSeekStart() {
        boolean checked;
        AdapterListView adapterListView = (AdapterListView) getView();
        if (adapterListView != null) {
            checked = adapterListView.isChecked();
        } else {
            checked = false;
        }
        if (checked) {
            Analytics analytics = new Analytics();
            analytics.setType(1040);
            EventBus.getDefault().post(analytics);
            return;
        }
        Analytics analytics2 = new Analytics();
        analytics2.setType(1039);
        EventBus.getDefault().post(analytics2);
    }

    @Override
    public void onProgressChanged(float f, String str, boolean z) {
        if (z) {
            boolean checked = false;
            Analytics analytics = new Analytics();
            AdapterListView adapterListView = (AdapterListView) getView();
            if (adapterListView != null) {
                checked = adapterListView.isChecked();
            }
            if (checked) {
                analytics.setType(1034);
                analytics.setFloatValue(f / 100.0f);
            } else {
                analytics.setType(1035);
                analytics.setFloatValue(f / 100.0f);
            }
            EventBus.getDefault().post(analytics);
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList<ResourceCategory> arrayList) {
    }

    @Override
    public void onResourcesLoaded(List<Resource> list) {
        List<BuiltinEffectInfo> filterItems = EffectCatalog.getFilterItems();
        ArrayList arrayList = new ArrayList();
        // Keep only the built-in filters that have a matching downloaded resource
        for (BuiltinEffectInfo builtinEffectInfo : filterItems) {
            for (Resource resource : list) {
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) resource.getName(), (Object) builtinEffectInfo.getName())) {
                    PackagedEffectResource packagedEffectResource = new PackagedEffectResource();
                    packagedEffectResource.setName(StringUtils.getString(builtinEffectInfo.getNameResId()));
                    packagedEffectResource.setCoverPath(resource.getPreviewUrl());
                    packagedEffectResource.setType(2);
                    packagedEffectResource.setEffectMode(BaseInfo.EFFECT_MODE_CUSTOM);
                    packagedEffectResource.setEffectId(resource.getName());
                    packagedEffectResource.setResource(resource);
                    arrayList.add(packagedEffectResource);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            // Leading "none" entry that removes the filter
            PackagedEffectResource packagedEffectResource2 = new PackagedEffectResource();
            packagedEffectResource2.setName(StringUtils.getString(com.tapjoy.sdk.R.string.no));
            packagedEffectResource2.setCoverId(com.garrilia.story.android.R.drawable.ic_edit_none);
            packagedEffectResource2.setType(2);
            packagedEffectResource2.setEffectMode(BaseInfo.EFFECT_MODE_CUSTOM);
            arrayList.add(0, packagedEffectResource2);
            AdapterListView adapterListView = (AdapterListView) getView();
            if (adapterListView != null) {
                adapterListView.setItems((List) arrayList);
                return;
            }
            return;
        }
        AdapterListView adapterListView2 = (AdapterListView) getView();
        if (adapterListView2 != null) {
            adapterListView2.showEmpty();
        }
    }

    @Override
    public void onLoadStart() {
        AdapterListView adapterListView = (AdapterListView) getView();
        if (adapterListView != null) {
            adapterListView.showLoading();
        }
    }

    @Override
    public void onLoadFinish() {
        AdapterListView adapterListView = (AdapterListView) getView();
        if (adapterListView != null) {
            adapterListView.hideLoading();
        }
    }

    @Override
    public void onEmpty() {
        AdapterListView adapterListView = (AdapterListView) getView();
        if (adapterListView != null) {
            adapterListView.showEmpty();
        }
    }

    @Override
    public void onLoadError() {
        AdapterListView adapterListView = (AdapterListView) getView();
        if (adapterListView != null) {
            adapterListView.showError();
        }
    }

    // Coroutine body that applies the chosen filter through the loader
    final class ApplyFilterTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
        int label;
        private final int position;
        private final boolean selected;

        ApplyFilterTask(int position, boolean selected, Continuation<? super ApplyFilterTask> completion) {
            super(2, (Continuation) completion);
            this.position = position;
            this.selected = selected;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation) new ApplyFilterTask(this.position, this.selected, (Continuation) completion);
        }

        public final Object invokeTask(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((ApplyFilterTask) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeTask((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            cxh.a();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                AnimationPresenter animationPresenter = FilterPresenter.getTransitionsLoader(FilterPresenter.this);
                if (animationPresenter != null) {
                    AnimationPresenter.applyItem(animationPresenter, this.position, this.selected, false, 4, null);
                }
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
