package org.n.account.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.n.account.ui.view.EmailRegisterActivityTest.await;
import static org.n.account.ui.view.EmailRegisterActivityTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.garrilia.story.android.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.server.AccountServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import renvolix.Account2;
import renvolix.AppUtils5;

/** The profile of a signed-in account: its name and photo, its region, and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCenterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AccountServer server;
    private ProfileCenterActivity profile;

    /**
     * This device signs up by phone at the account server, and the app keeps the account that the server named, as
     * it would from the session cookie whose name the code hides; then the profile opens and loads it.
     */
    @Before
    public void signIn() throws Exception {
        server = AccountServer.start(app);
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(server.host).post(new FormBody.Builder().add("mobile", "5550100")
                .add("nationcode", "1").build()).build()).execute().close();
        http.newCall(new Request.Builder().url(server.host).post(new FormBody.Builder().add("code", server.lastCode).build()).build()).execute().close();
        Account2 account = new Account2();
        account.supaNo = "100001";
        account.loginType = 8;
        account.status = 4;
        account.save(app, account, 0L);
        profile = Robolectric.setupActivity(ProfileCenterActivity.class);
        await(() -> profile.savedProfile != null);
        assertEquals("+1 5550100", profile.nameTv.getText().toString());
    }

    interface Use {
        void on(Activity screen) throws Exception;
    }

    /** Runs the screen that the profile started for a result, and hands its result back. */
    private void answer(Class<? extends Activity> screen, Use use) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started.intent).setup();
        use.on(controller.get());
        await(controller.get()::isFinishing);
        shadowOf(profile).receiveResult(started.intent, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
    }

    @Test
    public void editNameAndPhoto() throws Exception {
        profile.findViewById(R.id.name_layout).performClick();
        answer(EditContentActivity.class, edit -> {
            type(edit, R.id.content_edt, "Annie");
            edit.findViewById(R.id.save_btn).performClick();
        });
        await(() -> "Annie".equals(profile.savedProfile.nickname));
        assertEquals("Annie", profile.nameTv.getText().toString());

        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.head_photo_layout).performClick();
        profile.photoDialog.findViewById(R.id.dialog_choose_album_tv).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        answer(CropPhotoActivity.class, crop -> crop.findViewById(R.id.crop_done_tv).performClick());
        await(() -> profile.savedProfile.picture.startsWith(server.host + "pic/100001-hpic"));
    }

    @Test
    public void pickRegion() throws Exception {
        profile.findViewById(R.id.region_layout).performClick();
        answer(SelectRegionActivity.class, screen -> {
            SelectRegionActivity region = (SelectRegionActivity) screen;
            await(() -> region.regionAdapter != null);
            region.regionList.measure(0, 0);
            region.regionList.layout(0, 0, 800, 2400);
            for (int i = 0; ; i++) {
                TextView row = (TextView) region.regionList.findViewHolderForAdapterPosition(i).itemView;
                if ("India".contentEquals(row.getText())) {
                    row.performClick();
                    break;
                }
            }
            region.findViewById(R.id.back_tv).performClick();
        });
        await(() -> "India".contentEquals(profile.regionTv.getText()));
    }

    @Test
    public void logOut() throws Exception {
        profile.findViewById(R.id.logout_btn).performClick();
        profile.tipsSureTv.performClick();
        await(profile::isFinishing);
        assertNull(AppUtils5.findActiveAccount(app));
    }
}
