/*
 * Shows a full-screen dialog on a dark backdrop that offers a reward video, a subscription, or
 * both, before an export. The scene passed to Companion.newInstance is kept in the arguments and
 * picks the title and description strings in onCreateView. displayMode is read from
 * ExperimentConfig when the instance is built and decides which of the two option containers is
 * visible. onViewCreated attaches RewardVideoClickListener instances 0, 1 and 2 to the reward
 * video container, the subscription container and the close button. The fluent setters store
 * listeners and the cancel setting, and back runs onBackCallback and dismisses.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.LogTask;
import renvolix.ExperimentConfig;
import renvolix.RewardVideoClickListener;

public final class RewardVideoForExportDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * These views are found in onCreateView; each one is null if the layout lacks its id, which is
     * why every use checks for null.
     */
    public View closeButton;
    /**
     * Final and read once per instance, so a later config change only affects dialogs built after
     * it.
     */
    public final int displayMode;
    public LogTask onBackCallback;
    public LogTask onCreatedCallback;
    public LogTask onCancelCallback;
    /**
     * Holds the watch-ad listener after setOnWatchAdListener adapts it to OnCloseListener.
     */
    public OnCloseListener closeListener;
    public OnRewardListener rewardListener;
    /**
     * Listener for the close button, set through setOnCloseListener.
     */
    public OnCloseListener closeButtonListener;
    public View rewardVideoContainer;
    public View subContainer;

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnRewardListener {
        void onReward();
    }

    /** The companion's factory: the dialog for a scene (0 feature unlock, 1 watermark, 2 template download). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Keeping the scene in the arguments preserves it when the fragment is recreated, since
         * that runs only the no-argument constructor.
         */
        public RewardVideoForExportDialog newInstance(int scenes) {
            RewardVideoForExportDialog dialog = new RewardVideoForExportDialog();
            Bundle args = new Bundle();
            args.putInt("scenes", scenes);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public RewardVideoForExportDialog() {
        SystemClock.elapsedRealtime();
        // 0: both options, 1: reward video only, otherwise: subscription only
        this.displayMode = ExperimentConfig.getInt("RHcisF3", 0);
    }

    public final void preventCancel() {
        // Calls the framework setCancelable directly. onKey does not check this flag, so back
        // still dismisses the dialog.
        super.setCancelable(false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        // #B3000000 is black with alpha 0xB3 (179 of 255), about 70% opaque.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The layout fills the
        // screen.
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Only set once a window exists; the early return above skips it.
            dialog2.setOnKeyListener(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_reward_video_or_sub_export, viewGroup, false);
        this.subContainer = inflate.findViewById(R.id.fl_sub);
        this.rewardVideoContainer = inflate.findViewById(R.id.cl_reward_video);
        this.closeButton = inflate.findViewById(R.id.iv_reward_close);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_reward_video_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_reward_desc);
        Bundle arguments = getArguments();
        // Missing arguments give null, which matches no scene and keeps the layout's own text. A
        // Bundle without the key makes getInt return 0, which shows the feature-unlock text.
        Integer valueOf = arguments == null ? null : Integer.valueOf(arguments.getInt("scenes"));
        if (valueOf == null || valueOf.intValue() != 1) {
            if (valueOf == null || valueOf.intValue() != 0) {
                // Values other than 0, 1 and 2 fall through and leave both texts unchanged.
                if (valueOf != null && valueOf.intValue() == 2) {
                    if (textView != null) {
                        textView.setText(R.string.reward_video_download_template_title);
                    }
                    if (textView2 != null) {
                        textView2.setText(R.string.reward_video_download_template_to_unlock);
                    }
                }
            } else {
                if (textView != null) {
                    textView.setText(R.string.reward_video_fun_unlock_title);
                }
                if (textView2 != null) {
                    textView2.setText(R.string.reward_video_fun_unlock_des);
                }
            }
        } else {
            if (textView != null) {
                textView.setText(R.string.reward_video_watermark_title);
            }
            if (textView2 != null) {
                textView2.setText(R.string.reward_video_water_to_unlock);
            }
        }
        View view = this.subContainer;
        // Example: a displayMode of 2, or of -1, takes the last branch and leaves only the
        // subscription container on screen.
        int i = this.displayMode;
        // Mode 0 shows both options, mode 1 hides the subscription and
        // any other value hides the reward video.
        if (i == 0) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = this.rewardVideoContainer;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else if (i == 1) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view3 = this.rewardVideoContainer;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view4 = this.rewardVideoContainer;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        return inflate;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; other keys return false and are left to the dialog.
        if (i != 4) {
            return false;
        }
        LogTask backCallback = this.onBackCallback;
        if (backCallback != null) {
            backCallback.invoke();
        }
        // Allowing state loss lets a back press close the dialog without throwing even after the
        // state has been saved.
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LogTask onCreatedCallback = this.onCreatedCallback;
        if (onCreatedCallback != null) {
            // The caller's hook runs before any click listener is attached.
            onCreatedCallback.invoke();
        }
        View view2 = this.rewardVideoContainer;
        if (view2 != null) {
            // Index 0 goes to the reward video container, 1 to the subscription container and 2 to
            // the close button; a view missing from the layout gets no listener.
            view2.setOnClickListener(new RewardVideoClickListener(this, 0));
        }
        View view3 = this.subContainer;
        if (view3 != null) {
            view3.setOnClickListener(new RewardVideoClickListener(this, 1));
        }
        View view4 = this.closeButton;
        if (view4 != null) {
            view4.setOnClickListener(new RewardVideoClickListener(this, 2));
        }
    }

    /** The reward video option: RewardVideoClickListener 0 runs it from closeListener (MakeStoryAction's WatermarkCloseListener). */
    public final RewardVideoForExportDialog setOnWatchAdListener(OnRewardListener listener) {
        // The method reference adapts an OnRewardListener to the OnCloseListener type of the
        // field, and a null argument clears it.
        this.closeListener = listener == null ? null : listener::onReward;
        return this;
    }

    /** The close button (RewardVideoClickListener 2). */
    public final RewardVideoForExportDialog setOnCloseListener(OnCloseListener listener) {
        this.closeButtonListener = listener;
        return this;
    }

    /** false blocks cancelling by outside touch, as preventCancel does. */
    public final RewardVideoForExportDialog setCancelableOutside(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public final void show(FragmentManager fragmentManager) {
        // Uses the class name as the tag, so every instance shown this way shares one tag.
        show(fragmentManager, RewardVideoForExportDialog.class.getName());
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // A second show of the same instance while it is added is ignored.
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException e) {
                // State already saved: commit allowing state loss instead.
                if (!fragmentManager.isDestroyed()) {
                    // Only reached when the normal show threw and the manager still lives; with a
                    // destroyed manager the dialog is not shown.
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.add(this, str);
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
