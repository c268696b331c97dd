package com.garrilia.story.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RewardVideoDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private HashMap viewCache;
    private Integer titleResId;
    private Integer descriptionResId;
    private Integer iconResId;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;
    private View watchVideoView;
    private View joinVipView;
    private View closeView;
    private WatchVideoListener watchVideoListener;
    private JoinVipListener joinVipListener;
    public static final RewardVideoDialog.Companion Companion = new RewardVideoDialog.Companion((DefaultConstructorMarker) null);

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            this.dismissAllowingStateLoss();
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            Dialog keyDialog = this.getDialog();
            if (keyDialog != null) {
                keyDialog.setOnKeyListener((DialogInterface.OnKeyListener) this);
            }

        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, StringDecoder.decode(""));
        View view = inflater.inflate(R.layout.layout_bottom_dialog_layout, container, false);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.descriptionView = (TextView) view.findViewById(R.id.tv_description);
        this.iconView = (ImageView) view.findViewById(R.id.img_icon);
        this.watchVideoView = view.findViewById(R.id.rl_watch_video);
        this.joinVipView = view.findViewById(R.id.rl_join_vip);
        this.closeView = view.findViewById(R.id.iv_pro_close);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        this.bindContent(context);
    }

    // A resource id of 0 means "not set" and leaves the view untouched.
    private final void bindContent(final Context context) {
        Integer title = this.titleResId;
        if (title != null) {
            if (title.intValue() == 0) {
                title = null;
            }
            if (title != null) {
                int resId = title.intValue();
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(resId);
                }
            }
        }

        Integer description = this.descriptionResId;
        if (description != null) {
            if (description.intValue() == 0) {
                description = null;
            }
            if (description != null) {
                int resId = description.intValue();
                TextView descriptionView = this.descriptionView;
                if (descriptionView != null) {
                    descriptionView.setText(resId);
                }
            }
        }

        Integer icon = this.iconResId;
        if (icon != null) {
            if (icon.intValue() == 0) {
                icon = null;
            }
            if (icon != null) {
                int resId = icon.intValue();
                ImageView iconView = this.iconView;
                if (iconView != null) {
                    iconView.setBackgroundResource(resId);
                }
            }
        }


        View watchVideoView = this.watchVideoView;
        if (watchVideoView != null) {
            watchVideoView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    RewardVideoDialog.WatchVideoListener listener = RewardVideoDialog.this.watchVideoListener;
                    if (listener != null) {
                        listener.onWatchVideoClick();
                    }

                    RewardVideoDialog.this.dismissAllowingStateLoss();
                }
            }));
        }

        View joinVipView = this.joinVipView;
        if (joinVipView != null) {
            joinVipView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    RewardVideoDialog.JoinVipListener listener = RewardVideoDialog.this.joinVipListener;
                    if (listener != null) {
                        listener.onJoinVipClick();
                    }

                    RewardVideoDialog.this.dismissAllowingStateLoss();
                }
            }));
        }

        View closeView = this.closeView;
        if (closeView != null) {
            closeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    RewardVideoDialog.this.dismissAllowingStateLoss();
                }
            }));
        }

    }

    public final RewardVideoDialog setTitle(int resId) {
        this.titleResId = resId;
        return this;
    }

    public final RewardVideoDialog setDescription(int resId) {
        this.descriptionResId = resId;
        return this;
    }

    public final RewardVideoDialog setIcon(int resId) {
        this.iconResId = resId;
        return this;
    }

    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, StringDecoder.decode(""));
        if (!this.isAdded()) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                if (!manager.isDestroyed()) {
                    this.showAllowingStateLoss(manager, tag);
                }
            }
        }

    }

    public final void showDialog(FragmentManager manager) {
        Intrinsics.checkParameterIsNotNull(manager, StringDecoder.decode(""));
        this.show(manager, RewardVideoDialog.class.getName());
    }

    private final void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, StringDecoder.decode(""));
        transaction.add((Fragment) this, tag);
        transaction.commitAllowingStateLoss();
    }

    public final RewardVideoDialog setDialogCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    public final RewardVideoDialog setWatchVideoListener(RewardVideoDialog.WatchVideoListener watchVideoListener) {
        Intrinsics.checkParameterIsNotNull(watchVideoListener, StringDecoder.decode(""));
        this.watchVideoListener = watchVideoListener;
        return this;
    }

    public final RewardVideoDialog setJoinVipListener(RewardVideoDialog.JoinVipListener joinVipListener) {
        Intrinsics.checkParameterIsNotNull(joinVipListener, StringDecoder.decode(""));
        this.joinVipListener = joinVipListener;
        return this;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissAllowingStateLoss();
            handled = true;
        }

        return handled;
    }

    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    private RewardVideoDialog() {
    }

    public RewardVideoDialog(DefaultConstructorMarker marker) {
        this();
    }


    public interface JoinVipListener {
        void onJoinVipClick();
    }


    public interface WatchVideoListener {
        void onWatchVideoClick();
    }

    public static final class Companion {
        public final RewardVideoDialog newInstance() {
            return new RewardVideoDialog((DefaultConstructorMarker) null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
