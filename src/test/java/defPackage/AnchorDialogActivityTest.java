package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrilia.story.deeplink.DeepLinkActivity;
import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnchorDialogActivityTest {

    @Test
    public void itsButtonOpensItsLinkAndCloses() {
        // its extra keys are hidden strings (""), so the one extra is read as the type, title and link
        Intent anchor = new Intent(RuntimeEnvironment.getApplication(), AnchorDialogActivity.class)
                .putExtra("", "story://app/topic?topicId=501");
        AnchorDialogActivity dialog = Robolectric.buildActivity(AnchorDialogActivity.class, anchor).setup().get();
        assertEquals("story://app/topic?topicId=501", dialog.getTitleView().getText().toString());
        dialog.findViewById(R.id.tv_anchor_g_btn).performClick();
        Intent opened = shadowOf(dialog).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("story://app/topic?topicId=501", opened.getDataString());
        assertTrue(dialog.isFinishing());
    }
}
