package com.garrilia.story.zennovik.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

import androidx.exifinterface.media.ExifInterface;

import com.garrilia.story.album.loader.MediaType;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.zennovik.data.StoryMediaFile;

/**
 * The story maker's media probe: the size, type, duration and rotation of a photo or video file.
 */
public final class StoryUtil {

    public static final boolean debug = AppConfig.DEBUG;

    /**
     * Returns null for a null or empty path, for unreadable media, or for any parse failure. The
     * third argument is 0 for video and 1 for image, and only images carry a rotation.
     */
    public static StoryMediaFile getMediaFile(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        boolean isVideo = MediaType.isVideoPath(str);
        boolean z = true ^ isVideo;
        int i = 1;
        int i2 = 0;
        if (isVideo) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(str);
                // Metadata keys: 9 is duration, 24 is rotation, 18 is width and 19 is height. A
                // missing duration is treated as 0.
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                if (extractMetadata == null) {
                    extractMetadata = "0";
                }
                String extractMetadata2 = mediaMetadataRetriever.extractMetadata(24);
                Integer valueOf = extractMetadata2 != null ? Integer.valueOf(Integer.parseInt(extractMetadata2)) : null;
                String extractMetadata3 = mediaMetadataRetriever.extractMetadata(18);
                String extractMetadata4 = mediaMetadataRetriever.extractMetadata(19);
                boolean z2 = (valueOf == null || valueOf.intValue() != 90) ? (valueOf == null || valueOf.intValue() != 270) ? false : true : true;
                // Rotated videos report width and height swapped.
                if (z2) {
                    extractMetadata3 = mediaMetadataRetriever.extractMetadata(19);
                    extractMetadata4 = mediaMetadataRetriever.extractMetadata(18);
                }
                long parseLong = Long.parseLong(extractMetadata);
                if (debug) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("getMediaFile videoWidth:");
                    sb.append(extractMetadata3);
                    Log.d("StoryUtil", sb.toString());
                    Log.d("StoryUtil", "getMediaFile videoHeight:" + extractMetadata4);
                    Log.d("StoryUtil", "getMediaFile orientation:" + valueOf);
                    Log.d("StoryUtil", "getMediaFile videoDuration:" + parseLong);
                }
                // Fall back to the player when the metadata has no size.
                if (extractMetadata3 == null || extractMetadata4 == null) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(str);
                        mediaPlayer.prepare();
                        extractMetadata3 = String.valueOf(mediaPlayer.getVideoWidth());
                        extractMetadata4 = String.valueOf(mediaPlayer.getVideoHeight());
                    } catch (Exception e2) {
                    } catch (Throwable th) {
                        mediaPlayer.release();
                        throw th;
                    }
                    mediaPlayer.release();
                }
                if (debug) {
                    Log.d("StoryUtil", "getMediaFile after videoWidth:" + extractMetadata3);
                    Log.d("StoryUtil", "getMediaFile after videoHeight:" + extractMetadata4);
                }
                if (extractMetadata3 == null || extractMetadata4 == null) {
                    release(mediaMetadataRetriever);
                    return null;
                }
                int parseInt = Integer.parseInt(extractMetadata3);
                int parseInt2 = Integer.parseInt(extractMetadata4);
                // Video always gets rotation 0 here, because width and height were already swapped
                // for 90 and 270.
                StoryMediaFile storyMediaFile = new StoryMediaFile(parseInt, parseInt2, z ? 1 : 0, parseLong, 0);
                release(mediaMetadataRetriever);
                return storyMediaFile;
            } catch (Exception unused) {
            } catch (Throwable th2) {
                release(mediaMetadataRetriever);
                throw th2;
            }
            release(mediaMetadataRetriever);
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the bounds, so no pixels are allocated. A file that cannot be decoded
            // leaves -1 dimensions rather than throwing.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str, options);
            int i3 = options.outWidth;
            int i4 = options.outHeight;
            try {
                // If EXIF cannot be read, the orientation stays 1, so there is no rotation and no
                // swap.
                i = new ExifInterface(str).getAttributeInt("Orientation", 1);
            } catch (Exception unused2) {
            }
            if (debug) {
                Log.d("StoryUtil", "orientation:" + i);
            }
            // EXIF orientation 3 = 180, 6 = 90, 8 = 270; 6 and 8 swap width and height.
            int i5 = 270;
            if (i != 3) {
                if (i == 6) {
                    int i6 = options.outHeight;
                    i4 = options.outWidth;
                    i2 = 90;
                    i3 = i6;
                } else {
                    if (i != 8) {
                        i5 = 0;
                    } else {
                        i3 = options.outHeight;
                        i4 = options.outWidth;
                    }
                    i2 = i5;
                }
            } else {
                i2 = 180;
            }
            if (debug) {
                Log.d("StoryUtil", "getMediaFile imageWidth:" + i3);
                Log.d("StoryUtil", "getMediaFile imageHeight:" + i4);
            }
            return new StoryMediaFile(i3, i4, z ? 1 : 0, 0L, i2);
        } catch (Exception unused3) {
            return null;
        }
    }

    /**
     * The platform's release declares an IOException; a failed release leaves nothing to undo.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }
}
