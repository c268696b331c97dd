package com.garrilia.story.player;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsPlaylistDownloaderTest {

    /** Built with no segment limit, it caches the playlist and every segment that it lists. */
    @Test
    public void withoutALimitEverySegmentIsDownloaded() throws Exception {
        File dir = Files.createTempDirectory("hls").toFile();
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:2\n");
        for (int i = 0; i < 3; i++) {
            Files.write(new File(dir, "s" + i + ".ts").toPath(), new byte[]{1, 2, 3});
            playlist.append("#EXTINF:2.0,\ns").append(i).append(".ts\n");
        }
        File m3u8 = new File(dir, "index.m3u8");
        Files.write(m3u8.toPath(), playlist.append("#EXT-X-ENDLIST\n").toString().getBytes());
        SimpleCache cache = new SimpleCache(new File(dir, "cache"), new NoOpCacheEvictor());
        CacheDataSource.Factory factory = new CacheDataSource.Factory().setCache(cache)
                .setUpstreamDataSourceFactory(new FileDataSource.Factory());

        new HlsPlaylistDownloader(MediaItem.fromUri(Uri.fromFile(m3u8)), factory, Runnable::run).download(null);

        assertEquals(4, cache.getKeys().size());
    }
}
