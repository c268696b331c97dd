package org.n.account.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login page of the app's login action: its slogans, and a button only for each sign-in type the config enables. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void showsTheEnabledSignInTypes() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app.getPackageName() + ".njord.account.login")).setup().get();
        ViewGroup slogans = login.findViewById(R.id.login_slogan_layout);
        assertEquals(2, slogans.getChildCount());
        assertEquals("Use them on all your devices", ((TextView) slogans.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_with_fb_btn).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_with_gp_btn).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.account_kit_layout).getVisibility());
    }
}
