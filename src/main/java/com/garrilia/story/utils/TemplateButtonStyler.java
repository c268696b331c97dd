package com.garrilia.story.utils;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.TextIconView;

import renvolix.SubHelper;
import renvolix.ActivityResultHelper;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.SettingsStore;

public final class TemplateButtonStyler {

    public static final void updateActionButton(TextIconView button, boolean localPreload, int position, int unlockStyle, int templateType) {
        Intrinsics.checkNotNullParameter(button, StringDecoder.decode(""));
        if (localPreload) {
            button.setIconVisibility(8);
            String string = button.getContext().getString(R.string.free_to_use_today);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            button.setText(string);
            return;
        }
        if (templateType == 1) {
            button.setIconVisibility(8);
            button.setText(Intrinsics.stringPlus(button.getContext().getString(R.string.free_trail), button.getContext().getString(R.string.limited_use)));
            return;
        }
        boolean z = true;
        if (position == 0 && !SubHelper.INSTANCE.isVip() && !ActivityResultHelper.INSTANCE.isMember() && !ActivityResultHelper.INSTANCE.isTrial() && SettingsStore.INSTANCE.getFontScale() == 0) {
            boolean z2 = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
            if (z2) {
                button.setText(R.string.use_template);
                button.setIconVisibility(0);
                button.setIcon(R.drawable.ic_use_btn_free);
                return;
            }
        }
        if (position != 0 && !SubHelper.INSTANCE.isVip() && !ActivityResultHelper.INSTANCE.isMember() && !ActivityResultHelper.INSTANCE.isTrial()) {
            z = false;
        }
        switch (unlockStyle) {
            case 2:
                StoryUtils2.INSTANCE.isPrivacyAccepted();
                break;
        }
        if (z) {
            button.setIconVisibility(8);
            button.setText(R.string.use_template);
            return;
        }
        switch (unlockStyle) {
            case -2021:
            case 1:
                button.setIconVisibility(8);
                button.setText(R.string.free_trail);
                return;
            case 2:
                button.setText(R.string.follow_us);
                button.setIconVisibility(0);
                button.setIcon(R.drawable.ic_btn_ins);
                break;
            case 4:
                button.setIconVisibility(0);
                button.setText(R.string.unlock_template);
                button.setIcon(R.drawable.ic_btn_ad);
                break;
            case 5:
                button.setIconVisibility(8);
                button.setText(R.string.free_trail);
                break;
            default:
                button.setIconVisibility(8);
                button.setText(R.string.use_template);
                break;
        }
    }
}
