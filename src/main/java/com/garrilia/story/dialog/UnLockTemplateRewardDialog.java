package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnLockTemplateRewardDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    private Function0<Unit> dismissListener;
    private boolean dismissed;
    private Function0<Unit> showListener;
    public Map<Integer, View> viewCache5 = new LinkedHashMap();

    private final void addFragment(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, StringDecoder.decode(""));
        transaction.add((Fragment)this, tag);
        transaction.commitAllowingStateLoss();
    }

    private static final void autoDismiss(UnLockTemplateRewardDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        if (!dialog.dismissed) {
            Function0 listener = dialog.dismissListener;
            if (listener != null) {
                listener.invoke();
            }

            DialogUtils.dismissSafely((DialogFragment)dialog);
        }

    }

    private final void clearHostField() {
        ImageView cancelView = (ImageView)this.findCachedView(R.id.iv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(clicked -> onCancelClick(this, clicked));
        }

    }

    private static final void onCancelClick(UnLockTemplateRewardDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismissed = true;
        dialog.dismissAllowingStateLoss();
        Function0 listener = dialog.dismissListener;
        if (listener != null) {
            listener.invoke();
        }

    }

    public View findCachedView(int id) {
        Map cache = this.viewCache5;
        View found;
        if ((found = (View)cache.get(id)) == null) {
            View root;
            if ((root = this.getView()) == null) {
                return null;
            }

            found = root.findViewById(id);
            if (found == null) {
                return null;
            }

            cache.put(id, found);
        }

        return found;
    }

    public final UnLockTemplateRewardDialog setOnDismissListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.dismissListener = listener;
        return this;
    }

    public void clearViewCache() {
        this.viewCache5.clear();
    }

    public final void checkReflectionSupport(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        this.show(manager, UnLockTemplateRewardDialog.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, com.garrilia.story.ads_bus.R.style.FragmentDialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        return inflater.inflate(R.layout.layout_welcome_back_reward, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            this.dismissed = true;
            Function0 listener = this.dismissListener;
            if (listener != null) {
                listener.invoke();
            }

            this.dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog;
        if ((dialog = this.getDialog()) != null) {
            dialog.setOnKeyListener((DialogInterface.OnKeyListener)this);
        }

        Function0 listener = this.showListener;
        if (listener != null) {
            listener.invoke();
        }

        // Closes the dialog by itself after three seconds unless the user already closed it
        ((ImageView)this.findCachedView(R.id.iv_cancel)).postDelayed(() -> autoDismiss(this), 3000L);
        this.clearHostField();
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null,
                null, null, null);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        if (this.isAdded()) {
            return;
        }

        try {
            removeDuplicateAdds(manager, (Fragment)this);
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!manager.isDestroyed()) {
                this.addFragment(manager, tag);
            }

        }

    }

    public static final class Factory {
        public final UnLockTemplateRewardDialog create() {
            return new UnLockTemplateRewardDialog();
        }
    }
}
