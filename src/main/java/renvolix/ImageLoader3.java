package renvolix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.n.account.core.ui.ImageTransformation;

public class ImageLoader3 {
    static class Holder {
        static ImageLoader3 INSTANCE = new ImageLoader3();
    }

    private ImageLoader3() {
    }

    public static ImageLoader3 getInstance() {
        return Holder.INSTANCE;
    }

    public void loadImage(Context context, ImageView imageView, String str, Drawable drawable) throws Exception {
        com.bumptech.glide.Glide.with(context).load(str).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new ImageTransformation(context)).placeholder(drawable).into(imageView);
    }
}
