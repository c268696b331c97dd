/*
 * Glide model loader whose mode selects one of four cases. Mode 0 accepts any ModelSource. Mode 1
 * accepts any MediaStore Uri. Mode 2 gives image thumbnails for MediaStore Uris without a "video"
 * path segment. Any other mode gives video thumbnails for MediaStore Uris with that segment. The
 * two thumbnail modes return no load data for large or unknown sizes, which leaves those requests
 * to other loaders.
 */
package renvolix;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public final class UriModelLoader implements ModelLoader {

    public final int mode;
    public final Context context;

    /**
     * Keeps the application context, so the loader does not hold an Activity.
     */
    public UriModelLoader(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (mode) {
            case 0: {
                ModelSource source = (ModelSource) model;
                return true;
            }
            case 1:
                return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri((Uri) model);
            case 2: {
                Uri uri = (Uri) model;
                return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            }
            default: {
                Uri uri = (Uri) model;
                return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
            }
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (mode) {
            case 0: {
                ModelSource source = (ModelSource) model;
                return new ModelLoader.LoadData(new ObjectKey(source), new ModelSourceFetcher(context, source));
            }
            case 1: {
                Uri uri = (Uri) model;
                ObjectKey key = new ObjectKey(uri);
                return new ModelLoader.LoadData(key, new UriDataFetcher(context, uri));
            }
            case 2: {
                Uri uri = (Uri) model;
                // Integer.MIN_VALUE is Glide's original-size marker, so a thumbnail is only used
                // for a known size within 512 by 384; for example, 400 by 300 is served here and
                // 600 by 300 returns null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    ObjectKey key = new ObjectKey(uri);
                    ContentResolver contentResolver = context.getContentResolver();
                    return new ModelLoader.LoadData(key, ThumbFetcher.buildImageFetcher(context, uri));
                }
                return null;
            }
            default: {
                Uri uri = (Uri) model;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long frameTimeMicros = (Long) options.get(VideoDecoder.TARGET_FRAME);
                    // A video thumbnail is served only when the target frame option is present and
                    // equal to -1; any other or missing value returns null.
                    if (frameTimeMicros != null && frameTimeMicros == -1) {
                        ObjectKey key = new ObjectKey(uri);
                        ContentResolver contentResolver = context.getContentResolver();
                        return new ModelLoader.LoadData(key, ThumbFetcher.buildVideoFetcher(context, uri));
                    }
                }
                return null;
            }
        }
    }

    /**
     * Unlike the other constructor, this one stores the given context as is.
     */
    public UriModelLoader(Context context, int mode, boolean keepContext) {
        this.mode = mode;
        this.context = context;
    }
}
