/*
 * Shows the completion guide subscription dialog as soon as state is restored, then records which
 * guide has been shown. The intent's "type" becomes the dialog variant. Its "from" string is
 * passed as a dialog argument and also picks which stored flags to set.
 */
package com.garrilia.story.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.dialog.CompleteGuideSubDialog;

import renvolix.MmkvStore;
import renvolix.StringUtils3;

public final class NewSubActivity extends BaseActivity {
    public int subType;
    /**
     * Never null after handleIntent, which turns a missing extra into an empty string; an empty
     * source matches none of the branches in restoreState, so only the dialog is shown.
     */
    public String fromSource = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_sub;
    }

    @Override
    public final void handleIntent(@NonNull Intent intent, boolean isLoadData) {
        subType = intent.getIntExtra("type", 0);
        String from = intent.getStringExtra("from");
        fromSource = from == null ? "" : from;
    }

    @Override
    public final void restoreState(@Nullable Bundle savedInstanceState) {
        CompleteGuideSubDialog dialog = new CompleteGuideSubDialog();
        Bundle args = new Bundle();
        args.putString("from", fromSource);
        dialog.setArguments(args);
        dialog.variant = subType;
        dialog.show(getSupportFragmentManager(), CompleteGuideSubDialog.class.getName());
        // Each known source sets its template or edit flag only while the shared suffix flag is
        // unset. For example, a first "n_comer_c_50" stores true under showed_guide_template_sub
        // and showed_guide_sub_50. A later "n_comer_e_50" then finds showed_guide_sub_50 true and
        // leaves showed_guide_edit_sub as it was.
        if (kotlin.jvm.internal.Intrinsics.areEqual(fromSource, "n_comer_c_50")) {
            if (!MmkvStore.getBoolean("showed_guide_sub_50", false)) {
                MmkvStore.putValue(true, "showed_guide_template_sub");
                MmkvStore.putValue(true, "showed_guide_sub_50");
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(fromSource, "n_comer_e_f_67")) {
            if (!MmkvStore.getBoolean("showed_guide_sub_67", false)) {
                MmkvStore.putValue(true, "showed_guide_edit_sub");
                MmkvStore.putValue(true, "showed_guide_sub_67");
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(fromSource, "n_comer_e_50")) {
            if (!MmkvStore.getBoolean("showed_guide_sub_50", false)) {
                MmkvStore.putValue(true, "showed_guide_edit_sub");
                MmkvStore.putValue(true, "showed_guide_sub_50");
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(fromSource, "n_comer_c_67")) {
            if (!MmkvStore.getBoolean("showed_guide_sub_67", false)) {
                MmkvStore.putValue(true, "showed_guide_template_sub");
                MmkvStore.putValue(true, "showed_guide_sub_67");
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(fromSource, "n_comer_e_67")) {
            if (!MmkvStore.getBoolean("showed_guide_sub_67", false)) {
                MmkvStore.putValue(true, "showed_guide_edit_sub");
                MmkvStore.putValue(true, "showed_guide_sub_67");
            }
        }
    }
}
