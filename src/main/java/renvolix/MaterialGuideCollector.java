package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.databinding.LayoutMakeStoryBottomAreaBinding;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MaterialGuideCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final MakeStoryBottomArea this$0;
    public final IntBox guideTarget;

    public MaterialGuideCollector(MakeStoryBottomArea makeStoryBottomArea, IntBox intBox) {
        this.this$0 = makeStoryBottomArea;
        this.guideTarget = intBox;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Number) obj).intValue();
        MakeStoryBottomArea makeStoryBottomArea = this.this$0;
        LayoutMakeStoryBottomAreaBinding layoutMakeStoryBottomAreaBinding = makeStoryBottomArea.getBinding();
        boolean debug = DebugConfig2.debug;
        if (debug) {
            Log.d("story_bottom_area", "checkMateritalGuide \u5f53\u524d\u5e03\u5c40 " + layoutMakeStoryBottomAreaBinding.recyclerMedia.getLayoutManager());
        }
        RecyclerView.LayoutManager layoutManager = layoutMakeStoryBottomAreaBinding.recyclerMedia.getLayoutManager();
        IntBox intBox = this.guideTarget;
        View view;
        if (layoutManager != null) {
            view = layoutManager.findViewByPosition(intBox.value);
        } else {
            view = null;
        }
        Unit unit = Unit.INSTANCE;
        if (view == null) {
            if (debug) {
                Log.d("story_bottom_area", "checkMateritalGuide itemView == null--");
            }
            return unit;
        }
        boolean firstItem = intBox.value == 0;
        if (debug) {
            Log.d("story_bottom_area", "checkMateritalGuide show guide");
        }
        Context context = makeStoryBottomArea.getContext();
        context.getClass();
        FragmentActivity activity = (FragmentActivity) context;
        AreaCallback areaCallback = new AreaCallback(makeStoryBottomArea, 18);
        boolean guideDebug = GuideConfig.debug;
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(view);
        builder.setAlpha(178);
        builder.config.hasOverlay = true;
        builder.setListener(new GuideVisibilityListener(2, view, areaCallback));
        if (GuideConfig.debug) {
            Log.d("common_guide", "builder.createGuide().show");
        }
        activity.getResources().getConfiguration().getLayoutDirection();
        builder.addComponent(new GuideStep(firstItem, 2));
        GuideController guideController = builder.build();
        if (firstItem) {
            guideController.show(activity);
            return unit;
        }
        // Centre the guide horizontally over the item view
        int realScreenWidth = (CommonUtils8.getRealScreenWidth() - view.getWidth()) / 2;
        Handler handler = guideController.handler;
        Message obtainMessage = handler.obtainMessage();
        obtainMessage.what = 0;
        obtainMessage.arg1 = realScreenWidth;
        obtainMessage.obj = activity;
        handler.sendMessageDelayed(obtainMessage, 20L);
        return unit;
    }
}
