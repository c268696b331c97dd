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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.config.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class LimitFreeDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public static final Companion companion = new Companion();
    private Function0<Unit> onCreatedListener;
    private Function0<Unit> dismissCallback;
    private Function0<Unit> backPressCallback;
    private Function0<Unit> closeCallback;
    private Function0<Unit> buyCallback;
    private HashMap viewCache;
    
    public LimitFreeDialog() {
        super();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_limit_free, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Function0<Unit> listener = onCreatedListener;
        if (listener != null) {
            listener.invoke();
        }
        Context context = view.getContext();
        setupViews(context);
    }
    
    private final void setupViews(Context context) {
        getViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function0<Unit> buy = buyCallback;
                if (buy != null) {
                    buy.invoke();
                }
                Function0<Unit> dismiss = dismissCallback;
                if (dismiss != null) {
                    dismiss.invoke();
                }
                LimitFreeDialog.this.dismissAllowingStateLoss();
            }
        });
        ((TextView) getViewById(R.id.view_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function0<Unit> close = closeCallback;
                if (close != null) {
                    close.invoke();
                }
                Function0<Unit> dismiss = dismissCallback;
                if (dismiss != null) {
                    dismiss.invoke();
                }
                LimitFreeDialog.this.dismissAllowingStateLoss();
            }
        });
        TextView descView = (TextView) getViewById(R.id.tv_desc);
        descView.setText(getString(R.string.free_a_limited_time_desc, Integer.valueOf(AppInfo.INSTANCE.getLimitFreeCount())));
    }
    
    @Override
    public void show(FragmentManager fm, String tag) {
        if (isAdded()) {
            return;
        }
        try {
            super.show(fm, tag);
        } catch (IllegalStateException exception) {
            // State already saved: add the fragment allowing state loss instead
            if (!fm.isDestroyed()) {
                addFragment(fm, tag);
            }
        }
    }
    
    public final void showDialog(FragmentManager fm) {
        show(fm, LimitFreeDialog.class.getName());
    }
    
    private final void addFragment(FragmentManager fm, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Function0<Unit> backPress = this.backPressCallback;
            if (backPress != null) {
                backPress.invoke();
            }
            Function0<Unit> dismiss = dismissCallback;
            if (dismiss != null) {
                dismiss.invoke();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
    
    public final LimitFreeDialog setDismissCallback(Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }
    
    public final LimitFreeDialog setBackPressCallback(Function0<Unit> backPressCallback) {
        this.backPressCallback = backPressCallback;
        return this;
    }
    
    public final LimitFreeDialog setCloseCallback(Function0<Unit> closeCallback) {
        this.closeCallback = closeCallback;
        return this;
    }
    
    public final LimitFreeDialog setOnCreatedListener(Function0<Unit> onCreatedListener) {
        this.onCreatedListener = onCreatedListener;
        return this;
    }
    
    public final LimitFreeDialog setBuyCallback(Function0<Unit> buyCallback) {
        this.buyCallback = buyCallback;
        return this;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    // Looks up a view of the content by id, caching the result
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public static final class Companion {
        
        public final LimitFreeDialog newInstance() {
            return new LimitFreeDialog();
        }
        
        private Companion() {
            super();
        }
    }
}
