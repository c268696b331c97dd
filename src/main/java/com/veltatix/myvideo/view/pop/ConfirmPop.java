package com.veltatix.myvideo.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.veltatix.third.pop.BasePopupView;

/** Tells that a draft is exported to a group, which must be chosen first; OK closes it. */
public class ConfirmPop extends BasePopupView {

    public interface EventListener {
    }

    private ConfirmPop(Context context) {
        super(context);
    }

    public static ConfirmPop create(Context context, EventListener listener) {
        return new ConfirmPop(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_confirm;
    }

    @Override
    protected void onCreate(View view) {
        ((TextView) view.findViewById(R.id.tv_pop_message)).setText(R.string.draft_choose_group);
        view.findViewById(R.id.tv_pop_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.tv_pop_confirm).setOnClickListener(v -> p());
    }
}
