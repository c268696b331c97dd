package com.veltatix.myvideo.fragment.presenter;

import android.os.SystemClock;

import com.veltatix.base.model.Presenter;
import com.veltatix.base.utils.FileUtils;
import com.veltatix.base.utils.ThreadUtils;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.draft.DraftManager;
import com.veltatix.myvideo.draft.bean.DraftItem;
import com.veltatix.myvideo.fragment.iview.EditingView;

import java.util.List;

public class EditingPresenter extends Presenter<EditingView> {

    public void loadDrafts(long currentUserId) {
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                List<DraftItem> drafts = DraftManager.getInstance().getDraftList();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().onDraftListLoaded(drafts);
                        }
                    }
                });
            }
        });
    }

    public DraftItem duplicateDraft(DraftItem item) {
        DraftItem newDraftItem = DraftManager.getInstance().copyDraft(item);
        newDraftItem.setFlag(false);
        return newDraftItem;
    }

    public void renameDraft(DraftItem item, String name) {
        //从草稿加载工程
        TimelineData.getInstance().fromDraftJson(item.getJson());

        //更新草稿名表
        long time = SystemClock.uptimeMillis();
        DraftManager.getInstance().updateDraftName(item.getPath(), name, time);

        String oldPath = item.getPath();
        String newPath = oldPath.replace(item.getName(), name);
        item.setPath(newPath);
        FileUtils.rename(oldPath, newPath);
        item.setName(name);
    }

    public void deleteDraft(String projectPath) {
        //删除文件
        FileUtils.delete(projectPath);
    }

}
