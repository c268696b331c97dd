package com.garrilia.story.fragment;

import com.garrilia.story.dialog.DialogListener;

public final class ShareDialogCallback implements DialogListener {

    final BaseStoryDetailFragment fragment;

    ShareDialogCallback(BaseStoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.reload(true);
    }

    @Override
    public void onCancel() {

    }
}
