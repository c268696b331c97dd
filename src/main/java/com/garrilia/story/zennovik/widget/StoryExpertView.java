/*
 * Runs an export progress overlay. The constructor binds its views, and showExport resets the
 * per-export state, decides from experiment values, subscription and guide flags whether the ad
 * container shows, and hands off to a layout listener. Completion is gated by shared flags:
 * setExpertVideoFinish delivers onExpertFinish right away only when not paused, not stopped and no
 * animator is running. Otherwise resumeAfterHome or onRewardFinish delivers it later.
 * showStopDialog pauses compiling and the animator, and endExpert tears everything down. endExpert
 * notifies the host either at once (back) or on the next resumeAfterHome.
 */
package com.garrilia.story.zennovik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.DialogMediaExportBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.widget.dialog.StopCompileDialog;
import com.garrilia.story.widget.squareprogress.SquareProgressBar;

import renvolix.CardUtils;
import renvolix.DialogUtils;
import renvolix.DeviceFlags;
import renvolix.CommonUtils3;
import renvolix.ExperimentConfig;
import renvolix.ExpertViewLayoutListener;
import renvolix.LogUtils;
import renvolix.MessageHub;
import renvolix.MmkvStore;
import renvolix.StoryExpertViewAction;
import renvolix.SubHelper;
import renvolix.ThrowHelper;
import renvolix.ZeroArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;

public final class StoryExpertView extends FrameLayout {
    /**
     * Gates all diagnostic logging in this class.
     */
    public static final boolean debug = AppConfig.DEBUG;
    public final DialogMediaExportBinding binding;
    public boolean interrupted;
    public ExpertAniListener expertAniListener;
    public ValueAnimator animator;
    /**
     * Set when the video finishes; cleared once onExpertFinish is delivered, or on teardown, so a
     * finish is delivered at most once per flag set.
     */
    public boolean videoFinished;
    /**
     * True from showStopDialog until onRewardFinish or endExpert; while true, setExpertVideoFinish
     * only records the finish.
     */
    public boolean paused;
    public StopCompileDialog stopRoundRectDialog;
    public String templatePath;
    public ExpertListener expertListener;
    public final long timeoutMillis;
    public long startTime;
    /**
     * Set while the host is stopped (onHostStop); setExpertVideoFinish holds back delivery until
     * resumeAfterHome clears it.
     */
    public boolean stopped;
    public boolean pendingFlag;
    public boolean showStatusText;
    /**
     * Set by a non-back endExpert, so the host's onExpertEnd is sent on the next resumeAfterHome
     * instead of immediately.
     */
    public boolean requestWhenResume;

    public interface ExpertAniListener {
        void onExpertFinish();

        void onInterrupt();
    }

    public interface ExpertListener {
        void onExpertEnd();

        void onBack();
    }

    /** The make-same screen's listener: stop its preview when the export shows, and load its banner ad. */
    public interface OnExpertListener {
        void onStopPreview();

        void onRemoveWatermark();

        void onLoadAd();
    }

    public OnExpertListener onExpertListener;
    /** Whether the export runs with no watermark (the make-same screen's show and updateWatermarkState). */
    public boolean watermarkRemoved;

    /**
     * As in the template view, each lookup sets id first, so a missing view is named in the thrown
     * message. On success the binding holds the root plus five views; the two TextViews checked
     * only for presence are not kept.
     */
    public StoryExpertView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.timeoutMillis = 25000L;
        this.showStatusText = true;
        LayoutInflater from = LayoutInflater.from(context);
        View root = from.inflate(R.layout.dialog_media_export, this, false);
        addView(root);
        // Bind the child views; the id last tried names the missing view
        int id = R.id.fl_ad_container;
        FrameLayout flAdContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_ad_container);
        if (flAdContainer != null) {
            id = R.id.mFlCoverContainer;
            FrameLayout coverContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.mFlCoverContainer);
            if (coverContainer != null) {
                id = R.id.mProgressView;
                SquareProgressBar progressBar = (SquareProgressBar) ViewBindings.findChildViewById(root, R.id.mProgressView);
                if (progressBar != null) {
                    id = R.id.mTvExportDesc;
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.mTvExportDesc) != null) {
                        id = R.id.mTvProgress;
                        TextView progressText = (TextView) ViewBindings.findChildViewById(root, R.id.mTvProgress);
                        if (progressText != null) {
                            id = R.id.tv_ad_sign;
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_ad_sign) != null) {
                                id = R.id.tv_wait_hint;
                                TextView waitHint = (TextView) ViewBindings.findChildViewById(root, R.id.tv_wait_hint);
                                if (waitHint != null) {
                                    this.binding = new DialogMediaExportBinding((ConstraintLayout) root, flAdContainer,
                                            coverContainer, progressBar, progressText, waitHint);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Freezes the export before asking: paused blocks finish delivery, and both the animator and
     * the streaming context's compile are paused. The dialog's two buttons get
     * StoryExpertViewAction with codes 0 and 1. The host context must be an AppCompatActivity for
     * the cast to succeed.
     */
    public final void showStopDialog() {
        this.paused = true;
        StopCompileDialog dialog;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }

        NvsStreamingContext.getInstance().pauseCompiling();
        dialog = new StopCompileDialog();
        dialog.titleRes = R.string.discard_exporting_hint;
        dialog.positiveTextRes = R.string.ok;
        dialog.negativeTextRes = R.string.cancel;
        dialog.firstListener = new StoryExpertViewAction(this, 0);
        dialog.secondListener = new StoryExpertViewAction(this, 1);

        this.stopRoundRectDialog = dialog;

        Context context = getContext();
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        String tag = StopCompileDialog.class.getName();
        dialog.show(appCompatActivity.getSupportFragmentManager(), tag);
    }

    public final void setOnExpertAniListener(ExpertAniListener listener) {
        this.expertAniListener = listener;
    }

    public final void setOnExpertListener(ExpertListener listener) {
        this.expertListener = listener;
    }

    public final void setOnExpertListener(OnExpertListener listener) {
        this.onExpertListener = listener;
    }

    /**
     * The make-same screen's export: the listener stops the preview, showExport runs onStart once the
     * view is laid out, and a shown ad container asks the listener for its ad.
     */
    public final void show(Bitmap cover, float ratio, boolean noWatermark, Function0<Unit> onStart, Boolean showStatusText) {
        OnExpertListener listener = this.onExpertListener;
        if (listener != null) {
            listener.onStopPreview();
        }
        this.watermarkRemoved = noWatermark;
        // A null showStatusText counts as true, so status hints show unless the caller passes
        // false.
        showExport(cover, ratio, () -> onStart.invoke(), showStatusText == null || showStatusText);
        // Checked after showExport because showExport sets the ad container's visibility.
        if (listener != null && this.binding.flAdContainer.getVisibility() == View.VISIBLE) {
            listener.onLoadAd();
        }
    }

    /** show with its default: bit 16 of mask shows the status text. */
    public static void show$default(StoryExpertView view, Bitmap cover, float ratio, boolean noWatermark,
            Function0<Unit> onStart, Boolean showStatusText, int mask, Object marker) {
        // Bit 16 forces the status text on regardless of the passed value. Example: mask 16 passes
        // TRUE, while mask 0 passes showStatusText unchanged, null included.
        view.show(cover, ratio, noWatermark, onStart, (mask & 16) != 0 ? Boolean.TRUE : showStatusText);
    }

    public final void updateWatermarkState(boolean removed) {
        this.watermarkRemoved = removed;
    }

    /** endExpert under the make-same screen's name. */
    public final void dismiss(boolean isBack) {
        endExpert(isBack);
    }

    /** dismiss with its default: bit 1 of mask is not back. */
    public static void dismiss$default(StoryExpertView view, boolean isBack, int mask, Object marker) {
        // Bit 1 forces isBack to false. Example: mask 1 with isBack true gives dismiss(false),
        // which defers onExpertEnd to the next resume.
        view.dismiss((mask & 1) == 0 && isBack);
    }

    /** Back while exporting asks to stop, as MakeStoryActivity's back does. */
    public final void handleBack() {
        showStopDialog();
    }

    public final void onHostResume() {
        resumeAfterHome();
    }

    /** The host is stopped (home): a finish waits for onHostResume. */
    public final void onHostStop() {
        setStop(true);
    }

    /** A subscriber's export shows no ad. */
    public final void refreshVipState() {
        // Only subscribers lose the ad container; for others nothing changes.
        if (SubHelper.instance.isVip()) {
            clearAdContainer();
        }
    }

    public final void setInterrupt(boolean flag) {
        this.interrupted = flag;
    }

    /**
     * Clears stopped first, then delivers anything held while the host was away: a finished video
     * (unless the stop dialog has it paused) and a deferred onExpertEnd. videoFinished is cleared
     * only when a listener was there to receive it, so a later call can still deliver it.
     */
    public final void resumeAfterHome() {
        this.stopped = false;
        if (this.videoFinished && !this.paused) {
            if (debug) {
                Log.d("expert_w", "之前home键了，再次启动");
            }
            ExpertAniListener expertAniListener = this.expertAniListener;
            if (expertAniListener != null) {
                expertAniListener.onExpertFinish();
                this.videoFinished = false;
            }
        }
        if (this.requestWhenResume) {
            ExpertListener expertListener = this.expertListener;
            if (expertListener != null) {
                expertListener.onExpertEnd();
            }
            this.requestWhenResume = false;
        }
    }

    public final void onRewardFinish(boolean isRewardSuccess) {
        if (debug) {
            LogUtils.logBoolean("onRewardFinish isRewardSuccess:", "expert_w", isRewardSuccess);
        }
        this.paused = false;
        // The success branch abandons the export: it marks interrupted, notifies onInterrupt,
        // cancels the animator, resets progress and drops the listener, so a later
        // setExpertVideoFinish finds no listener.
        if (isRewardSuccess) {
            this.interrupted = true;
            ExpertAniListener expertAniListener = this.expertAniListener;
            if (expertAniListener != null) {
                expertAniListener.onInterrupt();
            }
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.videoFinished = false;
            this.binding.mProgressView.setProgress(0);
            this.binding.mTvProgress.setText("");
            this.expertAniListener = null;
            return;
        }
        // Otherwise the paused export continues: a video that finished during the pause jumps to
        // 100 and is delivered now; if it is still running, compiling and the animator resume.
        if (this.videoFinished) {
            updateProgress(100);
            ExpertAniListener expertAniListener2 = this.expertAniListener;
            if (expertAniListener2 != null) {
                expertAniListener2.onExpertFinish();
                this.videoFinished = false;
            }
        } else {
            NvsStreamingContext.getInstance().resumeCompiling();
            ValueAnimator valueAnimator2 = this.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.resume();
            }
        }
    }

    /**
     * Hides the overlay and resets progress, flags, listener, animator and stop dialog. isBack
     * true notifies onExpertEnd right away; false sets requestWhenResume so resumeAfterHome sends
     * it instead.
     */
    public final void endExpert(boolean isBack) {
        if (debug) {
            Log.d("expert_w", "expertEnd");
        }
        setVisibility(View.GONE);
        this.binding.flAdContainer.setVisibility(View.GONE);
        this.videoFinished = false;
        this.paused = false;
        this.binding.mProgressView.setProgress(0);
        this.binding.mTvProgress.setText("");
        this.expertAniListener = null;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        DialogUtils.dismissSafely(this.stopRoundRectDialog);
        // Counts calls to endExpert under "paid_count_history", read with default 0; the new value
        // is the first argument. Example: a stored 3 becomes 4.
        MmkvStore.putValue(MmkvStore.getInt("paid_count_history", 0) + 1, "paid_count_history");

        if (isBack) {
            ExpertListener expertListener = this.expertListener;
            if (expertListener != null) {
                expertListener.onExpertEnd();
                return;
            }
            return;
        }
        this.requestWhenResume = true;
    }

    /**
     * Returns false only when at most 3000 ms have passed since startTime, the user has no
     * remove-ad subscription and the named interstitial is ready. Example: 2000 ms in with a ready
     * ad gives false; 4000 ms in always gives true.
     */
    public final boolean shouldSkipInterstitial() {
        // Within 3 s of the start, a ready interstitial for a non-subscriber turns this off
        if (System.currentTimeMillis() - this.startTime <= 3000L) {
            if (!SubHelper.instance.isRemoveAdVip() && CardUtils.getAdManager(0).isReady("ZennovikAn_Inter_VC67")) {
                return false;
            }
        }
        return true;
    }

    public final void updateProgress(int progress) {
        this.binding.mProgressView.setProgress(progress);
        this.binding.mTvProgress.setText(progress + "%");
        if (this.showStatusText) {
            // Branches are tried in order, so the first match picks the hint. Example: 40 fails
            // the first two checks (40 ≥ 12, 40 ≥ 32) and takes the 31-50 string; 11 takes the
            // first one; 75 takes the last.
            if (progress >= 0 && progress < 12) {
                this.binding.tvWaitHint.setText(R.string.export_ing_0_10);
                return;
            }
            if (11 <= progress && progress < 32) {
                this.binding.tvWaitHint.setText(R.string.export_ing_11_30);
                return;
            }
            if (11 <= progress && progress < 52) {
                this.binding.tvWaitHint.setText(R.string.export_ing_31_50);
                return;
            }
            if (51 <= progress && progress < 72) {
                this.binding.tvWaitHint.setText(R.string.export_ing_51_70);
            } else {
                this.binding.tvWaitHint.setText(R.string.export_ing_71_100);
            }
        }
    }

    /**
     * Records the finish, then delivers it only when nothing else will. If paused, onRewardFinish
     * delivers it. If the animator is still running, or the host is stopped, delivery waits, and
     * resumeAfterHome handles the stopped case.
     */
    public final void setExpertVideoFinish() {
        this.videoFinished = true;
        if (debug) {
            Log.d("expert_w", "setExpertVideoFinish valueAni?.isRunning:" + (this.animator != null ? Boolean.valueOf(this.animator.isRunning()) : null));
            LogUtils.logBoolean("setExpertVideoFinish isStop:", "expert_w", this.stopped);
            if (this.templatePath != null) {
                File file = new File(this.templatePath);
                LogUtils.logBoolean("setExpertVideoFinish file.exists:", "expert_w", file.exists());
            }
        }
        if (this.paused) {
            if (debug) {
                LogUtils.logBoolean("setExpertVideoFinish return isPauseByRemoveWatermark:", "expert_w", this.paused);
                return;
            }
            return;
        }
        ValueAnimator valueAnimator = this.animator;
        if ((valueAnimator == null || !valueAnimator.isRunning()) && !this.stopped) {
            if (debug) {
                Log.d("expert_w", "setExpertVideoFinish 动画早就结束了 aniListener:" + this.expertAniListener);
            }
            // With no listener (after clearListener or onRewardFinish), a recorded non-empty
            // templatePath is deleted and nothing is delivered; with an empty or null path the
            // call just returns.
            if (this.expertAniListener == null) {
                String str = this.templatePath;
                if (str != null && str.length() != 0) {
                    ZennovikFileUtilKt.deleteDir(this.templatePath);
                } else {
                    return;
                }
            }
            ExpertAniListener expertAniListener = this.expertAniListener;
            if (expertAniListener != null) {
                expertAniListener.onExpertFinish();
                this.videoFinished = false;
            }

        }
    }

    public final void setRequestWhenResume(boolean request) {
        this.requestWhenResume = request;
    }

    public final void setStop(boolean isStop) {
        this.stopped = isStop;
    }

    /** Shows or hides the export view; the clip maker hides it a second after the export's 100%. */
    public final void setShowing(boolean showing) {
        setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStopRoundRectDialog(StopCompileDialog stopCompileDialog) {
        this.stopRoundRectDialog = stopCompileDialog;
    }

    /**
     * Keeps the path so a later setExpertVideoFinish with no listener deletes that directory.
     * showExport resets it to null.
     */
    public final void clearListener(String path) {
        if (debug) {
            LogUtils.logValue(path, "clearListener templatePath:", "expert_w");
        }
        this.templatePath = path;

        this.expertAniListener = null;
    }

    public final void clearAdContainer() {
        FrameLayout frameLayout = this.binding.flAdContainer;
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Resets the per-export state and decides the ad container's visibility; the cover, ratio, ad
     * flag and successAction go to a layout listener that runs once the view is laid out.
     */
    public final void showExport(Bitmap resourceFrameImage, float monthScale, ZeroArgFunction successAction, boolean showStatusText) {
        this.videoFinished = false;
        this.interrupted = false;
        this.templatePath = null;
        this.showStatusText = showStatusText;
        if (!showStatusText) {
            this.binding.tvWaitHint.setVisibility(View.GONE);
        } else {
            this.binding.tvWaitHint.setVisibility(View.VISIBLE);
        }
        if (debug) {
            Log.d("expert_w", "showExport");
        }
        // Forces a layout pass, so the global layout listener added below gets called.
        requestLayout();
        SystemClock.elapsedRealtime();
        MessageHub messageHub = MessageHub.INSTANCE;

        // The ad path is open when this experiment value is 1, which is also its default.
        boolean adShow = ExperimentConfig.getInt("NHe8MJV", 1) == 1;
        // Decide whether the ad container is shown while exporting
        adVisibility:
        {
            // Without the experiment or with a remove-ad subscription, the container is hidden (8
            // is GONE).
            if (adShow && !SubHelper.instance.isRemoveAdVip()) {
                SystemClock.elapsedRealtime();
                // When both of these experiment values are 1, the container shows at once (0 is
                // VISIBLE), skipping the eligibility check.
                if (ExperimentConfig.getInt("UagvcHi", 1) == 1) {
                    SystemClock.elapsedRealtime();
                    if (ExperimentConfig.getInt("1GGCfC3", 0) == 1) {
                        this.binding.flAdContainer.setVisibility(0);
                        break adVisibility;
                    }
                }
                boolean deviceFlag = DeviceFlags.enabled;
                // For an eligible instance, the container is hidden when "1GGCfC3" is 1 and the
                // guide for the current source is unseen: "showed_guide_template_sub" when
                // fromTemplate, else "showed_guide_edit_sub". Otherwise it is shown.
                if (DeviceFlags.isEligible(CommonUtils3.getSecondaryInstance())) {
                    SystemClock.elapsedRealtime();
                    if (ExperimentConfig.getInt("1GGCfC3", 0) == 1
                            && (!CommonUtils3.getSecondaryInstance().fromTemplate || !MmkvStore.getBoolean("showed_guide_template_sub", false))
                            && (CommonUtils3.getSecondaryInstance().fromTemplate || !MmkvStore.getBoolean("showed_guide_edit_sub", false))) {
                        this.binding.flAdContainer.setVisibility(8);
                    } else {
                        this.binding.flAdContainer.setVisibility(0);
                    }
                } else {
                    // Instances that are not eligible always show the container.
                    this.binding.flAdContainer.setVisibility(0);
                }
            } else {
                this.binding.flAdContainer.setVisibility(8);
            }
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ExpertViewLayoutListener(this, resourceFrameImage, monthScale, adShow, successAction));

    }

    public final StopCompileDialog getStopRoundRectDialog() {
        return this.stopRoundRectDialog;
    }


    public final FrameLayout getFlAdContainer() {
        return this.binding.flAdContainer;
    }

    public final boolean getRequestWhenResume() {
        return this.requestWhenResume;
    }

    public final long getStartTime() {
        return this.startTime;
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }



}
