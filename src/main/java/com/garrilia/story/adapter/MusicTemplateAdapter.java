/*
 * Lists music templates with their name, author, duration and cover, and ties each row to a shared
 * audio preview controller. The constructor builds that controller with the given play button view
 * and a callback holding this adapter, and records every template id in a set. onBindViewHolder
 * sets the row's action area from the template status and download flag. It shows and attaches the
 * wave container only on the row whose position matches the controller's current id. Cover and
 * "use" clicks go to listeners that receive the template, adapter and position. Cover images load
 * through Glide only while the hosting activity is alive.
 */
package com.garrilia.story.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.MusicTemplate;

import renvolix.AdTracker;
import renvolix.AudioPreviewController;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import renvolix.DispatcherHolder;
import renvolix.ExecutorPool;
import com.bumptech.glide.RequestBuilder;
import renvolix.LazyTask;
import renvolix.LogUtils;
import renvolix.MultiRoleAdapter;
import renvolix.MusicItemClickListener;
import com.garrilia.story.widget.DotsLoadingView;
import renvolix.StoryItemClickListener;
import renvolix.UtilityHub;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class MusicTemplateAdapter extends RecyclerView.Adapter {
    public MultiRoleAdapter waveController;
    public final ArrayList templates;
    /**
     * One controller serves the whole list. Its currentId is compared with each bound position, so
     * at most one row shows the wave container.
     */
    public final AudioPreviewController playController;
    /**
     * Filled once in the constructor from the templates passed in; a duplicate template id is
     * stored once.
     */
    public final HashSet templateIds;
    public static final int defaultIndex = 0;

    static {
        AppConfig config = AppConfig.INSTANCE;
    }

    public MusicTemplateAdapter(ArrayList arrayList, DotsLoadingView playButtonListener) {
        this.templates = arrayList;
        AudioPreviewController audioPreviewController = new AudioPreviewController();
        audioPreviewController.playButton = playButtonListener;
        audioPreviewController.callback = new LazyTask(this, 17);
        this.playController = audioPreviewController;
        this.templateIds = new HashSet();
        // Every element is cast to MusicTemplate, so the list must hold only MusicTemplate
        // objects.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.templateIds.add(((MusicTemplate) it.next()).getTemplateId());
        }
    }

    public final int getItemCount() {
        return this.templates.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MusicHolder musicHolder = (MusicHolder) viewHolder;
        MusicTemplate musicTemplate = (MusicTemplate) this.templates.get(i);
        FrameLayout frameLayout = musicHolder.waveContainer;
        AudioPreviewController audioPreviewController = this.playController;
        ProgressBar progressBar = musicHolder.progressBar;
        ImageView imageView = musicHolder.downloadIcon;
        TextView textView = musicHolder.downUseView;
        musicHolder.nameView.setText(musicTemplate.getName());
        TextView authorView = musicHolder.authorView;
        Author author = musicTemplate.getAut();
        // A template without an author shows empty text, because setText(null) clears the view.
        authorView.setText(author != null ? author.getNm() : null);
        TextView durationView = musicHolder.durationView;
        ExecutorPool executorPool = DispatcherHolder.executor;
        // The duration is multiplied by 1,000,000 and truncated to a long before formatting, so a
        // duration of 3 is passed as 3000000.
        durationView.setText(UtilityHub.formatDuration((long) (musicTemplate.getDuration() * 1000000)));
        // The status decides the action area. Status 1 shows the download icon, 2 shows the use
        // text and 3 shows the progress bar. Any other value falls back to the download flag: the
        // use text when downloaded, the icon otherwise. In every case exactly one of the three
        // views is visible.
        int status = musicTemplate.getStatus();
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (musicTemplate.isDownload()) {
                        textView.setVisibility(View.VISIBLE);
                        // The icon and progress bar are null-checked because findViewById returns
                        // null when the inflated layout lacks those ids. The use text is assumed
                        // to be present.
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    textView.setVisibility(View.GONE);
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                textView.setVisibility(View.VISIBLE);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else {
            textView.setVisibility(View.GONE);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        // Binding the current row attaches playback to this holder's container, so the preview
        // follows the row when it is bound to a different holder.
        if (audioPreviewController.currentId == i) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            audioPreviewController.attachAndPlay(frameLayout);
        } else if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        musicHolder.coverRoot.setOnClickListener(new MusicItemClickListener(musicTemplate, this, i, musicHolder));
        textView.setOnClickListener(new StoryItemClickListener(musicTemplate, this, i, 0));
        ImageView coverImage = musicHolder.coverImage;
        String staticUrl = musicTemplate.getStaticUrl();
        Context context = coverImage.getContext();
        Activity activity = null;
        // The view's context is unwrapped at most one ContextWrapper level to find the Activity.
        // If none is found, the cover is not loaded and the view keeps whatever image it had.
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                }
            }
            // Finishing or destroyed activities are skipped so no load starts for a closing
            // screen. The request itself is bound to the application context and uses the same
            // drawable as placeholder and error image.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                RequestBuilder imageRequestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(staticUrl).placeholder(R.drawable.ic_music_none)).error(R.drawable.ic_music_none)).centerCrop()).dontAnimate();
                DrawableImageViewTarget coverTarget = new DrawableImageViewTarget(coverImage);
                imageRequestBuilder.into(coverTarget);
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MusicHolder(LogUtils.inflate(viewGroup, R.layout.layout_music_template_item, viewGroup, false));
    }

    public final class MusicHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;
        public final View coverRoot;
        public final TextView nameView;
        public final TextView authorView;
        public final TextView durationView;
        public final TextView downUseView;
        public final ImageView coverImage;
        public final ProgressBar progressBar;
        public final ImageView downloadIcon;
        public final FrameLayout waveContainer;

        public MusicHolder(View view) {
            super(view);
            this.coverRoot = view.findViewById(R.id.cons_cover_root);
            this.nameView = view.findViewById(R.id.tv_music_name);
            this.authorView = view.findViewById(R.id.tv_music_author);
            this.durationView = view.findViewById(R.id.tv_music_duration);
            this.downUseView = view.findViewById(R.id.tv_music_down_use);
            this.coverImage = view.findViewById(R.id.iv_music_cover);
            this.progressBar = view.findViewById(R.id.circle_progress_bar);
            this.downloadIcon = view.findViewById(R.id.iv_download);
            this.waveContainer = view.findViewById(R.id.fl_wave_container);
        }
    }
}
