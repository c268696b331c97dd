package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.KeyEvent;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The unlock tip that a paid template shows before its reward ad: the user's choice reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTipDialogTest {

    @Test
    public void watchAndCloseReachTheListenerAndBackConfirmsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        RewardAdTipDialog dialog = new RewardAdTipDialog(activity);
        dialog.setListener(new RewardAdTipDialog.OnActionListener() {
            @Override
            public void onConfirm() {
                seen.add("confirm");
            }

            @Override
            public void onCancel() {
                seen.add("cancel");
            }
        });
        dialog.setOnConfirmCallback(() -> {
            seen.add("back");
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();

        dialog.findViewById(R.id.fl_ad_tip_btn).performClick();
        dialog.findViewById(R.id.iv_cancel).performClick();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(List.of("confirm", "cancel", "back"), seen);
        assertFalse(dialog.isShowing());
    }
}
