package com.veltatix.myvideo.view.pop;

import android.content.Context;
import android.view.View;

import com.garrilia.story.android.R;
import com.veltatix.third.pop.BasePopupView;

/** A draft's menu: rename, copy, delete. */
public class DraftManagePop extends BasePopupView {

    public interface EventListener {
        void onRename();

        void onCopy();

        void onDelete();
    }

    private final EventListener listener;

    private DraftManagePop(Context context, EventListener listener) {
        super(context);
        this.listener = listener;
    }

    public static DraftManagePop create(Context context, EventListener listener) {
        return new DraftManagePop(context, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_draft_manage;
    }

    @Override
    protected void onCreate(View view) {
        view.findViewById(R.id.tv_pop_rename).setOnClickListener(v -> listener.onRename());
        view.findViewById(R.id.tv_pop_copy).setOnClickListener(v -> listener.onCopy());
        view.findViewById(R.id.tv_pop_delete).setOnClickListener(v -> listener.onDelete());
    }
}
