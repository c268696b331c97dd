package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import renvolix.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable{

    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("CheckResult")
    public AppRequestBuilder<TranscodeType> dontTransition() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.g();
    }

    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.h();
    }

    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.i();
    }

    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.j();
    }

    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.k();
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> copy() {
        return (AppRequestBuilder<TranscodeType>) super.a();
    }

    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    public AppRequestBuilder<TranscodeType> loadUri(Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.a(uri);
    }

    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    public AppRequestBuilder<TranscodeType> signatureKey(Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.a(signature);
    }

    public <Y> AppRequestBuilder<TranscodeType> setOption(Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    public AppRequestBuilder<TranscodeType> bitmapTransform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    public AppRequestBuilder<TranscodeType> decodeFormat(DecodeFormat decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.a(decodeFormat);
    }

    public AppRequestBuilder<TranscodeType> transformation(DownsampleStrategy transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    public AppRequestBuilder<TranscodeType> resourceClass(Class<?> clazz) {
        return (AppRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @SuppressWarnings("unchecked")
    public <Y> AppRequestBuilder<TranscodeType> setTransformation(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceClass, transformation);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> loadAny(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String path) {
        return (AppRequestBuilder<TranscodeType>) super.a(path);
    }

    public AppRequestBuilder<TranscodeType> placeholderId(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    public AppRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.b(width, height);
    }

    public AppRequestBuilder<TranscodeType> placeholderDrawable(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.a(drawable);
    }

    public AppRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> thumbnail(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.a(listener);
    }

    public AppRequestBuilder<TranscodeType> skipMemory(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.a(skip);
    }

    public AppRequestBuilder<TranscodeType> fallbackId(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    public AppRequestBuilder<TranscodeType> fallbackDrawable(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.b(drawable);
    }

    public AppRequestBuilder<TranscodeType> thumbnailBuilder(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.b(listener);
    }

    public AppRequestBuilder<TranscodeType> fallbackFlag(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.b(flag);
    }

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
