package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {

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

	public interface Callback {

		public void onImageReady( Bitmap largeIcon, Bitmap bigPicture );
	}
}
