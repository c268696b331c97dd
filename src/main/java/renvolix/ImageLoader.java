package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.TimelineData;

public class ImageLoader {

	/** The file name that a downloaded picture is kept under: the hex MD5 of its URL. */
	public static String fileNameFor(String url) {
		try {
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder name = new StringBuilder();
			for (byte b : digest) {
				name.append(String.format("%02x", b));
			}
			return name.toString();
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}

	public static void loadImage(
		final Context context, final Bitmap placeholder, final String imgUrl, final Callback callback
	) {

		Glide.with( context ).asBitmap().load( imgUrl ).into( new CustomTarget< Bitmap >() {

			@Override
			public void onResourceReady(
				Bitmap resource, Transition< ? super Bitmap > transition
			) {
				callback.onImageReady( placeholder, resource );
			}

			@Override
			public void onLoadCleared( Drawable placeholder ) {
			}

			@Override
			public void onLoadFailed( Drawable errorDrawable ) {
				super.onLoadFailed( errorDrawable );

				callback.onImageReady( placeholder, null );
			}
		} );
	}

	public static void loadImage(
		final Context context, final String imgUrl, final String backupUrl, final Callback callback
	) {

		Glide.with( context ).asBitmap().load( imgUrl ).into( new CustomTarget< Bitmap >() {

			@Override
			public void onResourceReady(
				Bitmap resource, Transition< ? super Bitmap > transition
			) {
				if ( TextUtils.isEmpty( backupUrl ) ) {
					callback.onImageReady( resource, null );
				}
				else {
					ImageLoader.loadImage( context, resource, backupUrl, callback );
				}
			}

			@Override
			public void onLoadCleared( Drawable placeholder ) {
			}

			@Override
			public void onLoadFailed( Drawable errorDrawable ) {
				super.onLoadFailed( errorDrawable );

				ImageLoader.loadImage( context, (Bitmap) null, backupUrl, callback );
			}
		} );

	}

	/**
	 * A media thumbnail, cropped to the view; resize (pixels) sets its size when positive, else the
	 * view's size is taken. placeholder shows until it is loaded.
	 */
	public static void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
		RequestOptions options = new RequestOptions().placeholder(placeholder).centerCrop();
		if (resize > 0) {
			options = options.override(resize, resize);
		}
		Glide.with(context).asBitmap().load(uri).apply(options).into(imageView);
	}

	/**
	 * The image at url as a bitmap, loaded and waited for on the calling thread (never the main
	 * one); a side of Integer.MIN_VALUE keeps the image's own size. A failed load throws.
	 */
	public static Bitmap loadBitmap(int width, int height, String url) throws Exception {
		return Glide.with(AppContextHolder.getApplication()).asBitmap().load(url).submit(width, height).get();
	}

	/**
	 * The display size of a media file as the engine reads it: a stream turned by an odd number of
	 * quarter turns has its sides swapped. A file the engine cannot read gives 0 x 0.
	 */
	public static NvsVideoResolution getVideoResolution(String path) {
		NvsVideoResolution resolution = new NvsVideoResolution();
		resolution.imagePAR = new NvsRational(1, 1);
		NvsAVFileInfo avFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(path);
		if (avFileInfo != null) {
			NvsSize size = avFileInfo.getVideoStreamDimension(0);
			if (avFileInfo.getVideoStreamRotation(0) % 2 == 0) {
				resolution.imageWidth = size.width;
				resolution.imageHeight = size.height;
			} else {
				resolution.imageWidth = size.height;
				resolution.imageHeight = size.width;
			}
		}
		return resolution;
	}

	/**
	 * An empty engine timeline of the given size, at 25 frames a second with stereo 44.1 kHz sound
	 * (as the clip maker's own timeline); the caller adds its tracks. Null without an engine.
	 */
	public static NvsTimeline createTimeline(TimelineData data, NvsVideoResolution resolution) {
		NvsStreamingContext context = NvsStreamingContext.getInstance();
		if (context == null) {
			return null;
		}
		resolution.imagePAR = new NvsRational(1, 1);
		NvsAudioResolution audioResolution = new NvsAudioResolution();
		audioResolution.sampleRate = 44100;
		audioResolution.channelCount = 2;
		return context.createTimeline(resolution, new NvsRational(25, 1), audioResolution);
	}

	public interface Callback {

		public void onImageReady( Bitmap largeIcon, Bitmap bigPicture );
	}
}
