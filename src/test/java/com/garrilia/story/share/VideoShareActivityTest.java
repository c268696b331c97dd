package com.garrilia.story.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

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
public class VideoShareActivityTest {

    /** The share page of a saved video (the intent the story maker sends) shares it to WhatsApp, the video entering the gallery as it goes. */
    @Test
    public void savedVideoIsSharedToWhatsAppThroughTheGallery() throws Exception {
        MediaStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        File video = File.createTempFile("story", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(app, VideoShareActivity.class)
                .putExtra("path", video.getPath()).putExtra("ratio", 0.5625f).putExtra("action", false);
        VideoShareActivity activity = Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView targets = activity.getShareFragment().getBinding().bottomShareView.binding.shareRecycler;
        RecyclerView.ViewHolder whatsAppRow = targets.findViewHolderForAdapterPosition(1);

        whatsAppRow.itemView.performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        assertEquals("video/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        try (Cursor row = app.getContentResolver().query(stream, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            assertEquals(video.getAbsolutePath(), row.getString(0));
        }
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPath(), stream.getPath().replaceAll("/\\d+$", ""));
    }
}
