package com.garrilia.story.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvolix.MmkvStore;

@RunWith(RobolectricTestRunner.class)
public class AnchorGlobalActivityDialogTest {

    @Test
    public void itsButtonOpensItsLinkAndClosesTheDialog() {
        Intent anchor = new Intent(RuntimeEnvironment.getApplication(), AnchorGlobalActivityDialog.class)
                .putExtra("from", "anchor_new_template").putExtra("title", "Summer").putExtra("path", "story://app/topic?topicId=501");
        AnchorGlobalActivityDialog dialog = Robolectric.buildActivity(AnchorGlobalActivityDialog.class, anchor).setup().get();
        assertEquals("Summer", ((TextView) dialog.findViewById(R.id.tv_anchor_g_title)).getText().toString());
        dialog.findViewById(R.id.tv_anchor_g_btn).performClick();
        Intent opened = shadowOf(dialog).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("story://app/topic?topicId=501", opened.getDataString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aNewTemplatesAnchorRecordsItsTemplateAfterOneWhoseIdHoldsItsId() {
        for (long id : new long[] {15, 5}) {
            Intent anchor = new Intent(RuntimeEnvironment.getApplication(), AnchorGlobalActivityDialog.class)
                    .putExtra("from", "anchor_new_template").putExtra("templateId", id);
            Robolectric.buildActivity(AnchorGlobalActivityDialog.class, anchor).setup();
        }
        assertEquals("15,5", MmkvStore.getString("sp_key_latest_template_used_id"));
    }
}
