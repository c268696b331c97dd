/*
 * Contract, generic in the image source type T, for a component that loads or receives an image
 * and exposes its View.
 */
package renvolix;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 图片视图接口
 */
public interface ImageDisplay<T> extends BaseDisplay {
    /**
     * 加载图片资源
     */
    void loadImage(T source, WeakReference activity, boolean isAfterLogIn);

    /**
     * 设置 Drawable
     */
    void setDrawable(Drawable drawable);

    /**
     * 重置View
     */
    void reset();

    void setVisible(boolean visible);

    View getView();

    void recycle();
}
