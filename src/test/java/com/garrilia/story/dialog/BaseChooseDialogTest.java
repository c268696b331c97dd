package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The two-choice dialog: confirming runs the caller's action and closes it. */
@RunWith(RobolectricTestRunner.class)
public class BaseChooseDialogTest {

    @Test
    public void confirmRunsTheActionAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View confirm = new View(activity);
        confirm.setId(R.id.a3d);
        content.addView(confirm);
        List<String> calls = new ArrayList<>();
        BaseChooseDialog dialog = BaseChooseDialog.Companion.create().setContentView(content).setOnConfirm(() -> {
            calls.add("confirm");
            return Unit.INSTANCE;
        });
        dialog.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isAdded());
    }
}
