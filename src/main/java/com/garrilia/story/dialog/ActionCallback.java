package com.garrilia.story.dialog;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
