package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilia.story.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemoryStateConstraintLayout extends ConstraintLayout {

    private PageState pageState;

    private Function0<Unit> allowPermissionOnclickListener;

    protected MemoryStateConstraintLayout() {
        super(null);
    }

    public MemoryStateConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Function0<Unit> getAllowPermissionOnclickListener() {
        return allowPermissionOnclickListener;
    }

    public final PageState getPageState() {
        return pageState;
    }

    public final void setAllowPermissionOnclickListener(Function0<Unit> allowPermissionOnclickListener) {
        this.allowPermissionOnclickListener = allowPermissionOnclickListener;
    }

    public final void setState(PageState pageState) {
        this.pageState = pageState;
        View cls = findViewById(R.id.vs_memory_child_title);
        View rv = findViewById(R.id.rv_combine_child);
        switch (pageState) {
            case Loading: {
                if (cls != null) {
                    ViewUtils.setVisibility(cls, View.GONE);
                }
                if (rv != null) {
                    ViewUtils.setVisibility(rv, View.GONE);
                }
                CircleProgressBar loading = findViewById(R.id.view_memory_loading);
                ViewUtils.setVisibility(loading, View.VISIBLE);
                break;
            }
            case PermissionEmpty: {
                View viewStub = findViewById(R.id.view_memory_permission);
                viewStub.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_obtain_permission).setOnClickListener(v -> {
                    Function0<Unit> listener = getAllowPermissionOnclickListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                });
                if (cls != null) {
                    ViewUtils.setVisibility(cls, View.GONE);
                }
                CircleProgressBar loading = findViewById(R.id.view_memory_loading);
                ViewUtils.setVisibility(loading, View.GONE);
                break;
            }
            case Empty: {
                View viewStub = findViewById(R.id.view_memory_empty);
                viewStub.setVisibility(View.VISIBLE);
                if (rv != null) {
                    ViewUtils.setVisibility(rv, View.GONE);
                }
                CircleProgressBar loading = findViewById(R.id.view_memory_loading);
                ViewUtils.setVisibility(loading, View.GONE);
                break;
            }
            case None: {
                if (cls != null) {
                    ViewUtils.setVisibility(cls, View.GONE);
                }
                if (rv != null) {
                    ViewUtils.setVisibility(rv, View.GONE);
                }
                CircleProgressBar loading = findViewById(R.id.view_memory_loading);
                ViewUtils.setVisibility(loading, View.GONE);
                break;
            }
            default:
                break;
        }
    }

}
