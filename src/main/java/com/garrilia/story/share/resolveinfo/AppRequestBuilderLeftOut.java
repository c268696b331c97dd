// AppRequestBuilder's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AppRequestBuilder.java, with the lines that enclose them; the fields and constructors that
// they read are AppRequestBuilder's, which keeps its other roles. Left out of the build.
package com.garrilia.story.share.resolveinfo;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import renvolix.BaseRequestOptions;
import renvolix.DiskCacheStrategy;
import renvolix.DownsampleStrategy;
import renvolix.RequestListener;

public class AppRequestBuilderLeftOut<TranscodeType> extends RequestBuilder implements Cloneable{
    @Override
    public RequestBuilder a() {
        return copy();
    }

    @Override
    public RequestBuilder a(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public RequestBuilder a(BaseRequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    public RequestBuilder a(RequestListener listener) {
        return thumbnail(listener);
    }

    @Override
    public RequestBuilder a(Object model) {
        return loadAny(model);
    }

    @Override
    public RequestBuilder a(String path) {
        return loadString(path);
    }

    @Override
    public BaseRequestOptions a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public BaseRequestOptions a(int resourceId) {
        return placeholderId(resourceId);
    }

    @Override
    public BaseRequestOptions a(Drawable drawable) {
        return placeholderDrawable(drawable);
    }

    @Override
    public BaseRequestOptions a(Priority priority) {
        return priority(priority);
    }

    @Override
    public BaseRequestOptions a(DecodeFormat decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public BaseRequestOptions a(Key signature) {
        return signatureKey(signature);
    }

    @Override
    public BaseRequestOptions a(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public BaseRequestOptions a(Transformation transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public BaseRequestOptions a(DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions a(DownsampleStrategy strategy) {
        return transformation(strategy);
    }

    @Override
    public BaseRequestOptions a(Class clazz) {
        return resourceClass(clazz);
    }

    @Override
    public BaseRequestOptions a(Class resourceClass, Transformation transformation) {
        return setTransformation(resourceClass, transformation);
    }

    @Override
    public BaseRequestOptions a(boolean skip) {
        return skipMemory(skip);
    }

    @Override
    public RequestBuilder b(RequestListener listener) {
        return thumbnailBuilder(listener);
    }

    @Override
    public BaseRequestOptions b(int resourceId) {
        return fallbackId(resourceId);
    }

    @Override
    public BaseRequestOptions b(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public BaseRequestOptions b(Drawable drawable) {
        return fallbackDrawable(drawable);
    }

    @Override
    public BaseRequestOptions b(BaseRequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    public BaseRequestOptions b(boolean flag) {
        return fallbackFlag(flag);
    }

    @Override
    public BaseRequestOptions c() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public BaseRequestOptions f() {
        return dontTransition();
    }

    @Override
    public BaseRequestOptions g() {
        return centerCrop();
    }

    @Override
    public BaseRequestOptions h() {
        return centerInside();
    }

    @Override
    public BaseRequestOptions i() {
        return fitCenter();
    }

    @Override
    public BaseRequestOptions j() {
        return circleCrop();
    }

    @Override
    public BaseRequestOptions k() {
        return optionalCenterCrop();
    }
}
