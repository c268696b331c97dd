package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

/**
 *
 * 圣诞弹框：购买、关闭和返回键都会关闭弹框
 */
public final class ChristmasDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private HashMap viewCache;

    private Function0<Unit> onDismiss;

    private Function0<Unit> onBuyClick;

    private Function0<Unit> onCloseClick;

    private Function0<Unit> onReady;

    private Function0<Unit> onBackPressed;

    public static final Builder Factory = new Builder();

    public ChristmasDialog() {
    }

    public static final class Builder {
        private Builder() {
        }

        public final ChristmasDialog create() {
            return new ChristmasDialog();
        }

    }

    public final ChristmasDialog setOnBackPressed(Function0<Unit> block) {
        this.onBackPressed = block;
        return this;
    }

    public final ChristmasDialog setOnDismiss(Function0<Unit> block) {
        this.onDismiss = block;
        return this;
    }

    public final ChristmasDialog setOnCloseClick(Function0<Unit> block) {
        this.onCloseClick = block;
        return this;
    }

    private final void setupClickListeners(Context context) {
        ((TextView) this.findViewCached(R.id.tv_buy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function0 callback = ChristmasDialog.this.onBuyClick;
                if (callback != null) {
                    Unit result = (Unit) callback.invoke();
                }
                callback = ChristmasDialog.this.onDismiss;
                if (callback != null) {
                    Unit dismissResult = (Unit) callback.invoke();
                }
                ChristmasDialog.this.dismissAllowingStateLoss();
            }
        });
        this.findViewCached(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function0 callback = ChristmasDialog.this.onCloseClick;
                if (callback != null) {
                    Unit result = (Unit) callback.invoke();
                }
                callback = ChristmasDialog.this.onDismiss;
                if (callback != null) {
                    Unit dismissResult = (Unit) callback.invoke();
                }
                ChristmasDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    public final ChristmasDialog setOnReady(Function0<Unit> block) {
        this.onReady = block;
        return this;
    }

    public final ChristmasDialog setOnBuyClick(Function0<Unit> block) {
        this.onBuyClick = block;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((DialogInterface.OnKeyListener) this);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(1, R.style.ChristmasDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_christmas, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Function0 callback = this.onBackPressed;
            if (callback != null) {
                Unit result = (Unit) callback.invoke();
            }

            callback = this.onDismiss;
            if (callback != null) {
                Unit dismissResult = (Unit) callback.invoke();
            }

            this.dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Function0 callback = this.onReady;
        if (callback != null) {
            Unit result = (Unit) callback.invoke();
        }

        Context context = view.getContext();
        this.setupClickListeners(context);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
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

    private final void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add((Fragment) this, tag);
        transaction.commitAllowingStateLoss();
    }

    public final void showDialog(FragmentManager manager) {
        this.show(manager, ChristmasDialog.class.getName());
    }

    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cache = (View) this.viewCache.get(viewId);
        View targetView = cache;
        if (cache == null) {
            View findView = this.getView();
            if (findView == null) {
                return null;
            }

            targetView = findView.findViewById(viewId);
            this.viewCache.put(viewId, targetView);
        }

        return targetView;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

}
