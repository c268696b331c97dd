package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextEditActivityTest {

    /** The story's text page opens on the caption's text (TextEditLauncher's "data"); done hands the edited text back. */
    @Test
    public void doneHandsTheEditedTextBack() {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), TextEditActivity.class).putExtra("data", "Hello");
        TextEditActivity screen = Robolectric.buildActivity(TextEditActivity.class, sent).setup().get();
        EditText field = screen.findViewById(R.id.edit_text);
        assertEquals("Hello", field.getText().toString());

        field.setText("Summer");
        screen.findViewById(R.id.img_done).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Summer", shadowOf(screen).getResultIntent().getStringExtra("data"));
    }
}
