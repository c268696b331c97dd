package com.garrilia.story.player;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.d;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.ahm;
import renvolix.ahn;
import renvolix.aho;
import renvolix.ahp;
import renvolix.akg;
import renvolix.akj;
import renvolix.aky;
import renvolix.alh;
import renvolix.ank;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class HlsPlaylistDownloader extends d<aho> {

    private int maxSegmentIndex;

    public HlsPlaylistDownloader(
            MediaItem helper,
            aky.a<aho> manifestParser,
            alh.b mediaSourceBuilder,
            Executor executor) {
        super(helper, manifestParser, mediaSourceBuilder, executor);
    }

    public HlsPlaylistDownloader(
            com.google.android.exoplayer2.MediaItem helper,
            alh.b mediaSourceBuilder,
            int maxSegmentIndex) {
        this(helper, mediaSourceBuilder, Runnable::run);
        this.maxSegmentIndex = maxSegmentIndex > 0 ? maxSegmentIndex-1 : -1;
    }

    public HlsPlaylistDownloader(MediaItem helper,
                                        alh.b mediaSourceBuilder,
                                        Executor executor) {
        this(helper, new ahp(), mediaSourceBuilder, executor);
    }

    @Override
    protected List<b> a(
            akg dataSourceFactory, aho manifest,
            boolean removing)
            throws IOException, InterruptedException {
        ArrayList<akj> mediaPlaylistDataSpecs = new ArrayList<>();
        if (manifest instanceof ahm) {
            ahm masterPlaylist = (ahm) manifest;
            addUris(masterPlaylist.b_3, mediaPlaylistDataSpecs);
        } else {
            mediaPlaylistDataSpecs.add(a(Uri.parse(manifest.t)));
        }

        ArrayList<b> segments = new ArrayList<>();
        HashSet<Uri> addedEncryptionKeyUris = new HashSet<>();
        for (akj mediaPlaylistDataSpec : mediaPlaylistDataSpecs) {
            segments.add(new b(
                    /* startTimeUs= */ 0, mediaPlaylistDataSpec));

            ahn mediaPlaylist;
            try {
                mediaPlaylist =
                        (ahn) a(dataSourceFactory, mediaPlaylistDataSpec, removing);
            } catch (IOException e) {
                if (!removing) {
                    throw e;
                } else {
                    // Generating an incomplete segment list is allowed. Advance to the next variant.
                    continue;
                }
            }
            ahn.c initSegment = null;
            List<ahn.c> hlsSegments = mediaPlaylist.o;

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

                ahn.c segment = hlsSegments.get(i);
                if(BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + segment.c + StringDecoder.decode("") + segment.a);
                }
                ahn.c fullSegmentInitializationSegment = segment.d;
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
            ahn mediaPlaylist,
            ahn.c segment,
            HashSet<Uri> addedEncryptionKeyUris,
            ArrayList<b> out) {
        String playlistBaseUri = mediaPlaylist.t;
        long startTimeUs = mediaPlaylist.e + segment.g;
        if (segment.i != null) {
            Uri keyUri = ank.a(playlistBaseUri, segment.i);
            if (addedEncryptionKeyUris.add(keyUri)) {
                out.add(new b(startTimeUs, a(keyUri)));
            }
        }
        Uri segmentUri = ank.a(playlistBaseUri, segment.c);
        akj segmentDataSpec =
                new akj(segmentUri, segment.k, segment.l);
        out.add(new b(startTimeUs, segmentDataSpec));
    }

    private void addUris(List<Uri> uris, List<akj> dataSpecs) {
        for (int i = 0; i < uris.size(); i++) {
            dataSpecs.add(a(uris.get(i)));
        }
    }
}
