package com.veltatix.myvideo.draft;

import android.graphics.Bitmap;

import com.veltatix.base.utils.FileUtils;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.draft.bean.DraftItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import renvolix.TaskHolder;

/**
 * The editor's drafts as its draft list shows them: read from the draft folders that the editor
 * saves (TaskHolder's draft root, one folder a draft with its config.json), copied and renamed there.
 */
public final class DraftManager {
    private static final DraftManager INSTANCE = new DraftManager();

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public List<DraftItem> getDraftList() {
        List<DraftItem> drafts = new ArrayList<>();
        ArrayList<?> saved = TaskHolder.getDraftData();
        if (saved == null) {
            return drafts;
        }
        for (Object o : saved) {
            renvolix.DraftItem draft = (renvolix.DraftItem) o;
            drafts.add(new DraftItem(draft.dirPath, draft.jsonData, draft.projectName, draft.coverPath,
                    draft.duration, draft.lastModified));
        }
        return drafts;
    }

    /** Copies the draft's folder to a new draft folder (named by the time, as the editor names them). */
    public DraftItem copyDraft(DraftItem item) {
        File source = new File(item.getPath());
        File target = new File(source.getParentFile(), String.valueOf(System.currentTimeMillis()));
        target.mkdirs();
        File[] files = source.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    Files.copy(file.toPath(), new File(target, file.getName()).toPath());
                } catch (IOException e) {
                    // a file that cannot be copied is left out of the copy
                }
            }
        }
        return new DraftItem(target.getPath(), item.getJson(), item.getName(), item.getCoverPath(),
                item.getSummary(), item.getSubtitle());
    }

    /** Writes the draft's new name and change time into its config.json. */
    public void updateDraftName(String draftPath, String name, long time) {
        String text = renvolix.FileUtils.readText(new File(TaskHolder.getConfigPath(draftPath)));
        if (text == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            json.put("projectName", name);
            json.put("lastModifiedTime", String.valueOf(time));
            TaskHolder.updateDraft(draftPath, json.toString());
        } catch (JSONException e) {
            // a draft without a readable config keeps its name
        }
    }

    /** Saves the open project (TimelineData) as the draft in the folder name, with its cover. */
    public void saveDraft(String name, long duration, Bitmap cover) {
        File dir = new File(TaskHolder.getDraftRootDir(), name);
        dir.mkdirs();
        String coverPath = cover == null ? "" : TaskHolder.saveCoverImage(cover, dir.getPath(), name);
        TimelineData data = TimelineData.getInstance();
        data.setCoverImagePath(coverPath);
        data.setProjectName(name);
        data.setDuration(duration);
        TaskHolder.updateDraft(dir.getPath(), TaskHolder.addExtraParamToJson(duration, data.toJson(), coverPath,
                String.valueOf(System.currentTimeMillis())));
    }

    /** Moves the draft saved as oldName to the folder and name newName. */
    public void renameDraft(String oldName, String newName) {
        File newDir = new File(TaskHolder.getDraftRootDir(), newName);
        if (FileUtils.rename(new File(TaskHolder.getDraftRootDir(), oldName).getPath(), newDir.getPath())) {
            updateDraftName(newDir.getPath(), newName, System.currentTimeMillis());
        }
    }
}
