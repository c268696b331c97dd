package com.garrilia.story.share;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.bean.MyStoryData;

import renvolix.MyStoryListener;
import renvolix.StoryChangeListener;
import renvolix.StoryPlayClickListener;

/**
 * Plays one of the user's exported stories (MyStoryPlayFragment, with its share bar) under a bar
 * with back and more; more offers delete and edit. "index" is the story's place in the list, or -1.
 */
public final class MyStoryPlayActivity extends BaseActivity implements StoryChangeListener {
    public static int sourceType;
    public MyStoryData storyData;
    public MyStoryListener storyListener;
    public int entryType;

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
    public final void initPresenters() {
        storyListener = new MyStoryListener(this);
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
    public final void onStoryRemoved(int index) {
        // The list page reads "index" to drop the story from its list.
        setResult(RESULT_OK, new Intent().putExtra("index", index));
        finish();
    }
}
