/*
 * Click handler shared by two music lists; kind is fixed by the constructor used, and the three
 * Object fields hold different types in each case. Kind 0, for a music template, ignores clicks
 * while status is 3 and toggles preview playback when the template is downloaded. Otherwise it
 * sets status 3, swaps the download icon for a progress bar and passes the item to the adapter's
 * waveController. Kind 1, for a local media item, resolves the file path, shows a toast when the
 * file is missing and toggles preview playback. If the adapter has a helper, it then records the
 * selection on the helper's fragment.
 */
package renvolix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.MusicTemplateAdapter;
import com.garrilia.story.album.adapter.MusicVideoAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.MusicTemplate;
import com.garrilia.story.fragment.VideoLocalFragment;

public final class MusicItemClickListener implements View.OnClickListener {
    // 0: music template item, 1: local music video item
    public final int kind;
    /**
     * Kind 0: the MusicTemplate; kind 1: the MusicVideoAdapter holder.
     */
    public final Object item;
    /**
     * Kind 0: the MusicTemplateAdapter; kind 1: the MediaItem.
     */
    public final Object data;
    /**
     * Kind 0: the MusicTemplateAdapter holder; kind 1: the MusicVideoAdapter.
     */
    public final Object owner;
    public final int position;

    public MusicItemClickListener(MusicTemplate musicTemplate, MusicTemplateAdapter musicTemplateAdapter, int position, MusicTemplateAdapter.MusicHolder holder) {
        this.kind = 0;
        this.item = musicTemplate;
        this.data = musicTemplateAdapter;
        this.position = position;
        this.owner = holder;
    }

    public MusicItemClickListener(MusicVideoAdapter.MusicHolder musicHolder, MediaItem videoItem, MusicVideoAdapter musicVideoAdapter, int position) {
        this.kind = 1;
        this.item = musicHolder;
        this.data = videoItem;
        this.owner = musicVideoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object owner = this.owner;
        Object data = this.data;
        Object item = this.item;

        switch (kind) {
            case 0: {
                {
                    MusicTemplate musicTemplate = (MusicTemplate) item;
                    MusicTemplateAdapter musicTemplateAdapter = (MusicTemplateAdapter) data;
                    MusicTemplateAdapter.MusicHolder musicHolder = (MusicTemplateAdapter.MusicHolder) owner;
                    int holderIndex = MusicTemplateAdapter.MusicHolder.defaultIndex;
                    // 3 is the status this method sets below before handing off, so a second click
                    // in that state does nothing.
                    if (musicTemplate.getStatus() == 3) {
                        return;
                    }
                    boolean download = musicTemplate.isDownload();
                    AudioPreviewController audioPreviewController = musicTemplateAdapter.playController;
                    int position = this.position;
                    if (download) {
                        // Downloaded templates play or stop the preview from the saved file for
                        // this row inside its wave container, and nothing else changes.
                        AudioPreviewController.togglePlay$default(audioPreviewController, musicTemplate.getMusicSavePath(), position, musicHolder.waveContainer, false, 8);
                        return;
                    }
                    // This row becomes the controller's playing position before the hand-off,
                    // though no playback starts here.
                    audioPreviewController.playingPosition = position;
                    musicTemplate.setStatus(3);
                    View downloadIcon = musicHolder.downloadIcon;
                    if (downloadIcon != null) {
                        downloadIcon.setVisibility(View.GONE);
                    }
                    View progressBar = musicHolder.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // With no waveController the status and icon changes above remain and nothing
                    // else happens.
                    MultiRoleAdapter multiRoleAdapter = musicTemplateAdapter.waveController;
                    if (multiRoleAdapter != null) {
                        multiRoleAdapter.onMusicItemClick(musicTemplate, position);
                        return;
                    }
                    return;
                }
            }
            default: {
                {
                    MusicVideoAdapter.MusicHolder musicHolder2 = (MusicVideoAdapter.MusicHolder) item;
                    MediaItem selectionItem = (MediaItem) data;
                    MusicVideoAdapter musicVideoAdapter = (MusicVideoAdapter) owner;
                    int holderType = MusicVideoAdapter.MusicHolder.VIEW_TYPE;
                    Context context = musicHolder2.itemView.getContext();
                    Uri uri = selectionItem.uri;
                    // A null path ends the click silently, while an empty path or a missing file
                    // shows tips_file_not_exist instead.
                    String filePath = FileHelper.getFilePath(context, uri);
                    if (filePath == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(filePath)
                            || !CommonUtils6.fileExists(filePath)) {
                        ToastUtils.show(musicHolder2.itemView.getContext(), R.string.tips_file_not_exist, 0);
                        return;
                    }
                    AudioPreviewController audioPreviewController2 = musicVideoAdapter.selection;
                    FrameLayout frameLayout = musicHolder2.waveContainer;
                    // Playback toggles before the selection is recorded, so the preview still
                    // plays when the adapter has no helper.
                    AudioPreviewController.togglePlay$default(audioPreviewController2, filePath, this.position, frameLayout, false, 8);
                    uri.getPath();
                    MusicVideoHelper listener = musicVideoAdapter.helper;
                    if (listener == null) {
                        return;
                    }
                    Long duration = selectionItem.duration;
                    long longValue = duration;

                    // A missing display name is logged and stored as "Unknown".
                    String str = selectionItem.displayName;
                    if (str == null) {
                        str = "Unknown";
                    }

                    VideoLocalFragment videoLocalFragment = listener.fragment;
                    RecyclerView.Adapter adapter = listener.adapter;
                    boolean superSDKDebug = com.garrilia.story.base.common.AppConfig.DEBUG;
                    // Only debug builds log the path, duration and title.
                    if (superSDKDebug) {
                        Log.d("VideoLocalFragment", "path:" + filePath + ",duration:" + longValue + ",title:" + str);
                    }
                    // Shows the bottom bar and its import button, then stores the file path, duration
                    // and name on the fragment. The whole list is redrawn afterwards.
                    videoLocalFragment.getBinding().bottomCover.setVisibility(View.VISIBLE);
                    videoLocalFragment.getBinding().nextButton.setVisibility(View.VISIBLE);
                    videoLocalFragment.title = filePath;
                    videoLocalFragment.timestamp = longValue;
                    videoLocalFragment.sourceName = str;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
