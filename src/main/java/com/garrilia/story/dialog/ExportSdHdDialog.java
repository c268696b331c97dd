/*
 * Bottom-sheet dialog for choosing an export definition: SD (2), HD (4), 2K (8) or live wallpaper
 * (16). For each choice it shows either a direct export button or a video/subscribe unlock area.
 * onCreateView finds the views, onActivityCreated sizes the window, and onViewCreated wires the
 * clicks and picks a default definition from an experiment value. It also hides 2K when free
 * storage is low, hides wallpaper when no live-wallpaper picker resolves, and sets up the
 * watermark row, then calls selectDefinition. selectDefinition marks one button selected, sets the
 * texts, reports the choice through definitionCallback and checks the entitlement and unlock
 * flags. Every callback field is cleared when the dialog is dismissed.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.LifecycleLottieView;

import renvolix.PropertyReference;
import renvolix.AdUtils;
import renvolix.StoryApi;
import renvolix.CancelAction;
import renvolix.BillingPrefs;
import renvolix.MultiCallbackHolder;
import renvolix.ExperimentConfig;
import renvolix.DispatchCallback;
import renvolix.TaskDispatcher;
import renvolix.ExportDialogClickListener;
import renvolix.ToggleVisibilityAction;
import renvolix.ImageLoadHelper;
import renvolix.FragmentField;
import renvolix.ExportDialogClicker;
import renvolix.DefinitionClickListener;
import renvolix.ExportSdHdBinder;
import renvolix.ImageCropHelper;
import renvolix.SubHelper;
import renvolix.MmkvStore;
import renvolix.ViewBindingDelegate;

import java.io.File;

final public class ExportSdHdDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Property descriptor used by the binding delegate; index 0 describes the binding property.
     */
    public static final FragmentField[] delegateProperties;
    public static final StoryApi storyApi;
    public ExportSdHdDialog() {
        binding = new ViewBindingDelegate(this , ExportSdHdBinder.INSTANCE);
   }

    /**
     * The six callback fields are set by the caller before showing and nulled together in
     * onDismiss. Only initCallback and definitionCallback are invoked in the code here.
     */
    public BillingPrefs sdCallback;
    public TaskDispatcher hdCallback;
    public MultiCallbackHolder export2kCallback;
    public CancelAction initCallback;
    public DispatchCallback definitionCallback;
    public CancelAction wallpaperCallback;
    public LifecycleLottieView lottieView;
    public final ViewBindingDelegate binding;
    /**
     * These view fields stay null until onCreateView, and each use checks for null because
     * findViewById returns null for an id missing from the layout.
     */
    public View closeButton;
    public View sdButton;
    public View hdButton;
    public View button2k;
    public View wallpaperButton;
    public View sdExportButton;
    public View videoSubView;
    public View videoButton;
    public View subButton;
    public TextView descText;
    public TextView titleText;
    public View watermarkLayout;
    public SwitchCompat watermarkSwitch;

    static {
        delegateProperties = new FragmentField[]{new PropertyReference(ExportSdHdDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutExportSdHdBinding;")};
        storyApi = new StoryApi(17);
    }

    /**
     * Both buttons are made visible first, then the experiment value hides one of them: 1 hides
     * subButton and 2 hides videoButton. For example, definition 8 with its key returning 2 leaves
     * only the subscribe button. Any other value keeps both.
     */
    public final void updateButtonVisibility(int definition) {
        SystemClock.elapsedRealtime();
        // This key is used for every definition except 8 and 16, each of which reads its own key
        // below.
        int type = ExperimentConfig.getInt("Lavk2ww", 0);
        if (definition != 8) {
            if (definition == 16) {
                SystemClock.elapsedRealtime();
                type = ExperimentConfig.getInt("dj26Lj", 0);
            }
        } else {
            SystemClock.elapsedRealtime();
            type = ExperimentConfig.getInt("uHw0p1D", 0);
        }

        if (subButton != null) {
            subButton.setVisibility(View.VISIBLE);
        }

        if (videoButton != null) {
            videoButton.setVisibility(View.VISIBLE);
        }

        switch(type) {
            case 1:
                if (subButton != null) {
                    subButton.setVisibility(View.GONE);
                    break;
                }
                break;
            case 2:
                if (videoButton != null) {
                    videoButton.setVisibility(View.GONE);
                    break;
                }
        }

    }

    /**
     * Checks HD, then 2K, then wallpaper, and returns the first one selected. With none of them
     * selected, including when SD is selected, it returns 2.
     */
    public final int getSelectedDefinition() {
        return hdButton != null && hdButton.isSelected() ? 4 : (button2k != null && button2k.isSelected() ? 8 : (wallpaperButton != null && wallpaperButton.isSelected() ? 16 : 2));
    }

    // definition: flags of the definitions that are already unlocked
    public final void selectDefinition(int selected, int definition) {
        // The callback gets the requested value before any view changes, even for values that fall
        // into the SD branch.
        if (definitionCallback != null) {
            definitionCallback.invoke(selected);
        }

        // Values other than 4, 8 and 16, including 2, use the SD layout, which never shows the
        // unlock area.
        switch(selected) {
            case 4:
                if (hdButton != null) {
                    hdButton.setSelected(true);
                }

                if (button2k != null) {
                    button2k.setSelected(false);
                }

                if (sdButton != null) {
                    sdButton.setSelected(false);
                }

                if (wallpaperButton != null) {
                    wallpaperButton.setSelected(false);
                }

                if (videoSubView != null) {
                    videoSubView.setVisibility(View.VISIBLE);
                }

                if (sdExportButton != null) {
                    sdExportButton.setVisibility(View.GONE);
                }

                if (descText != null) {
                    descText.setText(R.string.export_hd_desc);
                }

                if (titleText != null) {
                    titleText.setText(R.string.export_sd_hd_title);
                }

                // This runs after the unlock area is made visible, so the experiment can hide one
                // of its buttons before the entitlement check.
                this.updateButtonVisibility(selected);
                // The unlock area is swapped for the export button for a VIP, for an owner of
                // "subs_yearly_hd", or when bit 4 is set in the unlocked flags. For example, flags
                // 6 give 6 & 4 = 4, so HD is unlocked, while flags 2 give 0 and HD stays locked.
                if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_hd") || (definition & 4) != 0) {
                    if (videoSubView != null) {
                        videoSubView.setVisibility(View.GONE);
                    }

                    if (sdExportButton != null) {
                        sdExportButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 8:
                if (hdButton != null) {
                    hdButton.setSelected(false);
                }

                if (button2k != null) {
                    button2k.setSelected(true);
                }

                if (sdButton != null) {
                    sdButton.setSelected(false);
                }

                if (wallpaperButton != null) {
                    wallpaperButton.setSelected(false);
                }

                if (videoSubView != null) {
                    videoSubView.setVisibility(View.VISIBLE);
                }

                if (sdExportButton != null) {
                    sdExportButton.setVisibility(View.GONE);
                }

                if (descText != null) {
                    descText.setText(R.string.export_2k_desc);
                }

                if (titleText != null) {
                    titleText.setText(R.string.export_sd_hd_title);
                }

                this.updateButtonVisibility(selected);
                // 2K uses the same "subs_yearly_hd" SKU as HD, with bit 8 of the unlocked flags as
                // the alternative.
                if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_hd") || (definition & 8) != 0) {
                    if (videoSubView != null) {
                        videoSubView.setVisibility(View.GONE);
                    }

                    if (sdExportButton != null) {
                        sdExportButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 16:
                if (hdButton != null) {
                    hdButton.setSelected(false);
                }

                if (button2k != null) {
                    button2k.setSelected(false);
                }

                if (sdButton != null) {
                    sdButton.setSelected(false);
                }

                if (wallpaperButton != null) {
                    wallpaperButton.setSelected(true);
                }

                if (videoSubView != null) {
                    videoSubView.setVisibility(View.VISIBLE);
                }

                if (sdExportButton != null) {
                    sdExportButton.setVisibility(View.GONE);
                }

                if (titleText != null) {
                    titleText.setText(R.string.export_live_wallpaper);
                }

                if (descText != null) {
                    descText.setText(R.string.can_use_to_live_wallpaper);
                }

                this.updateButtonVisibility(selected);
                // Wallpaper is unlocked by a VIP, by "subs_yearly_wallpaper", or by bit 16 of the
                // unlocked flags.
                if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_wallpaper") || (definition & 16) != 0) {
                    if (videoSubView != null) {
                        videoSubView.setVisibility(View.GONE);
                    }

                    if (sdExportButton != null) {
                        sdExportButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // SD needs no unlock, so updateButtonVisibility is not called and the export button is
            // always shown.
            default:
                if (hdButton != null) {
                    hdButton.setSelected(false);
                }

                if (button2k != null) {
                    button2k.setSelected(false);
                }

                if (sdButton != null) {
                    sdButton.setSelected(true);
                }

                if (wallpaperButton != null) {
                    wallpaperButton.setSelected(false);
                }

                if (videoSubView != null) {
                    videoSubView.setVisibility(View.GONE);
                }

                if (sdExportButton != null) {
                    sdExportButton.setVisibility(View.VISIBLE);
                }

                if (descText != null) {
                    descText.setText(R.string.export_sd_desc);
                }

                if (titleText != null) {
                    titleText.setText(R.string.export_sd_hd_title);
                }
                break;
        }

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window == null) {
            this.dismissAllowingStateLoss();
        } else {
            // The eight-digit colour is ARGB, so this is a mostly opaque black backdrop behind the
            // sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e6000000")));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // This makes a full-width sheet at the bottom.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The activity behind the window is dimmed by 60 percent.
            attributes.dimAmount = 0.60F;
            window.setAttributes(attributes);
            Dialog dialog1 = getDialog();
            if (dialog1 != null) {
                dialog1.setOnKeyListener(this);
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Every view field is filled here; any id absent from the layout leaves its field null for
        // the null checks elsewhere.
        View view = inflater.inflate(R.layout.layout_export_sd_hd, group, false);
        closeButton = view.findViewById(R.id.fl_close);
        videoButton = view.findViewById(R.id.cons_btn_video);
        subButton = view.findViewById(R.id.tv_btn_sub);
        sdExportButton = view.findViewById(R.id.tv_btn_sd_export);
        sdButton = view.findViewById(R.id.cons_btn_sd);
        hdButton = view.findViewById(R.id.cons_btn_hd);
        button2k = view.findViewById(R.id.cons_btn_2k);
        wallpaperButton = view.findViewById(R.id.cons_btn_wallpaper);
        videoSubView = view.findViewById(R.id.cons_video_sub);
        descText = (TextView) view.findViewById(R.id.tv_sd_hd_desc);
        titleText = (TextView) view.findViewById(R.id.tv_sd_hd_title);
        watermarkLayout = view.findViewById(R.id.rl_water_mark);
        this.watermarkSwitch = (SwitchCompat) view.findViewById(R.id.switch_watermark);
        lottieView = (LifecycleLottieView) view.findViewById(R.id.lottie_view);
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clearing the callbacks stops a closed dialog from calling into its caller and drops
        // those references. A caller showing this instance again must set them again.
        sdCallback = null;
        hdCallback = null;
        export2kCallback = null;
        initCallback = null;
        definitionCallback = null;
        wallpaperCallback = null;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Unlike the cancelable check in the download dialog, back always dismisses here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // initCallback runs before the arguments are read and before any listener or visibility
        // setup.
        if (initCallback != null) {
            initCallback.invoke();
        }
        Bundle arguments = getArguments();
        int selected = 2;
        int definition;
        if (arguments != null) {
            // Holds the bit flags of unlocked definitions. A missing key gives 0 (nothing
            // unlocked), while missing arguments give 2.
            definition = arguments.getInt("definition");
        } else {
            definition = 2;
        }

        if (videoButton != null) {
            // The integer picks the action inside ExportDialogClickListener: 0 video, 1 subscribe,
            // 2 SD export, 3 close, 4 SD button, 5 watermark row.
            videoButton.setOnClickListener(new ExportDialogClickListener(this, 0));
        }

        if (subButton != null) {
            subButton.setOnClickListener(new ExportDialogClickListener(this, 1));
        }

        if (sdExportButton != null) {
            sdExportButton.setOnClickListener(new ExportDialogClickListener(this, 2));
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new ExportDialogClickListener(this, 3));
        }

        if (sdButton != null) {
            sdButton.setOnClickListener(new ExportDialogClickListener(this, 4));
        }

        if (hdButton != null) {
            // Each definition listener captures the unlocked flags read above; its last argument
            // marks HD as 0, 2K as 1 and wallpaper as 2.
            hdButton.setOnClickListener(new DefinitionClickListener( this, definition,0));
        }

        if (button2k != null) {
            button2k.setOnClickListener(new DefinitionClickListener( this, definition,1));
        }

        if (wallpaperButton != null) {
            wallpaperButton.setOnClickListener(new DefinitionClickListener( this, definition,2));
        }

        if (watermarkLayout != null) {
            watermarkLayout.setOnClickListener(new ExportDialogClickListener(this, 5));
        }
        SystemClock.elapsedRealtime();
        // Experiment value 1 gives HD (4), 2 gives 2K (8) and 3 gives wallpaper (16); any other
        // value keeps SD (2).
        int defaultType = ExperimentConfig.getInt("KH4kiD3", 0);
        if (defaultType != 1) {
            if (defaultType != 2) {
                if (defaultType == 3) {
                    selected = 16;
                }
            } else {
                selected = 8;
            }
        } else {
            selected = 4;
        }

        // The camera directory is used first, then the external storage root; path stays null when
        // neither exists.
        String path = AdUtils.getCameraDir();
        ComponentName componentName = null;
        if (path == null || path.length() == 0) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                path = externalStorageDirectory.getPath();
            } else {
                path = null;
            }
        }

        // Hide the 2K option when there is not enough free storage
        storageCheck:
        {
            // The block exits early only when a path exists, its free space reaches the threshold
            // (default 1024 MB) and the second experiment flag is 1 (default). Every other case
            // hides 2K.
            if (path != null && path.length() != 0) {
                boolean empty = TextUtils.isEmpty(path);
                long availableBytes = 0L;
                if (!empty) {
                    StatFs statFs = null;
                    try {
                        // StatFs throws on a bad path. The exception is swallowed, availableBytes
                        // stays 0, and 2K is hidden.
                        statFs = new StatFs(path);
                    } catch (Exception e) {}
                    if (statFs != null) {
                        availableBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                    }
                }
                // 1048576 is 1024 × 1024, so bytes become MiB; for example, 3221225472 free bytes
                // give 3072, which passes the default 1024.
                long availableSizeForMb = availableBytes / 1048576L;
                SystemClock.elapsedRealtime();
                int memoryThreshold = ExperimentConfig.getInt("XP2aFoq", 1024);
                if (ImageCropHelper.debug) {
                    Log.d("StoryUtil", "availableSizeForMb:" + availableSizeForMb + ",memoryThreshold:" + memoryThreshold);
                }

                if (availableSizeForMb >= memoryThreshold) {
                    SystemClock.elapsedRealtime();
                    if (ExperimentConfig.getInt("QaqzwhO", 1) == 1) {
                        break storageCheck;
                    }
                }
            }

            if (this.button2k != null) {
                button2k.setVisibility(View.GONE);
            }

            // With 2K hidden, a 2K default falls back to HD.
            if (selected == 8) {
                selected = 4;
            }
        }

        Intent wallpaperIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        SystemClock.elapsedRealtime();
        // initialDefinition keeps this 4 only when the wallpaper option is hidden and the default
        // was 16. For example, a wallpaper default on a device without a picker starts on HD,
        // while a 2K default stays 8.
        int initialDefinition = 4;
        // Hide the wallpaper option when no live wallpaper picker can handle the intent
        wallpaperCheck:
        {
            // When this experiment flag is not 1, the wallpaper option is hidden without checking
            // for a picker.
            if (ExperimentConfig.getInt("40NGIj", 1) == 1) {
                Context context = getContext();
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        componentName = wallpaperIntent.resolveActivity(packageManager);
                    }
                }
                // resolveActivity returns null when no installed activity handles the
                // live-wallpaper intent.
                if (componentName != null) {
                    initialDefinition = selected;
                    break wallpaperCheck;
                }
            }

            if (wallpaperButton != null) {
                wallpaperButton.setVisibility(View.GONE);
            }

            if (selected != 16) {
                initialDefinition = selected;
            }
        }

        // The watermark row is shown only to users who are neither VIP nor owners of
        // "subs_yearly_watermark"; the animation is loaded only for them.
        if (!SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_watermark")) {
            if (watermarkLayout != null) {
                watermarkLayout.setVisibility(View.VISIBLE);
            }

            if (this.lottieView != null) {
                // The animation view is bound to this fragment's lifecycle before the load starts.
                lottieView.bindLifecycle(this);
            }

            LifecycleLottieView lottie = this.lottieView;
            if (lottie != null) {
                ImageLoadHelper.loadLottieFromUrl(
                        lottie,
                        "https://files.example/40b977df/zip/cf61dfa9fe9441f7f025e5bab5d28c80.zip",
                        new ToggleVisibilityAction(this, lottie, 1),
                        new ToggleVisibilityAction(this, lottie, 0)
                );
            }
        } else if (watermarkLayout != null) {
            watermarkLayout.setVisibility(View.GONE);
        }

        // The guide flag defaults to true and is written false at once, so the guide runs at most
        // once until the stored value is reset. It is posted 800 ms later on the switch so it runs
        // after layout.
        if (MmkvStore.getBoolean("can_show_remove_watermark_guide", true)) {
            MmkvStore.putValue(Boolean.FALSE, "can_show_remove_watermark_guide");
            View switchView = watermarkSwitch;
            if (switchView != null) {
                switchView.postDelayed(new ExportDialogClicker(this, 0), 800L);
            }
        }

        // Selection comes last, so the hidden 2K or wallpaper buttons and the fallback definition
        // are already settled, and definitionCallback receives the initial value.
        selectDefinition(initialDefinition, definition);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        // An already added fragment is not added again; a show that throws IllegalStateException
        // is retried with commitAllowingStateLoss unless the manager is destroyed.
        if (isAdded())
            return;
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException localIllegalStateException) {
            if (!fragmentManager.isDestroyed()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(this, tag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }
}
