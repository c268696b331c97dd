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
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.base.util.DisplayUtils;
import renvolix.DeviceUtil;
import com.garrilia.story.android.StringDecoder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class ShareAchieveDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private static boolean shown;
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion();
    private VideoView videoView;
    private Function0<Unit> backPressCallback;
    private Function0<Unit> firstButtonCallback;
    private Function0<Unit> secondButtonCallback;
    private Function0<Unit> onCreatedListener;
    private Function0<Unit> onDestroyListener;
    private HashMap viewCache;
    
    public ShareAchieveDialog() {
        super();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fx);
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
        View view = inflater.inflate(R.layout.cq, container, false);
        VideoView video = (VideoView) view.findViewById(R.id.v8);
        if (video != null) {
            playVideo(video);
        }
        videoView = video;
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.tq);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        if (DeviceUtil.isTablet(getContext())) {
            params.width = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.6F);
            params.setMarginStart(0);
            params.setMarginEnd(0);
        } else {
            params.setMarginStart((int) DisplayUtils.dpToPx(30.0F, getContext()));
            params.setMarginEnd((int) DisplayUtils.dpToPx(30.0F, getContext()));
        }
        layout.setLayoutParams(params);
        TextView firstButton = (TextView) view.findViewById(R.id.v2);
        if (firstButton != null) {
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Function0<Unit> callback = firstButtonCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    ShareAchieveDialog.this.dismissAllowingStateLoss();
                }
            });
        }
        TextView secondButton = (TextView) view.findViewById(R.id.us);
        if (secondButton != null) {
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Function0<Unit> callback = secondButtonCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    ShareAchieveDialog.this.dismissAllowingStateLoss();
                }
            });
        }
        return view;
    }
    
    // Restarts the bundled looping, muted video
    private final void playVideo(VideoView view) {
        view.stopPlayback();
        view.setVideoPath(StringDecoder.decode("")
                + BaseApplication.Companion.getInstance().getPackageName() + StringDecoder.decode("") + "");
        view.setOnPreparedListener(PreparedListener.INSTANCE);
        view.start();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        VideoView video = videoView;
        if (video != null) {
            playVideo(video);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Function0<Unit> listener = this.onCreatedListener;
        if (listener != null) {
            listener.invoke();
        }
        Context context = view.getContext();
        setupViews(context);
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
    
    private final void addFragment(FragmentManager fm, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Function0<Unit> listener = this.onDestroyListener;
        if (listener != null) {
            listener.invoke();
        }
        clearViewCache();
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Function0<Unit> backPress = this.backPressCallback;
            if (backPress != null) {
                backPress.invoke();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
    
    private final void setupViews(Context context) {}
    
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public static final class Companion {
        
        public final boolean isShown() {
            return shown;
        }
        
        private Companion() {
            super();
        }
    }
}
