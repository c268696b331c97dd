package com.veltatix.myvideo.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.veltatix.myvideo.bean.GroupInfo;
import com.veltatix.myvideo.draft.bean.DraftItem;
import com.veltatix.third.pop.BasePopupView;

/** Shows which draft goes to which group; OK closes it. */
public class DraftExportPop extends BasePopupView {
    private TextView message;

    private DraftExportPop(Context context) {
        super(context);
    }

    public static DraftExportPop create(Context context) {
        return new DraftExportPop(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_confirm;
    }

    @Override
    protected void onCreate(View view) {
        message = view.findViewById(R.id.tv_pop_message);
        view.findViewById(R.id.tv_pop_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.tv_pop_confirm).setOnClickListener(v -> p());
    }

    public void show(DraftItem draft, GroupInfo group) {
        i();
        message.setText(context.getString(R.string.draft_export_to_group, draft.getName(), group.getId()));
    }
}
