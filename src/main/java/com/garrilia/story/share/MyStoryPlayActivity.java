package com.garrilia.story.share;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.util.AncestralBean;

import java.util.List;

import renvolix.CompoundProgressDialog;
import renvolix.DialogUtils;
import renvolix.EntryPoint;
import renvolix.MineDialogCallback;
import renvolix.MyStoryContract;
import renvolix.MyStoryDraftPresenter;
import renvolix.StoryPlayClickListener;

/**
 * Plays one of the user's exported stories (MyStoryPlayFragment, with its share bar) under a bar
 * with back and more; more offers delete and edit through the drafts presenter. "index" is the
 * story's place in the list (-1 from outside it), handed back when the story is deleted.
 */
public final class MyStoryPlayActivity extends BaseMVPActivity implements MyStoryContract.View2 {
    public static int sourceType;
    public MyStoryData storyData;
    public MyStoryDraftPresenter storyListener;
    public int entryType;
    public CompoundProgressDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_story_play;
    }

    @Override
    public final void handleIntent(@NonNull Intent intent, boolean isLoadData) {
        entryType = intent.getIntExtra("index", -1);
        storyData = intent.getParcelableExtra("my_story_data");
    }

    @Override
    public final void createPresenters() {
        storyListener = new MyStoryDraftPresenter();
        attachPresenter(storyListener);
    }

    @Override
    public final void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new StoryPlayClickListener(this, 0));
        findViewById(R.id.iv_more).setOnClickListener(new StoryPlayClickListener(this, 1));
        MyStoryData data = storyData;
        // Without story data there is nothing to play, and the container stays empty.
        if (data != null && getSupportFragmentManager().findFragmentByTag("MyStoryPlayFragment") == null) {
            MyStoryPlayFragment fragment = MyStoryPlayFragment.FACTORY.newInstance(
                    data.getExportVideoPath(), data.getRatio(), data.getTemplateId());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_container, fragment, "MyStoryPlayFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public final void showStoryData(List<MyStoryData> list) {
    }

    @Override
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CompoundProgressDialog(this);
            loadingDialog.listener = new MineDialogCallback(storyListener, loadingDialog);
        }
        DialogUtils.showSafely(loadingDialog);
    }

    @Override
    public final void onStoryPrepared(boolean isUnlock, MyStoryData data) {
        DialogUtils.dismissSafely(loadingDialog);
        AncestralBean ancestral = new AncestralBean();
        ancestral.setLabel("mystory");
        ancestral.setPath(String.valueOf(data.getId()));
        ancestral.setUrl(isUnlock ? "lose" : "no_lose");
        MakeStoryActivity.start(this, EntryPoint.MY_STORY, ancestral);
    }

    @Override
    public final void onStoryDeleted(int position) {
        // The list page reads "index" to drop the story from its list.
        setResult(RESULT_OK, new Intent().putExtra("index", position));
        finish();
    }

    @Override
    public final void onStoryRenamed(int position) {
    }
}
