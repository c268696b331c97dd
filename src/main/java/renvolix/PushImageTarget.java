package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a push card's big image (PushHandler, card style 1), then loads the card's icon, and
 * hands both to the card's DialogPayload, which posts the notification. A failed load hands on
 * null, which the payload answers with its text-only form or its default icon.
 */
public final class PushImageTarget extends CustomTarget<Bitmap> {
    public final String icon;
    public final DialogPayload payload;
    public final Context context;
    /** The big image once it has loaded; set only on the target that loads the icon. */
    public final Bitmap picture;
    public final boolean iconStage;

    public PushImageTarget(String icon, DialogPayload payload, Context context) {
        this(icon, payload, context, null, false);
    }

    private PushImageTarget(String icon, DialogPayload payload, Context context, Bitmap picture, boolean iconStage) {
        this.icon = icon;
        this.payload = payload;
        this.context = context;
        this.picture = picture;
        this.iconStage = iconStage;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (iconStage) {
            payload.showBigPictureNotification(picture, resource);
        } else if (TextUtils.isEmpty(icon)) {
            payload.showBigPictureNotification(resource, null);
        } else {
            Glide.with(context).asBitmap().load(icon).into(new PushImageTarget(icon, payload, context, resource, true));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        payload.showBigPictureNotification(picture, null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
