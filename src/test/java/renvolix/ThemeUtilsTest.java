package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {

    @Test
    public void aThemeValueIsReadAndAMissingOneIsRefusedByName() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(android.R.style.Theme_Material_Light);
        TypedValue expected = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, expected, true);

        assertEquals(expected.data, ThemeUtils.getThemeInt(context, android.R.attr.colorAccent, "StoryButton"));

        try {
            ThemeUtils.getThemeInt(context, android.R.attr.layout_width, "StoryButton");
            fail("an attribute the theme lacks must not pass as 0");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("StoryButton requires a value for the android:attr/layout_width attribute"));
        }
    }
}
