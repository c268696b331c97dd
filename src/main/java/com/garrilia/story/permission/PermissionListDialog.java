package com.garrilia.story.permission;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.BaseDialog;

import renvolix.MessageEvent;
import renvolix.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hercules.prm.PermissionManager;
import org.hercules.prm.PermissionState;

/**
 * Permission dialog
 */
public class PermissionListDialog extends BaseDialog implements
        View.OnClickListener {

    protected static final String dialogKey = StringDecoder.decode("");
    private View.OnClickListener clickListener;
    Activity activity;
    private List<PermissionItem> items;
    private String sourceKey;
    private TextView subtitleView, doneButton;
    private LinearLayout listLayout;
    private ImageView iconView;
    private Map<PermissionItem, View> itemViews;
    private boolean allGranted = false;

    /**
     * @param activity The creator activity
     * @param items    Each item contains permission list info
     * @param callback Passed to the base dialog
     * @param key      Source passed along with each permission request
     */
    public PermissionListDialog(Activity activity, List<PermissionItem> items,
                                BaseDialog.DialogCallback callback, String key) {
        super(activity, callback);
        this.activity = activity;
        this.items = items;
        this.sourceKey = key;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent action) {
        if (action != null && action.getCode() == 1) {
            onRequestGranted((String[]) null);
        }
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        super.show();
        EventBus.getDefault().register(this);
        requestPermissions();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private int layoutDirection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_list_dialog);
        initViews();
        hideViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.permission_item_view) {
            PermissionItem item = (PermissionItem) v.getTag();
            PermissionRequester.requestPermission(sourceKey, activity, item, new PermissionCallback() {
                @Override
                public void onRequestGranted(String[] permissions) {
                    refreshState();
                }

                @Override
                public void onRequestDenied(String[] permissions) {
                }
            });
            handleResult(item.permissions[0]);
        } else {
            if (allGranted) {
                dismiss();
            } else {
                requestPermissions();
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clickListener != null) {
            clickListener = null;
        }
    }

    private void handleResult(String permission) {
    }

    private void initViews() {
        subtitleView = (TextView) findViewById(R.id.tv_title_sub);
        listLayout = (LinearLayout) findViewById(R.id.layout_permission_list);
        doneButton = (TextView) findViewById(R.id.tv_done_btn);
        iconView = (ImageView) findViewById(R.id.iv_permission_icon);
        layoutDirection = getContext().getResources().getConfiguration().getLayoutDirection();
        itemViews = new HashMap<>();
        for (PermissionItem item : items) {
            View itemView = getLayoutInflater().inflate(R.layout.permission_list_item, null);

            itemViews.put(item, itemView);
        }
        refreshState();
    }

    private void refreshState() {
        allGranted = true;
        for (PermissionItem item : items) {
            PermissionState state = PermissionManager.getInstance(getContext()).checkPermissions(item.permissions);
            if (item.required && PermissionState.GRANTED != state) {
                allGranted = false;
            }
        }
        doneButton.setOnClickListener(this);
        if (allGranted) {
            doneButton.setText(R.string.done);


        } else {
            doneButton.setText(R.string.start);
        }
    }

    private void hideViews() {
        subtitleView.setVisibility(View.INVISIBLE);
        listLayout.setVisibility(View.INVISIBLE);
        iconView.setVisibility(View.INVISIBLE);
        doneButton.setVisibility(View.INVISIBLE);
    }

    private void animateIn() {
        if (iconView.getVisibility() == View.VISIBLE) {
            return;
        }
        int duration = 300;
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                iconView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        iconView.clearAnimation();
        iconView.startAnimation(anim);
        AlphaAnimation subAnim = new AlphaAnimation(0.0f, 1.0f);
        subAnim.setStartOffset(duration / 2);
        subAnim.setDuration(duration);
        subAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                subtitleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        subtitleView.clearAnimation();
        subtitleView.startAnimation(subAnim);
        AlphaAnimation listAnim = new AlphaAnimation(0.0f, 1.0f);
        listAnim.setStartOffset(duration);
        listAnim.setDuration(duration);
        listAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                listLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        listLayout.clearAnimation();
        listLayout.startAnimation(listAnim);
        AlphaAnimation btnAnim = new AlphaAnimation(0.0f, 1.0f);
        btnAnim.setStartOffset(duration * 3 / 2);
        btnAnim.setDuration(duration);
        btnAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                doneButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        doneButton.clearAnimation();
        doneButton.startAnimation(btnAnim);
    }

    private void onRequestGranted(String[] permissions) {
        boolean allGranted = true;
        for (Map.Entry<PermissionItem, View> entry : itemViews.entrySet()) {
            PermissionItem item = entry.getKey();
            if (item.required) {
                PermissionState state = PermissionManager.getInstance(getContext()).checkPermissions(item.permissions);
                if (PermissionState.GRANTED != state) {
                    allGranted = false;
                }
            }
        }
        if (allGranted) {
            dismiss();
        } else {
            refreshState();
        }
    }

    private void onRequestDenied(String[] permissions) {
        if (!isShowing()) {
            return;
        }
        refreshState();
        animateIn();
        ToastUtils.showToast(getContext(), R.string.permission_dialog_tip);
    }

    private void requestPermissions() {
        PermissionRequester.requestPermissions(sourceKey, activity, items, new PermissionCallback() {
            @Override
            public void onRequestGranted(String[] permission) {
                PermissionListDialog.this.onRequestGranted(permission);
            }

            @Override
            public void onRequestDenied(String[] permission) {
                PermissionListDialog.this.onRequestDenied(permission);
            }
        });
    }

}
