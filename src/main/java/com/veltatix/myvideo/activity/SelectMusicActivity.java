package com.veltatix.myvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veltatix.base.adapter.CommonFragmentAdapter;
import com.veltatix.base.model.BaseActivity;
import com.veltatix.base.utils.TimeFormatUtils;
import com.veltatix.myvideo.bean.MusicTrack;
import com.veltatix.myvideo.fragment.MusicFragment;
import com.veltatix.myvideo.audio.MusicPlayer;
import com.veltatix.myvideo.view.CutMusicView;
import com.veltatix.third.tablayout.SlidingTabLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectMusicActivity extends BaseActivity {

    private List<Fragment> fragments;
    private RelativeLayout selectedMusicParent;
    private TextView musicNameView;
    private TextView musicAuthorView;
    private TextView musicTimeView;
    private CutMusicView cutMusicView;
    private Button useMusicButton;
    private ImageView closeButton;
    private MusicTrack selectedMusic;
    private boolean hasMusicSelected;

    private MusicFragment.MusicSelectListener musicSelectListener = new MusicFragment.MusicSelectListener() {
        @Override
        public void onMusicSelected(MusicTrack musicTrack, boolean isUsing) {
            SelectMusicActivity.this.selectedMusic = musicTrack;
            SelectMusicActivity.this.hasMusicSelected = true;
            SelectMusicActivity.this.updateMusicUi();
        }

        @Override
        public void onMusicStateChanged(boolean differentMusic) {
            SelectMusicActivity.this.hasMusicSelected = false;
            SelectMusicActivity.this.updateMusicUi();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.fragments = new ArrayList(3);
        this.fragments.add(MusicFragment.newInstance(false, this.musicSelectListener));
        this.fragments.add(MusicFragment.newInstance(true, this.musicSelectListener));
    }

    @Override
    protected void initViews() {
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tl_select_music);
        ViewPager viewPager = (ViewPager) findViewById(R.id.select_music_viewpager);
        this.selectedMusicParent = (RelativeLayout) findViewById(R.id.rl_selected_music_parent);
        this.musicNameView = (TextView) findViewById(R.id.tv_music_name);
        this.musicAuthorView = (TextView) findViewById(R.id.tv_music_author);
        this.musicTimeView = (TextView) findViewById(R.id.tv_music_time);
        this.cutMusicView = (CutMusicView) findViewById(R.id.select_music_cut_view);
        this.useMusicButton = (Button) findViewById(R.id.bt_use_music);
        this.closeButton = (ImageView) findViewById(R.id.iv_music_close);
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), this.fragments));
        tabLayout.setViewPager(viewPager, Arrays.asList(getResources().getStringArray(R.array.music_fragment_title)));
        bindListeners();
    }

    private void bindListeners() {
        this.useMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                if (selectedMusic != null) {
                    // limit the used music to at most 15 seconds
                    if (selectedMusic.getDuration() - selectedMusic.getInPoint() <= 15000000) {
                        selectedMusic.setOutPoint(selectedMusic.getDuration() - selectedMusic.getInPoint());
                    } else {
                        selectedMusic.setOutPoint(selectedMusic.getInPoint() + 15000000);
                    }
                    data.putExtra(StringDecoder.decode(""), selectedMusic);
                }
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        this.cutMusicView.setOnSeekBarChangedListener(new CutMusicView.OnCutChangeListener() {
            @Override
            public void onInPointChanged(long inPoint) {
                if (SelectMusicActivity.this.selectedMusic != null) {
                    SelectMusicActivity.this.musicTimeView.setText(TimeFormatUtils.formatTime(SelectMusicActivity.this.selectedMusic.getInPoint()) + StringDecoder.decode("") + TimeFormatUtils.formatTime(inPoint));
                }
            }

            @Override
            public void onCutChanged(boolean isFromUser, long inPoint, long outPoint) {
                if (SelectMusicActivity.this.selectedMusic != null) {
                    SelectMusicActivity.this.selectedMusic.setInPoint(inPoint);
                    SelectMusicActivity.this.selectedMusic.setOutPoint(outPoint);
                    if (isFromUser) {
                        if (SelectMusicActivity.this.hasMusicSelected) {
                            MusicPlayer.getInstance().seekTo(inPoint);
                        }
                        SelectMusicActivity.this.cutMusicView.setIndicator(inPoint);
                    }
                }
            }

            @Override
            public void onProgressChanged(long progress) {
                if (SelectMusicActivity.this.selectedMusic != null) {
                    SelectMusicActivity.this.musicTimeView.setText(TimeFormatUtils.formatTime(progress) + StringDecoder.decode("") + TimeFormatUtils.formatTime(SelectMusicActivity.this.selectedMusic.getOutPoint()));
                }
            }

            @Override
            public void onRangeChanged(long curTime, long progress) {
            }
        });
        MusicPlayer.getInstance().setListener(new MusicPlayer.MusicPlayerListener() {
            @Override
            public void onPlayStop() {
            }

            @Override
            public void onProgress(int progress) {
                SelectMusicActivity.this.cutMusicView.setIndicator((long) progress);
                SelectMusicActivity.this.musicTimeView.setText(String.format(StringDecoder.decode(""), new Object[]{TimeFormatUtils.formatTime((long) progress), TimeFormatUtils.formatTime(SelectMusicActivity.this.selectedMusic.getOutPoint())}));
            }

            @Override
            public void onPlayStart() {
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMusicActivity.this.finish();
            }
        });
    }

    public void updateMusicUi() {
        if (this.selectedMusic != null) {
            if (this.hasMusicSelected) {
                if (this.selectedMusicParent.getVisibility() != View.VISIBLE) {
                    this.selectedMusicParent.setVisibility(View.VISIBLE);
                }
                this.musicNameView.setText(this.selectedMusic.getName());
                this.musicAuthorView.setText(this.selectedMusic.getAuthor());
                this.cutMusicView.setMinDuration(1000000);
                this.cutMusicView.setCanTouchCenterMove(false);
                this.cutMusicView.setMaxDuration(this.selectedMusic.getDuration());
                this.cutMusicView.setInPoint(0);
                this.cutMusicView.setOutPoint(this.selectedMusic.getDuration());
                this.cutMusicView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SelectMusicActivity.this.cutMusicView.setCutLayoutWidth(SelectMusicActivity.this.cutMusicView.getWidth());
                        SelectMusicActivity.this.cutMusicView.refresh();
                    }
                }, 100);
                this.selectedMusic.setInPoint(0);
                this.selectedMusic.setOutPoint(this.selectedMusic.getDuration());
                MusicPlayer.getInstance().setTrack(this.selectedMusic, true);
                MusicPlayer.getInstance().play();
            } else {
                if (this.selectedMusicParent.getVisibility() == View.VISIBLE) {
                    this.selectedMusicParent.setVisibility(View.GONE);
                }
                MusicPlayer.getInstance().pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayer.getInstance().setListener(null);
        MusicPlayer.getInstance().release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.selectedMusic != null && this.hasMusicSelected) {
            MusicPlayer.getInstance().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.selectedMusic != null && this.hasMusicSelected) {
            MusicPlayer.getInstance().play();
        }
    }
}
