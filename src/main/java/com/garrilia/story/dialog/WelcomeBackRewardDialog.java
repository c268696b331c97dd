package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WelcomeBackRewardDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private Function0<Unit> onShownCallback;

    private Function0<Unit> onDismissCallback;

    private Function0<Unit> onBackCallback;

    private Function0<Unit> onCancelCallback;

    private Function0<Unit> onAwardCallback;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private static final void onAwardClicked(WelcomeBackRewardDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismissAllowingStateLoss();
        Function0<Unit> callback = dialog.onAwardCallback;
        if (callback != null) {
            callback.invoke();
        }
        Function0<Unit> dismissCallback = dialog.onDismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    private static final void onCancelClicked(WelcomeBackRewardDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismissAllowingStateLoss();
        Function0<Unit> callback = dialog.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
        Function0<Unit> dismissCallback = dialog.onDismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    private final void showAllowingStateLoss(FragmentManager fragmentManager, String str) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, StringDecoder.decode(""));
        beginTransaction.add((Fragment) this, str);
        beginTransaction.commitAllowingStateLoss();
    }

    private final void bindClickListeners() {
        TextView textView = (TextView) findCachedViewById(R.id.iv_award);
        if (textView != null) {
            textView.setOnClickListener(view -> onAwardClicked(this, view));
        }
        ImageView imageView = (ImageView) findCachedViewById(R.id.iv_cancel);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCancelClicked(this, view));
        }
    }

    public final WelcomeBackRewardDialog setOnAwardCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.onAwardCallback = callback;
        return this;
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        show(fragmentManager, WelcomeBackRewardDialog.class.getName());
    }

    public final WelcomeBackRewardDialog setOnShownCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.onShownCallback = callback;
        return this;
    }

    public final WelcomeBackRewardDialog setOnCancelCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.onCancelCallback = callback;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setOnKeyListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, com.garrilia.story.ads_bus.R.style.FragmentDialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        return layoutInflater.inflate(R.layout.layout_welcome_back_reward, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Function0<Unit> callback = this.onBackCallback;
        if (callback != null) {
            callback.invoke();
        }
        Function0<Unit> dismissCallback = this.onDismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        Function0<Unit> callback = this.onShownCallback;
        if (callback != null) {
            callback.invoke();
        }
        bindClickListeners();
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(Integer.valueOf(id), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public void clearCachedViews() {
        this.viewCache.clear();
    }

    // Falls back to a state-loss tolerant commit when the regular show fails.
    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException unused) {
            if (fragmentManager.isDestroyed()) {
                return;
            }
            showAllowingStateLoss(fragmentManager, str);
        }
    }

    public static final class Factory {
        public final WelcomeBackRewardDialog create() {
            return new WelcomeBackRewardDialog();
        }
    }
}
