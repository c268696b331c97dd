package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The mode that the user turns off is kept when the page closes, and the page shows it when opened again. */
    @Test
    public void modeTurnedOffIsKept() {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page.findViewById(R.id.zg).performClick();
        page.findViewById(R.id.pj).performClick();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.zg)).isChecked());
    }
}
