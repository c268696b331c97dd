/*
 * Playback callbacks for one TemplateViewHolder: once playback is ready it mutes the holder's
 * player if one is set and makes its player view fully opaque, while the other callbacks do
 * nothing.
 */
package renvolix;

import com.garrilia.story.adapter.holder.TemplateViewHolder;

/***
 * 类说明: 动画播放回调
 */
public final class HolderAnimCallback implements VideoPlayerHost.PlaybackCallbacks {
	public final TemplateViewHolder holder;

	public HolderAnimCallback(TemplateViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onPlaybackReady() {
		TemplateViewHolder holder = this.holder;
		if (holder.player != null) {
			holder.player.mute();
		}
		holder.playerView.setAlpha(1.0f);
	}

	@Override
	public final void onPlaybackStarted() {

	}

	@Override
	public final void onPlaybackPaused() {

	}

	@Override
	public final void onPlaybackError() {

	}

	@Override
	public final void onCompleted() {

	}
}
