/*
 * Decides in togglePlay$default whether to forget the loaded item, pause or resume it, or load a
 * new file, then records the requested position in currentId. Loading resets the MediaPlayer, sets
 * the source, prepares it synchronously and starts it; attachPaused then moves the indicator into
 * the given container and starts its animation. pause halts playback and the indicator but leaves
 * currentId alone, so a later toggle of the same position resumes instead of reloading. The
 * player, indicator, container and currentId are state shared by every call.
 */
package renvolix;

import android.view.View;
import android.media.MediaPlayer;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.widget.DotsLoadingView;

/**
 * Plays one audio preview at a time through a single MediaPlayer. It moves one DotsLoadingView
 * into whichever FrameLayout holds the current item.
 */
public final class AudioPreviewController {
    /**
     * The single indicator view; every indicator step is skipped while this is null.
     */
    public DotsLoadingView playButton;
    public ZeroArgFunction callback;
    /**
     * The FrameLayout that last received the indicator; pause stops the indicator only when this
     * is set.
     */
    public FrameLayout container;
    public final MediaPlayer player = new MediaPlayer();
    /**
     * Starts at -1; togglePlay$default compares it with the requested position when no container
     * is passed.
     */
    public int playingPosition = -1;
    /**
     * Position of the item the player has loaded, or -1 when none; a repeat request for this
     * position toggles pause and resume instead of reloading.
     */
    public int currentId = -1;

    static {
        // Reads AppConfig.INSTANCE when this class initializes; the value is discarded.
        AppConfig config = AppConfig.INSTANCE;
    }

    // bit 4 of mask drops the container, bit 8 forces playback on
    public static void togglePlay$default(AudioPreviewController controller, String path, int position, FrameLayout frameLayout, boolean play, int mask) {
        if ((mask & 4) != 0) {
            frameLayout = null;
        }
        // Example: mask 8 with play false still plays, while mask 0 with play false only clears
        // currentId and returns without touching the player.
        boolean shouldPlay = (mask & 8) != 0 ? true : play;
        MediaPlayer mediaPlayer = controller.player;
        if (!shouldPlay) {
            controller.currentId = -1;
            return;
        }
        // && binds before ||, so this returns when there is no path, or when there is no container
        // and the position differs from playingPosition.
        if (path == null || frameLayout == null && controller.playingPosition != position) {
            return;
        }
        if (controller.currentId == position) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                DotsLoadingView indicator = controller.playButton;
                if (indicator != null) {
                    // Only the indicator flag is cleared; container and currentId stay, so the
                    // next call with this position resumes.
                    indicator.running = false;
                    indicator.invalidate();
                }
            } else {
                mediaPlayer.start();
                controller.attachPaused(frameLayout);
            }
        } else {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // reset returns the player to the idle state that setDataSource requires; prepare
                // blocks until the file can start.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new PreviewCompletionListener(controller, 0));
            } catch (Exception unused) {
                // On any load failure the player is reset, currentId is cleared so the next
                // request reloads, and pause stops the indicator.
                mediaPlayer.reset();
                controller.currentId = -1;
                controller.pause();
                return;
            }
            mediaPlayer.start();
            controller.attachPaused(frameLayout);
        }
        // Reached only after a successful toggle or load, since the failed-load path returns
        // earlier.
        controller.currentId = position;
    }

    /**
     * Pauses only if playing, and swallows any exception the player or indicator throws.
     */
    public final void pause() {
        MediaPlayer mediaPlayer = this.player;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (this.container != null) {
                DotsLoadingView indicator = this.playButton;
                if (indicator != null) {
                    indicator.running = false;
                    indicator.invalidate();
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Sets the container only when an indicator exists, and matches the indicator to the player:
     * it starts the animation only if the player is playing and stops it otherwise.
     */
    public final void attachAndPlay(FrameLayout frameLayout) {
        if (frameLayout != null) {
            DotsLoadingView view = this.playButton;
            if (view != null) {
                this.container = frameLayout;
                ViewParent parent = view.getParent();
                FrameLayout oldParent;
                if (parent instanceof FrameLayout) {
                    oldParent = (FrameLayout) parent;
                } else {
                    oldParent = null;
                }
                if (oldParent != null) {
                    // The old parent is emptied because addView rejects a view that still has a
                    // parent; it is also hidden.
                    oldParent.setVisibility(View.GONE);
                    oldParent.removeAllViews();
                }
                // The indicator is laid out as an 18 dp square.
                int dpToPx = DensityUtils.dpToPx(18.0f);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx, dpToPx);
                layoutParams.gravity = 17;
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                frameLayout.addView(view, layoutParams);
                if (!this.player.isPlaying()) {
                    view.running = false;
                    view.invalidate();
                    return;
                }
                // The message is sent only on a stopped-to-running change, so repeated calls don't
                // queue extra messages.
                if (!view.running) {
                    view.handler.sendEmptyMessage(1);
                    view.running = true;
                }
            }
        }
    }

    /**
     * Records the container even when playButton is null, then sets the indicator running whatever
     * the player's state.
     */
    public final void attachPaused(FrameLayout frameLayout) {
        if (frameLayout != null) {
            this.container = frameLayout;
            DotsLoadingView view = this.playButton;
            if (view != null) {
                ViewParent parent = view.getParent();
                FrameLayout oldParent;
                if (parent instanceof FrameLayout) {
                    oldParent = (FrameLayout) parent;
                } else {
                    oldParent = null;
                }
                if (oldParent != null) {
                    oldParent.setVisibility(View.GONE);
                    oldParent.removeAllViews();
                }
                int dpToPx = DensityUtils.dpToPx(18.0f);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx, dpToPx);
                layoutParams.gravity = 17;
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.addView(view, layoutParams);
                if (!view.running) {
                    view.handler.sendEmptyMessage(1);
                    view.running = true;
                }
            }
        }
    }
}
