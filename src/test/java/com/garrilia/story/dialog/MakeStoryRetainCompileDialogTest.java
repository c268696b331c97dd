package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The retain dialog runs its close action when the user closes it, not when it appears. */
@RunWith(RobolectricTestRunner.class)
public class MakeStoryRetainCompileDialogTest {

    @Test
    public void closeRunsOnCancelNotOnShow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        MakeStoryRetainCompileDialog dialog = new MakeStoryRetainCompileDialog();
        dialog.onCloseClick = () -> {
            calls.add("close");
            return Unit.INSTANCE;
        };
        dialog.show(activity.getSupportFragmentManager(), "retain");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), calls);

        dialog.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("close"), calls);
    }
}
