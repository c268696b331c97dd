package com.veltatix.myvideo.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.veltatix.third.pop.BasePopupView;

/** Asks before the chosen drafts are deleted. */
public class DeleteConfirmPop extends BasePopupView {

    public interface EventListener {
        void onConfirm();

        void onCancel();
    }

    private final EventListener listener;

    private DeleteConfirmPop(Context context, EventListener listener) {
        super(context);
        this.listener = listener;
    }

    public static DeleteConfirmPop create(Context context, EventListener listener) {
        return new DeleteConfirmPop(context, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_confirm;
    }

    @Override
    protected void onCreate(View view) {
        ((TextView) view.findViewById(R.id.tv_pop_message)).setText(R.string.draft_delete_confirm);
        view.findViewById(R.id.tv_pop_confirm).setOnClickListener(v -> {
            p();
            listener.onConfirm();
        });
        view.findViewById(R.id.tv_pop_cancel).setOnClickListener(v -> {
            p();
            listener.onCancel();
        });
    }
}
