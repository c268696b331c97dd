/*
 * An ImageView that loads images through Glide and lets animated WebP and GIF drawables be paused
 * and resumed with a lifecycle. loadImage builds the request, records the caller's name in mName
 * for debug logs, and sends URLs with animated suffixes through a WebP transformation. stop and
 * the ON_RESUME branch of setPauseObserver each clear the frame loader's callbacks through
 * reflection, toggle the drawable's visibility and then force the loader's isRunning flag. Each
 * reflective step ends silently at its first failure, while the non-reflective steps around it
 * still run.
 */
package com.garrilia.story.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.garrilia.story.base.common.AppConfig;

import renvolix.BufferUtils;
import kotlin.jvm.internal.Intrinsics;
import renvolix.EqualityBase;
import renvolix.FlowImageListener;
import renvolix.EqualityBase;
import com.bumptech.glide.RequestBuilder;
import renvolix.LazyTask;
import renvolix.ParamFunction;
import renvolix.StringUtils2;
import renvolix.WebpBitmapTransformation;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class VkFlowImageView extends ImageView {
    /**
     * Set by loadImage, and set to null when flag 16 is present. Within this class it is read only
     * by debug logging.
     */
    public String mName;

    public VkFlowImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        new Rect();
        new Rect();
        new Point();
    }

    /**
     * Read once from AppConfig.DEBUG when the class loads. It gates every log call in this class.
     */
    public static final boolean debug = AppConfig.DEBUG;

    // Each set bit of flags (2, 4, 8, 16) drops the matching optional argument.
    public static void loadImage(final VkFlowImageView vkFlowImageView, final Object model, EqualityBase sizer, ParamFunction listener, LazyTask lazyTask, String name, int flags) {
        // Example: flags 6 (2|4) clear sizer and listener but keep lazyTask and name. Bit 1 is
        // never checked.
        if ((flags & 2) != 0) {
            sizer = null;
        }
        if ((flags & 4) != 0) {
            listener = null;
        }
        if ((flags & 8) != 0 ) {
            lazyTask = null;
        }
        if ((flags & 16) != 0) {
            name = null;
        }
        if (debug) BufferUtils.logConcat("loadImage name:",vkFlowImageView.mName,"vk_flow_image");
        // A null context, or an Activity that is already destroyed, ends the call before mName
        // changes or any request starts. Glide refuses to start loads for a destroyed Activity.
        final Context context = vkFlowImageView.getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        vkFlowImageView.mName = name;
        // FlowImageListener wraps lazyTask and listener, and either may be null after the flag
        // checks.
        RequestBuilder P = com.bumptech.glide.Glide.with(context).load(model).listener(new FlowImageListener(lazyTask,listener));
        if (sizer != null) {
            // The sizer receives the view's current width and height, which are 0 before the first
            // layout pass. Its result is applied only when it is non-null.
            EqualityBase _sized = (EqualityBase) sizer.override(vkFlowImageView.getWidth(), vkFlowImageView.getHeight());
            if (_sized != null ) {
                P= P.apply(_sized);
            }
        }
        // Any model that is not a String skips the suffix checks and loads without the
        // transformation.
        if (model instanceof String) {
            final String urlString = (String)model;
            if (debug) Log.d("vk_flow_image","loadImage name:" + vkFlowImageView.mName + ",path:" + model);
            // Only these three exact endings get the optional WebpBitmapTransformation for
            // VkWebpDrawable results. A path such as a.webp?x=1 does not match and takes the plain
            // path.
            if (StringUtils2.endsWithFlag(urlString,".gif",true)||StringUtils2.endsWithFlag(urlString,".webp",true)||StringUtils2.endsWithFlag(urlString,".gif?format=webp",true)) {
              ((RequestBuilder) P.optionalTransform(VkWebpDrawable.class,new WebpBitmapTransformation())).into(vkFlowImageView);
            } else {
                P.into(vkFlowImageView);
            }
        } else {
            P.into(vkFlowImageView);
        }
    }


    /**
     * Follows drawable.state.frameLoader.callbacks by reflection and empties that list, so the
     * loader holds no registered callbacks. It acts only on a WebpDrawable or GifDrawable.
     * getDeclaredField sees only fields declared by the exact runtime class. If the value found is
     * not an ArrayList, nothing is cleared.
     */
    public final void clearCallbacks() {
        try {
            if (getDrawable() instanceof WebpDrawable || getDrawable() instanceof GifDrawable) {
                Class<? extends Drawable> clazz = getDrawable().getClass();
                if (debug) Log.d("vk_flow_image","clearCallbacks clazz:" + clazz + ",mName:" + mName);
                Field state = clazz.getDeclaredField("state");
                state.setAccessible(true);
                Object stateObj = state.get(getDrawable());
                Field frameLoader = stateObj.getClass().getDeclaredField("frameLoader");
                frameLoader.setAccessible(true);
                Object frameLoaderObj = frameLoader.get(stateObj);
                Field callbacks = frameLoaderObj.getClass().getDeclaredField("callbacks");
                callbacks.setAccessible(true);
                Object callbacksObj = callbacks.get(frameLoaderObj);
                if (debug) Log.d("vk_flow_image","clearCallbacks callbacksObj:" + callbacksObj + ",mName:" + mName);
                ArrayList callbacksList = null;
                if (callbacksObj instanceof ArrayList) {
                    callbacksList = (ArrayList) callbacksObj;
                }
                if (callbacksList != null) {
                    callbacksList.clear();
                }
            }
        } catch (Exception eee) {
            // Any failure, such as a missing field, a null object along the chain or denied
            // access, is logged in debug builds and otherwise ignored.
            if (debug) BufferUtils.logConcat("clearCallbacks error:",eee.getMessage(),"vk_flow_image");
        }
    }

    /**
     * Writes running into the frame loader's private isRunning field, reached the same way as in
     * clearCallbacks. The write happens only when Intrinsics.areEqual reports a difference;
     * reflection failures are swallowed.
     */
    public final void removeWebpMsg(final boolean running) {
        try {
            if (getDrawable() instanceof WebpDrawable || getDrawable() instanceof GifDrawable) {
                Class<? extends Drawable> clazz = getDrawable().getClass();
                if (debug) Log.d("vk_flow_image","removeWebpMsg clazz:" + clazz + ",mName:" + mName);
                Field state = clazz.getDeclaredField("state");
                state.setAccessible(true);
                Object stateObj = state.get(getDrawable());
                Field frameLoader = stateObj.getClass().getDeclaredField("frameLoader");
                frameLoader.setAccessible(true);
                Object frameLoaderObj = frameLoader.get(stateObj);
                Field isRunningFiled = frameLoaderObj.getClass().getDeclaredField("isRunning");
                isRunningFiled.setAccessible(true);
                Object isRunningObj = isRunningFiled.get(frameLoaderObj);
                if (debug) Log.d("vk_flow_image","removeWebpMsg isRunningObj:" + isRunningObj + ",mName:" + mName);
                // areEqual treats a null field value as different, so a null is also overwritten
                // with running.
                if (!Intrinsics.areEqual(isRunningObj, Boolean.valueOf(running))) {
                    isRunningFiled.set(frameLoaderObj, running);
                }
                if (debug) {
                    Object afterObj = isRunningFiled.get(frameLoaderObj);
                    Log.d("vk_flow_image","removeWebpMsg after isRunningFiled:" + afterObj + ",mName:" + mName);
                }
            }
        } catch (Exception eee) {
            if (debug) BufferUtils.logConcat("removeWebpMsg error:",eee.getMessage(),"vk_flow_image");
        }
    }

    /**
     * Pauses animation in a fixed order: empty the frame loader's callbacks, hide the drawable
     * without a restart, then force the loader's isRunning to false. setPauseObserver calls it on
     * ON_PAUSE and ON_DESTROY.
     */
    public final void stop() {
        if (debug) BufferUtils.logConcat("stop mName:",mName,"vk_flow_image");
        final Drawable drawable = getDrawable();
        // webpDrawable is captured only for the debug logs before and after the steps, which show
        // whether isRunning and isVisible changed.
        WebpDrawable webpDrawable = null;
        if (drawable instanceof WebpDrawable) {
            webpDrawable = (WebpDrawable) drawable;
        }
        final Drawable drawable2 = getDrawable();
        if (debug) Log.d("vk_flow_image","toStartOrStop stop 1 mName:" + mName + ",isRunning:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isRunning()) : null) + ",isVisible:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isVisible()) : null));
        clearCallbacks();
        final Drawable drawable3 = getDrawable();
        if (drawable3 != null) {
            // For a VkWebpDrawable, hiding also makes draw skip painting until it is shown again.
            drawable3.setVisible(false, false);
        }
        // Running this last leaves false as the loader's final isRunning value in this sequence.
        removeWebpMsg(false);
        if (debug) Log.d("vk_flow_image","toStartOrStop stop 2 mName:" + mName + ",isRunning:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isRunning()) : null) + ",isVisible:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isVisible()) : null));
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        if (debug) {
            BufferUtils.logConcat("onMeasure name:",mName,"vk_flow_image");
        }
    }

    @Override
    public final void onVisibilityChanged(final View view, final int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (debug) {
            Log.d("vk_flow_image","onVisibilityChanged visibility:" + visibility + ",mName:" + mName) ;
        }
    }

    /**
     * Each call registers another observer on the owner's lifecycle. Only ON_RESUME, ON_PAUSE and
     * ON_DESTROY do anything, and every other event falls through with no effect.
     */
    public final void setPauseObserver(final LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
                // Lifecycle.Event ordinals: 2 = ON_RESUME, 3 = ON_PAUSE, 5 = ON_DESTROY
                final int n = event.ordinal();
                if (n != 2) {
                    if (n != 3) {
                        if (n == 5) {
                            if (debug) {
                                Log.e("vk_flow_image","VKFlow:ON_DESTROY");
                            }
                            stop();
                        }
                    } else {
                        if (debug) {
                            Log.e("vk_flow_image","VKFlow:ON_PAUSE");
                        }
                        stop();
                    }
                } else {
                    if (debug) {
                        Log.e("vk_flow_image","VKFlow:ON_RESUME");
                    }
                    // Resuming mirrors stop. It clears the callbacks, resets the drawable's own
                    // isRunning if the drawable is animating, makes the drawable visible, and then
                    // forces the loader's isRunning to true.
                    if (debug) BufferUtils.logConcat("start mName:",mName,"vk_flow_image");
                    final Drawable drawable = getDrawable();
                    WebpDrawable webpDrawable = null;
                    if (drawable instanceof WebpDrawable) {
                        webpDrawable = (WebpDrawable) drawable;
                    }
                    final Drawable drawable2 = getDrawable();
                    if (debug) Log.d("vk_flow_image","toStartOrStop start 1 mName:" + mName + ",isRunning:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isRunning()) : null) + ",isVisible:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isVisible()) : null));
                    clearCallbacks();
                    try {
                        if (getDrawable() instanceof WebpDrawable || getDrawable() instanceof GifDrawable) {
                            final Class<? extends Drawable> clazz = getDrawable().getClass();
                            if (debug) Log.d("vk_flow_image","checkBefore clazz:" + clazz + ",mName:" + mName);
                            final Drawable drawable3 = getDrawable();
                            WebpDrawable webpDrawable3 = null;
                            if (drawable3 instanceof WebpDrawable) {
                                webpDrawable3 = (WebpDrawable) drawable3;
                            }
                            Drawable drawable5;
                            final Drawable drawable4 = drawable5 = getDrawable();
                            GifDrawable gifDrawable = null;
                            if (drawable4 instanceof GifDrawable) {
                                gifDrawable = (GifDrawable) drawable5;
                            }
                            // The private isRunning field is reset only when the drawable reports
                            // isRunning(). Unlike removeWebpMsg, this writes to the drawable's own
                            // class, not its frame loader, and it happens before setVisible(true,
                            // false).
                            if ((webpDrawable3 != null && webpDrawable3.isRunning()) || (gifDrawable != null && gifDrawable.isRunning())) {
                                final Field declaredField = clazz.getDeclaredField("isRunning");
                                declaredField.setAccessible(true);
                                final Object value = declaredField.get(getDrawable());
                                if (debug) Log.d("vk_flow_image","checkBefore isRunningObj:" + value + ",mName:" + mName);
                                declaredField.set(getDrawable(), false);
                                if (debug) Log.d("vk_flow_image","checkBefore after isRunningObj:" + value + ",mName:" + mName);
                            }
                        }
                    } catch (Exception eee) {
                        if (debug) BufferUtils.logConcat("removeWebpMsg error:",eee.getMessage(),"vk_flow_image");
                    }
                    final Drawable drawable6 = getDrawable();
                    if (drawable6 != null) {
                        // Showing without a restart lets a VkWebpDrawable paint again.
                        drawable6.setVisible(true, false);
                    }
                    // The last step forces the loader's isRunning to true, the counterpart of
                    // stop's final write of false.
                    removeWebpMsg(true);
                    if (debug) Log.d("vk_flow_image","toStartOrStop start 2 mName:" + mName + ",isRunning:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isRunning()) : null) + ",isVisible:" + (webpDrawable != null ? Boolean.valueOf(webpDrawable.isVisible()) : null));
                }
            }
        });
    }
}
