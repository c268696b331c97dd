/*
 * Finish screen for an exported file. It plays the file named by the "path" extra in a looping
 * player, with a 0–360 value animator, a seek bar, elapsed and total time labels, and a horizontal
 * row of share targets. startPlayback and pausePlayback keep the animator, the play icon, the
 * player and a 100 ms progress tick in step. updateProgress runs on handler message 1 and
 * schedules the next tick only while the player is playing. recordSharePlatform counts repeated
 * shares of the same three values in MmkvStore.
 */
package com.garrilia.story.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityExportMusicBinding;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.share.ShareVideoAdapter;

import renvolix.ActivityExportMusicBinder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.AppUtils6;
import renvolix.AppUtils7;
import renvolix.CacheKeys2;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import renvolix.FeatureManager;
import renvolix.CommonUtils8;
import renvolix.ExportClickListener;
import renvolix.ExportMusicListener;
import renvolix.FragmentExtensionsKt;
import renvolix.LambdaDispatcher;
import renvolix.MediaSourceFactory;
import renvolix.MmkvStore;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.PlayerPool;
import renvolix.MultiSeekBarListener;
import renvolix.ShareAppInfo;
import renvolix.ShareVideoBean;
import renvolix.SocialApp;
import renvolix.StringUtils3;
import renvolix.UtilityHub;
import renvolix.ViewAnimatorUpdateListener;
import kotlin.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音乐完成页
 */
public final class ExportMusicActivity extends BaseActivity {

    /**
     * The view binding is created on first use through the lazy delegate.
     */
    public final Object bindingDelegate = FragmentExtensionsKt.lazyViewModel(this, ActivityExportMusicBinder.BINDER);

    public String videoPath;
    /**
     * Read from the "duration" extra, 0 if absent. updateProgress compares it directly with the
     * player position, while initView multiplies it by 1000 before formatting the total time
     * label.
     */
    public long duration;

    /**
     * onResume restarts playback when this is false, or on the first resume whatever its value.
     */
    public boolean wasPaused;
    public boolean firstResume = true;
    public SimpleExoPlayer player;
    public ExportMusicListener playerListener;
    public AncestralBean ancestralInfo;

    /**
     * Runs on the main looper and returns true, so every message counts as handled, including any
     * message other than 1.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper(), msg -> {
        // Message 1 is the progress tick.
        if (msg.what == 1) {
            updateProgress(this);
        }
        return true;
    });

    public final ValueAnimator rotateAnimator = ValueAnimator.ofFloat(0, 360f);

    public final ActivityExportMusicBinding getBinding() {
        return (ActivityExportMusicBinding) ((Lazy) bindingDelegate).getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_export_music;
    }

    @Override
    public final void handleIntent(Intent intent, boolean fromRestore) {
        videoPath = intent.getStringExtra("path");
        duration = intent.getLongExtra("duration", 0);
        ancestralInfo = intent.getParcelableExtra("ancestral");
    }

    @Override
    public final void initView() {
        List<ShareVideoBean> list = new ArrayList<>();


        // overview is the 30dp outer margin for the first and last share items; spacing is the
        // 10dp gap used on the other sides.
        int overview = CommonUtils8.dpToPx(30f);
        int spacing = CommonUtils8.dpToPx(10f);

        // Entries are built in this order: TikTok, WhatsApp, Instagram, Facebook, Snapchat, then
        // the "more" entry, which has no extraData.
        ShareVideoBean anObject = new ShareVideoBean(SocialApp.TIKTOK, R.drawable.ic_share_tiktok, R.string.text_share_tiktok);
        anObject.extraData = new ShareAppInfo("Tiktok", "com.ss.android.ugc.trill", "com.ss.android.ugc.aweme.share.SystemShareActivity");
        list.add(anObject);


        ShareVideoBean heightObject = new ShareVideoBean(SocialApp.WHATSAPP, R.drawable.ic_share_whatsapp, R.string.text_share_whatsapp);
        heightObject.extraData = new ShareAppInfo("WhatsApp", "com.whatsapp", "com.whatsapp.ContactPicker");
        list.add(heightObject);
        ShareVideoBean widthObject = new ShareVideoBean(SocialApp.INSTAGRAM, R.drawable.ic_share_instagram, R.string.text_share_instagram);
        widthObject.extraData = new ShareAppInfo("Stories", "com.instagram.android", "com.instagram.share.ADD_TO_STORY");
        list.add(widthObject);
        ShareVideoBean shareVideoBean = new ShareVideoBean(SocialApp.FACEBOOK, R.drawable.ic_share_facebook, R.string.text_share_facebook);
        shareVideoBean.extraData = new ShareAppInfo("Facebook", "com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias");
        list.add(shareVideoBean);
        ShareVideoBean snapchatBean = new ShareVideoBean(SocialApp.SNAPCHAT, R.drawable.ic_share_snapchat, R.string.text_share_snapchat);
        snapchatBean.extraData = new ShareAppInfo("Snapchat", "com.snapchat.android", "com.snap.mushroom.MainActivity");
        list.add(snapchatBean);
        ShareVideoBean shareVideoBean2 = new ShareVideoBean(SocialApp.OTHER, R.drawable.ic_share_more, R.string.text_share_more);
        list.add(shareVideoBean2);

        // Instagram, Snapchat, TikTok and Facebook are left out of the list
        List<ShareVideoBean> unwantedList = new ArrayList<>();
        // unwantedList holds the entries that are kept. WhatsApp's package is not excluded. The
        // "more" entry gives a null package, which matches none of the four names. So the adapter
        // gets those two items.
        for (ShareVideoBean bean : list) {
            ShareAppInfo info = bean.extraData;
            String packageName = info != null ? info.packageName : null;
            boolean excluded = kotlin.jvm.internal.Intrinsics.areEqual(packageName, "com.instagram.android") || kotlin.jvm.internal.Intrinsics.areEqual(packageName, "com.snapchat.android") || kotlin.jvm.internal.Intrinsics.areEqual(packageName, "com.ss.android.ugc.trill") || kotlin.jvm.internal.Intrinsics.areEqual(packageName, "com.facebook.katana");
            if (!excluded) {
                unwantedList.add(bean);
            }
        }

        RecyclerView rvPlat = getBinding().rvSharePlatform;
        rvPlat.setLayoutManager(new LinearLayoutManager(rvPlat.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ShareVideoAdapter adapter = new ShareVideoAdapter(unwantedList);
        adapter.listener = new LambdaDispatcher(this, 13);
        rvPlat.setAdapter(adapter);
        rvPlat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets the outer margin on its leading edge and the last item gets
                // it on its trailing edge, mirrored for RTL. With two items, position 0 gets 30dp
                // leading and 10dp trailing, and position 1 (count 1) gets the reverse. A single
                // item matches only the first branch, so its trailing side gets 10dp.
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                int count = adapter.getItemCount() - 1;
                if (position == 0) {
                    if (rvPlat.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        outRect.right = overview;
                        outRect.left = spacing;
                    } else {
                        outRect.left = overview;
                        outRect.right = spacing;
                    }
                } else if (position == count) {
                    if (rvPlat.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        outRect.left = overview;
                        outRect.right = spacing;
                    } else {
                        outRect.left = spacing;
                        outRect.right = overview;
                    }
                } else {
                    outRect.left = spacing;
                    outRect.right = spacing;
                }
            }
        });

        rotateAnimator.setRepeatMode(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // One 0→360 pass takes 15 seconds at a linear rate and repeats without end.
        rotateAnimator.setDuration(15000);
        rotateAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 3));

        getBinding().tvCurrentTime.setText(UtilityHub.formatDuration(0));
        // The total label shows duration×1000 through the same formatter that updateProgress uses
        // for the elapsed time.
        getBinding().tvTotalTime.setText(UtilityHub.formatDuration(duration * 1000));

        getBinding().btnHome.setOnClickListener(new ExportClickListener(this, 0));

        getBinding().ivPlay.setOnClickListener(new ExportClickListener(this, 1));
        getBinding().tvSetAs.setOnClickListener(new ExportClickListener(this, 2));

        // The player is set up only for a non-empty path. Otherwise the field stays null, and
        // every later player call becomes a no-op through its null check.
        if (videoPath != null && videoPath.length() != 0) {
            Uri uri = Uri.fromFile(new File(videoPath));
            this.player = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), this);
            // Each step below reads the field again and checks it for null before use.
            SimpleExoPlayer adState = this.player;

            if (adState != null) {
                // REPEAT_MODE_ALL makes the player loop the file.
                adState.setRepeatMode(Player.REPEAT_MODE_ALL);
            }

            ProgressiveMediaSource mediaSource = MediaSourceFactory.createMediaSource(this, uri);
            SimpleExoPlayer adState2 = this.player;
            if (adState2 != null) {
                // The second argument resets the playback position to the start of the new source.
                adState2.setMediaSource(mediaSource, true);
            }
            SimpleExoPlayer adState3 = this.player;
            if (adState3 != null) {
                adState3.setPlayWhenReady(true);
            }
            SimpleExoPlayer adState4 = this.player;
            if (adState4 != null) {
                adState4.setPlaybackSpeed(1);
            }
            // The listener is kept in a field so onDestroy can remove this same instance.
            this.playerListener = new ExportMusicListener(this);
            SimpleExoPlayer adState5 = this.player;
            if (adState5 != null) {
                ExportMusicListener exportMusicListener = this.playerListener;
                adState5.addListener(exportMusicListener);
            }
        }

        getBinding().seekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(this, 4));
        // A maximum of 100 lets updateProgress write the position as a percentage.
        getBinding().seekBar.setMax(100);
        getBinding().seekBar.setProgress(0);

        AncestralBean parcelPayload = this.ancestralInfo;

        // The show event is logged only when the intent carried an "ancestral" parcel.
        if (parcelPayload != null) {
            AppUtils7.logShowEvent(this, R.string.statistics_pg_share, parcelPayload, null, null, null);
        }
    }


    public final void pausePlayback() {
        // Removing every pending message stops the progress ticks while paused.
        progressHandler.removeCallbacksAndMessages(null);
        rotateAnimator.pause();
        getBinding().ivPlay.setImageResource(R.drawable.ic_make_video_play);
        SimpleExoPlayer adState = this.player;
        if (adState != null) {
            adState.setPlayWhenReady(false);
        }
    }

    public final void startPlayback() {
        this.wasPaused = false;
        // A paused animator resumes from its current angle; otherwise start runs it from 0.
        if (this.rotateAnimator.isPaused()) {
            this.rotateAnimator.resume();
        } else {
            this.rotateAnimator.start();
        }
        SimpleExoPlayer adState = this.player;
        if (adState != null) {
            adState.setPlayWhenReady(true);
        }
        getBinding().ivPlay.setImageResource(R.drawable.ic_make_video_stop);
        // Posts the first tick after 100 ms; updateProgress then schedules the ticks that follow.
        this.progressHandler.sendEmptyMessageDelayed(1, 100);
    }

    public static final void updateProgress(ExportMusicActivity session) {
        Handler handler = session.progressHandler;
        SimpleExoPlayer adState = session.player;
        // When the player is missing or not playing, no tick is posted again, so updates stop
        // until startPlayback posts one.
        if (adState != null && adState.isPlaying()) {
            // Pending ticks are cleared first so that each run leaves exactly one tick queued.
            handler.removeCallbacksAndMessages(null);
            // Once the position reaches duration, playback seeks to 0, the elapsed label resets,
            // and ticking continues.
            if (adState.getCurrentPosition() >= session.duration) {
                adState.seekTo(0);
                session.getBinding().tvCurrentTime.setText(UtilityHub.formatDuration(0));
                handler.sendEmptyMessageDelayed(1, 100);
                return;
            }
            // Percentage equals position×100 divided by the player's duration; for example, 4500
            // of 9000 gives 50.
            session.getBinding().seekBar.setProgress((int) (((adState.getCurrentPosition() * 100) / adState.getDuration())));
            session.getBinding().tvCurrentTime.setText(UtilityHub.formatDuration(adState.getCurrentPosition() * 1000));
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    public static void recordSharePlatform(String s, String s2, String s3) {
        // If any argument is null or empty, nothing is stored.
        if ((s != null && !s.isEmpty()) && (s2 != null && !s2.isEmpty()) && (s3 != null && !s3.isEmpty())) {
            // The three values are joined with commas into one key string, in the form "a,b,c".
            String sb = CacheKeys2.join(s, ",", s2, ",", s3);
            String value = MmkvStore.getString("complete_video_share_platform");
            int valueLong = MmkvStore.getInt("complete_video_share_platform_num", 0);

            // The same string as last time raises the count; at 3 it is also saved under the
            // target key. Three equal calls count 1, 2, 3, and the third writes the target. A
            // different string is stored and the count resets to 1.
            if (sb.equals(value)) {
                int valueLong2 = valueLong + 1;
                MmkvStore.putValue(valueLong2, "complete_video_share_platform_num");
                if (valueLong2 >= 3) {
                    MmkvStore.putValue(sb, "complete_video_reach_target_share_platform");
                }
            } else {
                MmkvStore.putValue(sb, "complete_video_share_platform");
                MmkvStore.putValue(1, "complete_video_share_platform_num");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SimpleExoPlayer adState = this.player;
        if (adState != null) {
            ExportMusicListener exportMusicListener = this.playerListener;
            if (exportMusicListener == null) {
                // A null listener while a player exists throws
                // UninitializedPropertyAccessException instead of removing anything.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerListener");
                throw null;
            }
            adState.removeListener(exportMusicListener);
        }
        // Cancelling the animator and clearing the handler stop any callbacks after destroy; the
        // player field is then dropped.
        this.rotateAnimator.cancel();
        this.progressHandler.removeCallbacksAndMessages(null);
        this.player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing happens on every onPause, whatever the playback state.
        this.pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume always starts playback; after that, playback starts only while
        // wasPaused is false.
        if (!this.wasPaused || this.firstResume) {
            this.startPlayback();
        }
        this.firstResume = false;
        FeatureManager.shouldShowGuide(this);
    }
}
