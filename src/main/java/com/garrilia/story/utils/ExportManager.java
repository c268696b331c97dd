package com.garrilia.story.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.zennovik.helper.StatsInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import renvolix.DialogUtils;
import renvolix.Pair2;
import renvolix.TemplateUseManager;

/**
 * A template's export check on an edit screen, run by the story maker's TemplateUseManager (its dialogs
 * for confirmation, SD/HD, reward and loading): onUnlocked gets an unlocked template, onPurchase the
 * subscription page's source and template id, onRewardHd the level that a reward unlocked and onContinue
 * the level that the SD/HD dialog exports at.
 */
public final class ExportManager {
    private final TemplateUseManager manager;

    public ExportManager(Context context, String source, String page, FragmentManager fragmentManager,
                         StatsInfo info) {
        manager = new TemplateUseManager((FragmentActivity) context, page, info);
    }

    public final void setOnUnlocked(Function2<Story, PurchaseOption, Unit> callback) {
        manager.exportCallback = (story, mode) -> callback.invoke((Story) story, (PurchaseOption) mode);
    }

    public final void setOnPurchase(Function3<String, Long, PurchaseOption, Unit> callback) {
        manager.useCallback = (source, id, mode) -> callback.invoke((String) source, (Long) id, (PurchaseOption) mode);
    }

    public final void setOnRewardHd(Function1<Integer, Unit> callback) {
        manager.onCancelCallback = level -> callback.invoke((Integer) level);
    }

    public final void setOnContinue(Function1<Integer, Unit> callback) {
        manager.onExportCallback = level -> callback.invoke((Integer) level);
    }

    public final void show(Pair<Story, MyStoryData> payInfo, int level) {
        manager.toExportVideo(new Pair2<>(payInfo.getFirst(), payInfo.getSecond()), level, System.currentTimeMillis());
    }

    /** Bit 2 of mask leaves level at the manager's first state, 2. */
    public static void show$default(ExportManager exportManager, Pair<Story, MyStoryData> payInfo, int level,
                                    int mask, Object marker) {
        exportManager.show(payInfo, (mask & 2) != 0 ? 2 : level);
    }

    public final void dismiss() {
        DialogUtils.dismissFragment(manager.sdHdDialog);
        DialogUtils.dismissFragment(manager.rewardDialog);
        DialogUtils.dismissFragment(manager.loadingDialog);
        DialogUtils.dismissDialog(manager.confirmDialog);
    }
}
