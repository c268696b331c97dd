package com.veltatix.myvideo.fragment;

import android.view.View;

import com.garrilia.story.android.R;
import com.veltatix.base.model.BaseFragment;

/** The draft list's bottom bar in select mode: its Delete button deletes the chosen drafts. */
public class BottomDeleteFragment extends BaseFragment {

    public interface EventListener {
        void onDelete();
    }

    private EventListener listener;

    public static BottomDeleteFragment create(EventListener listener) {
        BottomDeleteFragment fragment = new BottomDeleteFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_delete;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_bottom_delete).setOnClickListener(v -> listener.onDelete());
    }
}
