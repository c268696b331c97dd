package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class ExportMusicActivityTest {

    /** The sound extracted from a video (the intent ExtractMusicActivity sends) plays, and its WhatsApp target sends it to WhatsApp. */
    @Test
    public void extractedSoundPlaysAndSharesToWhatsApp() throws Exception {
        MediaStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        // Robolectric keeps FileProvider's roots from an earlier test's app, where Android starts a new process
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        File sound = new File(app.getExternalFilesDir(null), "extracted.aac");
        Files.write(sound.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(app, ExportMusicActivity.class).putExtra("path", sound.getPath()).putExtra("duration", 10000L);
        org.robolectric.android.controller.ActivityController<ExportMusicActivity> page =
                Robolectric.buildActivity(ExportMusicActivity.class, intent).setup();
        ExportMusicActivity activity = page.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.player);
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(Uri.fromFile(sound), activity.player.getCurrentMediaItem().playbackProperties.uri);
        RecyclerView targets = activity.getBinding().rvSharePlatform;
        assertEquals(2, targets.getAdapter().getItemCount()); // WhatsApp and "more"

        targets.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // "More": its sheet's app query has a hidden action and lists no app, so the sound goes to the system chooser
        targets.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        page.pause().stop().destroy(); // the page gives its pooled player back as it closes
    }
}
