package com.veltatix.myvideo.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garrilia.story.android.R;
import com.veltatix.third.pop.BasePopupView;

/** Renames a draft: its name in a field, confirmed with the button. */
public class DraftRenamePop extends BasePopupView {

    public interface EventListener {
        void onConfirm(String currentName);
    }

    private final EventListener listener;
    private EditText nameField;

    private DraftRenamePop(Context context, EventListener listener) {
        super(context);
        this.listener = listener;
    }

    public static DraftRenamePop create(Context context, EventListener listener) {
        return new DraftRenamePop(context, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_draft_rename;
    }

    @Override
    protected void onCreate(View view) {
        nameField = view.findViewById(R.id.et_pop_name);
        view.findViewById(R.id.tv_pop_confirm).setOnClickListener(v -> listener.onConfirm(nameField.getText().toString()));
    }

    /** Shows the pop-up with the draft's present name. */
    public void show(String name) {
        i();
        nameField.setText(name);
    }
}
