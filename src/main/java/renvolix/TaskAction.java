package renvolix;

import android.app.Activity;
import android.content.Context;


import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.ADLoadingDialog;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;

public final class TaskAction implements ZeroArgFunction {
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    public TaskAction(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public TaskAction(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (i) {
            case 0: {
                Activity activity = (Activity) first;
                ObjectHolder itemData = (ObjectHolder) second;
                ADLoadingDialog dialog = (ADLoadingDialog) third;
                AdDisplayHelper.showAd((InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue(), activity,
                        (String) itemData.value, new LoadingAdCallback(activity, itemData, dialog), null, 4);
                return unit;
            }
            case 2: {
                ADLoadingDialog dialog = (ADLoadingDialog) third;
                BaseStoryDetailFragment fragment = (BaseStoryDetailFragment) first;
                Story story = (Story) second;
                DialogUtils.dismissSafely(dialog);
                fragment.openAlbumSelect(story);
                return unit;
            }
            case 3: {
                TemplateDownloader downloader = (TemplateDownloader) first;
                Story story = (Story) second;
                Context context = (Context) third;
                DialogUtils.dismissSafely(downloader.loadingDialog);
                downloader.launch(new ExportJob(downloader, context, story, null, 11));
                MMKV mmkv = MmkvStore.store;
                String key = CacheKeys2.buildKey(story.getId(), "reward_video_for_template_download_");
                MmkvStore.putValue(Boolean.TRUE, key);
                return unit;
            }
        }
        return null;
    }
}
