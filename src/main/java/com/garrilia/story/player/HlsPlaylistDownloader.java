package com.garrilia.story.player;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.UriUtil;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class HlsPlaylistDownloader extends SegmentDownloader<HlsPlaylist> {

    private int maxSegmentIndex = -1;

    public HlsPlaylistDownloader(
            MediaItem helper,
            ParsingLoadable.Parser<HlsPlaylist> manifestParser,
            CacheDataSource.Factory mediaSourceBuilder,
            Executor executor) {
        super(helper, manifestParser, mediaSourceBuilder, executor);
    }

    public HlsPlaylistDownloader(
            com.google.android.exoplayer2.MediaItem helper,
            CacheDataSource.Factory mediaSourceBuilder,
            int maxSegmentIndex) {
        this(helper, mediaSourceBuilder, Runnable::run);
        this.maxSegmentIndex = maxSegmentIndex > 0 ? maxSegmentIndex-1 : -1;
    }

    public HlsPlaylistDownloader(MediaItem helper,
                                        CacheDataSource.Factory mediaSourceBuilder,
                                        Executor executor) {
        this(helper, new HlsPlaylistParser(), mediaSourceBuilder, executor);
    }

    @Override
    protected List<Segment> getSegments(
            DataSource dataSourceFactory, HlsPlaylist manifest,
            boolean removing)
            throws IOException, InterruptedException {
        ArrayList<DataSpec> mediaPlaylistDataSpecs = new ArrayList<>();
        if (manifest instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) manifest;
            addUris(masterPlaylist.mediaPlaylistUrls, mediaPlaylistDataSpecs);
        } else {
            mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(manifest.baseUri)));
        }

        ArrayList<Segment> segments = new ArrayList<>();
        HashSet<Uri> addedEncryptionKeyUris = new HashSet<>();
        for (DataSpec mediaPlaylistDataSpec : mediaPlaylistDataSpecs) {
            segments.add(new Segment(
                    /* startTimeUs= */ 0, mediaPlaylistDataSpec));

            HlsMediaPlaylist mediaPlaylist;
            try {
                mediaPlaylist =
                        (HlsMediaPlaylist) getManifest(dataSourceFactory, mediaPlaylistDataSpec, removing);
            } catch (IOException e) {
                if (!removing) {
                    throw e;
                } else {
                    // Generating an incomplete segment list is allowed. Advance to the next variant.
                    continue;
                }
            }
            HlsMediaPlaylist.Segment initSegment = null;
            List<HlsMediaPlaylist.Segment> hlsSegments = mediaPlaylist.segments;

            if(this.maxSegmentIndex != -1 && this.maxSegmentIndex >= hlsSegments.size()) {
                this.maxSegmentIndex = -1;
            }

            if(BuildConfig.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.maxSegmentIndex);
            }

            for (int i = 0; i < hlsSegments.size(); i++) {
                if(this.maxSegmentIndex != -1 && i > this.maxSegmentIndex) {
                    // 只下载前几个
                    break;
                }

                HlsMediaPlaylist.Segment segment = hlsSegments.get(i);
                if(BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + segment.url + StringDecoder.decode("") + segment.durationUs);
                }
                HlsMediaPlaylist.Segment fullSegmentInitializationSegment = segment.initializationSegment;
                if (fullSegmentInitializationSegment != null) {
                    if (fullSegmentInitializationSegment != initSegment) {
                        initSegment = fullSegmentInitializationSegment;
                        addSegment(mediaPlaylist, initSegment, addedEncryptionKeyUris, segments);
                    }
                }
                addSegment(mediaPlaylist, segment, addedEncryptionKeyUris, segments);
            }
        }

        return segments;
    }

    private void addSegment(
            HlsMediaPlaylist mediaPlaylist,
            HlsMediaPlaylist.Segment segment,
            HashSet<Uri> addedEncryptionKeyUris,
            ArrayList<Segment> out) {
        String playlistBaseUri = mediaPlaylist.baseUri;
        long startTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs;
        if (segment.fullSegmentEncryptionKeyUri != null) {
            Uri keyUri = UriUtil.resolveToUri(playlistBaseUri, segment.fullSegmentEncryptionKeyUri);
            if (addedEncryptionKeyUris.add(keyUri)) {
                out.add(new Segment(startTimeUs, getCompressibleDataSpec(keyUri)));
            }
        }
        Uri segmentUri = UriUtil.resolveToUri(playlistBaseUri, segment.url);
        DataSpec segmentDataSpec =
                new DataSpec(segmentUri, segment.byteRangeOffset, segment.byteRangeLength);
        out.add(new Segment(startTimeUs, segmentDataSpec));
    }

    private void addUris(List<Uri> uris, List<DataSpec> dataSpecs) {
        for (int i = 0; i < uris.size(); i++) {
            dataSpecs.add(getCompressibleDataSpec(uris.get(i)));
        }
    }
}
