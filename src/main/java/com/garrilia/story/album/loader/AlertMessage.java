package com.garrilia.story.album.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.album.widget.IncapableDialog;
import com.garrilia.story.android.R;

import renvolix.ToastUtils;

public class AlertMessage {
    private int type = 0;
    private String message;
    private String title;

    public AlertMessage(String message) {
        this.message = message;
    }

    public static void show2(Context context, AlertMessage alertMessage) {
        if (alertMessage == null) return;
        switch (alertMessage.type) {
            case 1:
                IncapableDialog.newInstance(alertMessage.title, alertMessage.message).show(((FragmentActivity) context).getSupportFragmentManager(), IncapableDialog.class.getName());
                break;
            case 2:
                break;
            default:
                View inflate = LayoutInflater.from(context).inflate(R.layout.layout_toast_center_2, null);
                ((TextView) inflate.findViewById(R.id.tv_text)).setText(alertMessage.message);
                ToastUtils.showViewToastForDuration(context, inflate, 0);
                break;
        }
    }
}
