package com.veltatix.myvideo.fragment.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veltatix.myvideo.fragment.StickerNewChildFragment;
import com.veltatix.myvideo.fragment.StickerNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class StickerNewPresenterTest {

    /** The sticker panel, as the editor's menu opens it, loads through its presenter (ContentFetchLambda 1) and shows the template server's sticker categories as its pages. */
    @Test
    public void theStickerPanelShowsTheServersStickerCategories() throws Exception {
        TemplateServer server = TemplateServer.start(0, "stubs/server/catalogue.json");
        System.setProperty("cloud.setting[][]", server.baseUrl());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the stickers' files go
        try {
            StickerNewFragment panel = new StickerNewFragment(720, 1280);
            Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
            for (int i = 0; i < 300 && panel.getBinding().viewPager.getAdapter() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            FragmentPagerAdapter pages = (FragmentPagerAdapter) panel.getBinding().viewPager.getAdapter();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < pages.getCount(); i++) {
                shown.add(panel.categoryAdapter.categories.get(i) + " " + ((StickerNewChildFragment) pages.getItem(i)).stickers.size());
            }
            assertEquals(List.of("sticker/3001.webp 2", "sticker/3003.webp 1"), shown); // each page's first preview and its stickers
        } finally {
            System.clearProperty("cloud.setting[][]");
            server.stop();
        }
    }
}
