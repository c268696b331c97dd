package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrilia.story.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvolix.AppDatabaseHelper;
import renvolix.AppUtils5;
import renvolix.CacheDatabase;
import renvolix.DatabaseUpgrader;
import renvolix.ExperimentConfig;

/** Settings' sign-in row, which the cloud config GaVaU04 shows, and the sign-in page that it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signInRowOpensTheSignInPage() {
        // The cloud SDK's config store ("cdb"), holding GaVaU04 = 1 as its config sync writes a value.
        AppDatabaseHelper store = new AppDatabaseHelper(new ArrayList<>(Arrays.asList(new DatabaseUpgrader(0),
                new DatabaseUpgrader(1), new DatabaseUpgrader(2), new DatabaseUpgrader(3), new DatabaseUpgrader(4))));
        ContentValues row = new ContentValues();
        row.put("k", "GaVaU04");
        row.put("v", cloud.CacheEntry.XorCodec.xor("1".getBytes()));
        row.put("m_n", cloud.IdListEntry.Codec.encode("account"));
        store.getWritableDatabase().insert("a", null, row);
        CacheDatabase.dbHelper = store;
        ExperimentConfig.missingKeys.remove("GaVaU04");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View signIn = settings.findViewById(R.id.tv_sign_in_out);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), started.getComponent().getClassName());

        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class, started).setup().get();
        // Facebook's sign-in ends cancelled (no Facebook here): no account, and the page stays.
        login.findViewById(R.id.view_facebook_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppUtils5.findActiveAccount(app));
        login.findViewById(R.id.login_close_btn).performClick();
        assertTrue(login.isFinishing());
    }
}
