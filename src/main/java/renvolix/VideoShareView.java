/*
 * A share-page view that shows an exported video with share buttons beneath it. The constructor
 * inflates and binds the layout and shows the watermark icon based on subscription state.
 * bindShareButtons then fills the bottom row from an experiment value or from a stored
 * share-platform string, and it needs filePath, which setFilePath must supply first. The player
 * field and the listener (setListener) come from outside. setControlsVisible pauses or resumes
 * playback, while release, or onDetach on a finishing activity, detaches the listener, unbinds the
 * view and hands the player to a recycling pool.
 */
package renvolix;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutVideoShareViewBinding;
import com.garrilia.story.widget.TextIconView;
import com.garrilia.story.zennovik.util.EditStateHolder;

import java.util.Collection;
import java.util.List;

public final class VideoShareView extends FrameLayout {
    public final LayoutVideoShareViewBinding binding;
    /**
     * These callbacks are stored here and read through the getters; the click listeners built
     * below receive this view.
     */
    public ZeroArgFunction onRemoveWaterMark;
    public ParamFunction onBigShareBtnClick;
    public ParamFunction onFirstExportBtnClick;
    /**
     * Defaults to 1.0 and changes only through setTemplateRatio in this class.
     */
    public float templateRatio = 1.0f;
    public String filePath;
    /**
     * Must be set before release, or a finishing onDetach, runs with a non-null player, because
     * getListener throws when this is null.
     */
    public Player.Listener listener;
    /**
     * Null when no player is attached and again after release; every use in this class checks for
     * null.
     */
    public SimpleExoPlayer player;
    /**
     * Captured by onDetach: true only if the player was ready (state 3) and set to play.
     */
    public boolean wasPlayingBeforeDetach;
    /**
     * Starts true; release and onDetach set it to false.
     */
    public boolean active = true;
    /** Whether the share page plays the video silent; VideoShareFragment toggles it and applies it on resume. */
    public boolean muted;
    public final String tag = "VideoShareView";
    /**
     * The supplier creates a MainScope, which getMainScope reads to launch the share-app
     * coroutine.
     */
    public final ScopeHolder mainScope =
            new ScopeHolder(() -> kotlinx.coroutines.CoroutineScopeKt.MainScope());

    public VideoShareView(Context context) {
        // No attributes and no default style, so this view is built from code.
        super(context, null, 0);
        // Inflated without attaching and then added, which makes the layout root this frame's only
        // child at this point.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_video_share_view, this, false);
        addView(inflate);
        // Before each lookup, i takes the id being searched, so a failed lookup leaves i naming
        // the missing view for the error below.
        int i = R.id.card_view_video;
        CardView cardView = ViewBindings.findChildViewById(inflate, R.id.card_view_video);
        if (cardView != null) {
            i = R.id.fl_share_video_bottom;
            FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.fl_share_video_bottom);
            if (frameLayout != null) {
                i = R.id.ll_share_bottom_btn;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.ll_share_bottom_btn);
                if (linearLayout != null) {
                    i = R.id.mIvResume;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.mIvResume);
                    if (imageView != null) {
                        i = R.id.mRemoveWaterMark;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.mRemoveWaterMark);
                        if (imageView2 != null) {
                            i = R.id.mVideoView;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.mVideoView);
                            if (playerView != null) {
                                i = R.id.rl_card_root;
                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.rl_card_root);
                                if (relativeLayout != null) {
                                    // The inflated root itself becomes the binding's root view,
                                    // cast to RelativeLayout.
                                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                    i = R.id.tv_big_share;
                                    TextIconView textIconView = (TextIconView) ViewBindings.findChildViewById(inflate, R.id.tv_big_share);
                                    if (textIconView != null) {
                                        i = R.id.tv_first_export_btn;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_first_export_btn);
                                        if (textView != null) {
                                            i = R.id.tv_remove_mark;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_remove_mark);
                                            if (textView2 != null) {
                                                LayoutVideoShareViewBinding observativesharevideobinding = new LayoutVideoShareViewBinding(
                                                        relativeLayout2,
                                                        cardView,
                                                        frameLayout,
                                                        linearLayout,
                                                        imageView,
                                                        imageView2,
                                                        playerView,
                                                        relativeLayout,
                                                        textIconView,
                                                        textView,
                                                        textView2);
                                                this.binding = observativesharevideobinding;
                                                // 8 is View.GONE and 0 is View.VISIBLE: the icon
                                                // shows only while editing is locked and the user is
                                                // neither VIP nor an owner of the
                                                // subs_yearly_watermark product.
                                                int i2 = 8;
                                                if (EditStateHolder.INSTANCE.isLocked()
                                                        && (!SubHelper.instance.isVip()
                                                                && !SubHelper.hasProSku("subs_yearly_watermark"))) {
                                                    i2 = 0;
                                                }
                                                imageView2.setVisibility(i2);
                                                // Uses mode 0 of VideoShareClickListener; the text
                                                // remove-mark button uses mode 1.
                                                imageView2.setOnClickListener(new VideoShareClickListener(this, 0));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; fail gets the missing view's resource name,
        // and if it returns, throw null raises a NullPointerException, so no instance is made
        // without every view.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    /**
     * Sets up the bottom buttons: the first-export button when {@code z} is set, otherwise the
     * configured share-platform button and the margins or the remove-watermark button.
     * Bit 1 of {@code i2} clears {@code z}; bit 2 selects the remove-watermark button.
     */
    public static void bindShareButtons(VideoShareView shareVideoView, boolean z, int i2) {
        // Bit value 1 forces the path without the first-export button, and bit value 2 forces the
        // watermark path: i2 = 3 skips the first-export button and handles the remove-mark text,
        // while i2 = 0 keeps z as passed.
        boolean buttonAppInstalled = true;

        if ((i2 & 1) != 0) {
            z = false;
        }

        if ((i2 & 2) != 0) {
            buttonAppInstalled = false;
        }

        LayoutVideoShareViewBinding binding = shareVideoView.binding;

        // First-export mode hides the whole bottom button row and shows only the single export
        // button.
        if (z) {
            binding.llShareBottomBtn.setVisibility(View.GONE);
            TextView tvFirstExportBtn = binding.tvFirstExportBtn;
            tvFirstExportBtn.setVisibility(View.VISIBLE);

            SystemClock.elapsedRealtime();
            // A remote value with default 0: 1 labels the button try_more_styles and any other
            // value labels it change_photo; the value also goes to the click listener.
            int experiment = ExperimentConfig.getInt("lHcmc4x", 0);
            int textResId;

            if (experiment == 1) {
                textResId = R.string.try_more_styles;
            } else {
                textResId = R.string.change_photo;
            }

            tvFirstExportBtn.setText(textResId);
            tvFirstExportBtn.setOnClickListener(new AdapterClickListener2(shareVideoView, experiment, 11));
        } else {
            // Stored as comma-separated fields, of which at least three are needed: field 0 is the
            // app name, field 1 the package and field 2 the third ShareAppInfo argument, so
            // "Name,pkg.id,extra" gives app Name with package pkg.id.
            String marketInstalledAppString = MmkvStore.getString("complete_video_reach_target_share_platform");

            if (marketInstalledAppString != null) {
                if (marketInstalledAppString.length() != 0) {
                    List<String> split = StringUtils.split(marketInstalledAppString, new String[]{","}, 0, 6);

                    if (!((Collection) split).isEmpty()) {
                        if (split.size() >= 3) {
                            String filePath = shareVideoView.filePath;

                            // No share button appears while filePath is null or empty, so
                            // setFilePath must come first.
                            if (filePath != null) {
                                if (filePath.length() != 0) {
                                    String packageName = (String) split.get(1);
                                    String appName = (String) split.get(0);
                                    ShareAppInfo shareAppInfo = new ShareAppInfo(appName, packageName, (String) split.get(2));
                                    Context context = shareVideoView.getContext();

                                    // The big share button is shown and wired only when that
                                    // package is installed; otherwise its visibility stays as the
                                    // layout left it.
                                    if (context != null && AppUtils3.isInstalled(context, packageName)) {
                                        TextIconView shareAppButton = binding.tvBigShare;

                                        if (shareAppButton.getVisibility() != View.VISIBLE) {
                                            shareAppButton.setVisibility(View.VISIBLE);
                                        }

                                        shareAppButton.setText(appName);
                                        shareAppButton.setOnClickListener(
                                                new ClickListener(
                                                        20,
                                                        shareVideoView,
                                                        shareAppInfo));

                                        // Launched in the main scope on the IO dispatcher; the
                                        // coroutine receives this view and the app info.
                                        kotlinx.coroutines.CoroutineScope mainScope = shareVideoView.getMainScope();
                                        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;

                                        CoroutineLauncher.launch(
                                                mainScope,
                                                kotlinx.coroutines.Dispatchers.getIO(),
                                                new StoryCoroutine(
                                                        shareVideoView,
                                                        shareAppInfo,
                                                        null,
                                                        28),
                                                2);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With bit value 2 clear, only a 26 dp end margin is set on the big share button; the
            // cast needs LinearLayout.LayoutParams, and getClass() throws NullPointerException if
            // there are no params.
            if (buttonAppInstalled) {
                ViewGroup.LayoutParams layoutParams = binding.tvBigShare.getLayoutParams();
                layoutParams.getClass();
                ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DensityUtils.dpToPx(26.0F));
            } else {
                TextView removeWaterMarkView = binding.tvRemoveMark;
                // The same test as the constructor's icon: the text shows only when editing is
                // locked and the user is neither VIP nor an owner of subs_yearly_watermark.
                boolean showModificationButton = !EditStateHolder.INSTANCE.isLocked()
                        || (SubHelper.instance.isVip()
                                || SubHelper.hasProSku("subs_yearly_watermark"));
                removeWaterMarkView.setVisibility(!showModificationButton ? View.VISIBLE : View.GONE);
                removeWaterMarkView.setOnClickListener(new VideoShareClickListener(shareVideoView, 1));

                // When the big share button is gone, the remove-mark text gets the 26 dp start
                // margin instead.
                if (binding.tvBigShare.getVisibility() == View.GONE) {
                    ViewGroup.LayoutParams layoutParams = removeWaterMarkView.getLayoutParams();
                    layoutParams.getClass();
                    ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DensityUtils.dpToPx(26.0F));
                }
            }
        }

        // Runs after either branch; the global layout callback on the bottom frame is added only
        // when the observer is non-null.
        ViewTreeObserver viewTreeObserver = binding.flShareVideoBottom.getViewTreeObserver();

        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutDispatcher(shareVideoView, 15));
        }
    }

    private kotlinx.coroutines.CoroutineScope getMainScope() {
        return (kotlinx.coroutines.CoroutineScope) this.mainScope.getValue();
    }

    /**
     * true pauses playback and shows the resume icon, and false resumes playback and hides it;
     * with no player, only the icon changes.
     */
    public final void setControlsVisible(boolean z) {
        SimpleExoPlayer abstractmediasourcepool = this.player;
        LayoutVideoShareViewBinding binding = this.binding;
        if (z) {
            if (abstractmediasourcepool != null) {
                abstractmediasourcepool.setPlayWhenReady(false);
            }
            binding.mIvResume.setVisibility(View.VISIBLE);
            return;
        }
        if (abstractmediasourcepool != null) {
            abstractmediasourcepool.setPlayWhenReady(true);
        }
        binding.mIvResume.setVisibility(View.GONE);
    }

    /**
     * Marks the view inactive, then detaches the listener and unbinds the player view before
     * handing the player to the pool's recycle call, so the pooled player keeps no link to this
     * view; the field is cleared last.
     */
    public final void release() {
        this.active = false;
        SimpleExoPlayer player = this.player;
        if (player != null) {
            player.removeListener(getListener());
        }
        this.binding.mVideoView.setPlayer(null);
        SimpleExoPlayer player1 = this.player;
        if (player1 != null) {
            Object obj = PlayerPool.lock;
            AppUtils6.getInstance().recycle(player1);
        }
        this.player = null;
    }

    /**
     * Pauses any player, but recycles it only if the host activity is finishing; otherwise the
     * player stays, and wasPlayingBeforeDetach records its earlier state.
     */
    public final void onDetach() {
        boolean flag;
        this.active = false;
        SimpleExoPlayer player = this.player;
        // State 3 is Player.STATE_READY, so a buffering or ended player counts as not playing.
        if (player != null && player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            flag = true;
        } else {
            flag = false;
        }
        this.wasPlayingBeforeDetach = flag;
        SimpleExoPlayer player1 = this.player;
        if (player1 != null) {
            player1.setPlayWhenReady(false);
        }
        if (getContext() instanceof Activity) {
            Context context = getContext();
            context.getClass();
            if (((Activity) context).isFinishing()) {
                this.binding.mVideoView.setPlayer(null);
                SimpleExoPlayer player2 = this.player;
                if (player2 != null) {
                    player2.removeListener(getListener());
                }
                SimpleExoPlayer player3 = this.player;
                if (player3 != null) {
                    Object obj = PlayerPool.lock;
                    AppUtils6.getInstance().recycle(player3);
                }
                this.player = null;
            }
        }
    }

    /**
     * Returns listener, or throws Kotlin's UninitializedPropertyAccessException naming listener
     * when it is null.
     */
    public final Player.Listener getListener() {
        Player.Listener progresscallback = this.listener;
        if (progresscallback != null) {
            return progresscallback;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    /**
     * Plain accessors for the callbacks and the tag; nothing here invokes the callbacks.
     */
    public final ParamFunction<ShareAppInfo, kotlin.Unit> getOnBigShareBtnClick() {
        return this.onBigShareBtnClick;
    }

    public final ParamFunction<Integer, kotlin.Unit> getOnFirstExportBtnClick() {
        return this.onFirstExportBtnClick;
    }

    public final ZeroArgFunction<kotlin.Unit> getOnRemoveWaterMark() {
        return this.onRemoveWaterMark;
    }

    public final String getTAG() {
        return this.tag;
    }

    /**
     * Read by bindShareButtons, which shows the share-app button only for a non-empty path.
     */
    public final void setFilePath(String path) {
        this.filePath = path;
    }

    /**
     * Needed before release, or a finishing onDetach, runs with a player, because both call
     * getListener.
     */
    public final void setListener(Player.Listener progresscallback) {
        this.listener = progresscallback;
    }

    public final void setOnBigShareBtnClick(ParamFunction<? super ShareAppInfo, kotlin.Unit> function) {
        this.onBigShareBtnClick = function;
    }

    public final void setOnFirstExportBtnClick(ParamFunction<? super Integer, kotlin.Unit> function) {
        this.onFirstExportBtnClick = function;
    }

    public final void setOnRemoveWaterMark(ZeroArgFunction<kotlin.Unit> function) {
        this.onRemoveWaterMark = function;
    }

    /**
     * Stored only; no method in this class reads templateRatio.
     */
    public final void setTemplateRatio(float value) {
        this.templateRatio = value;
    }
}
