package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The new user's recommendation: its buttons reach the listener, back runs the dismiss callback and closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewUserRecommendDialogTest {

    @Test
    public void buttonsReachTheListenerAndBackCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        NewUserRecommendDialog dialog = new NewUserRecommendDialog(activity)
                .setShowCallback(() -> { seen.add("shown"); return Unit.INSTANCE; })
                .setDismissCallback(() -> { seen.add("dismissed"); return Unit.INSTANCE; });
        dialog.setListener(new NewUserRecommendDialog.NewUserListener() {
            @Override
            public void onCloseClick() {
                seen.add("close");
            }

            @Override
            public void onViewClick() {
                seen.add("view");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_view).performClick();
        dialog.findViewById(R.id.ll_root).performClick();
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertTrue(dialog.isShowing());

        dialog.onKey(dialog, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(List.of("shown", "view", "view", "close", "dismissed"), seen);
        assertFalse(dialog.isShowing());
    }
}
