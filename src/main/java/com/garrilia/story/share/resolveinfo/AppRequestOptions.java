package com.garrilia.story.share.resolveinfo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import renvolix.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable{

    @SuppressWarnings("CheckResult")
    public AppRequestOptions dontTransition() {
        return (AppRequestOptions) super.f();
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    public AppRequestOptions placeholderId(int resourceId) {
        return (AppRequestOptions) super.a(resourceId);
    }

    public AppRequestOptions placeholderDrawable(Drawable drawable) {
        return (AppRequestOptions) super.a(drawable);
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @SuppressWarnings("CheckResult")
    public <Y> AppRequestOptions setOption(Option<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions transformation(DownsampleStrategy transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    public <Y> AppRequestOptions setTransformation(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (AppRequestOptions) super.a(resourceClass, transformation);
    }

    public AppRequestOptions fallbackId(int resourceId) {
        return (AppRequestOptions) super.b(resourceId);
    }

    public AppRequestOptions fallbackDrawable(Drawable drawable) {
        return (AppRequestOptions) super.b(drawable);
    }

    public AppRequestOptions fallbackFlag(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    public AppRequestOptions overrideSize(int width, int height) {
        return (AppRequestOptions) super.b(width, height);
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions signatureKey(Key signature) {
        return (AppRequestOptions) super.a(signature);
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions skipMemory(boolean isSkipMemory) {
        return (AppRequestOptions) super.a(isSkipMemory);
    }

    public AppRequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    public AppRequestOptions decodeFormat(DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.a(decodeFormat);
    }

    public AppRequestOptions resourceClass(Class<?> clazz) {
        return (AppRequestOptions) super.a(clazz);
    }

    public AppRequestOptions copy() {
        return (AppRequestOptions) super.c();
    }

    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.g();
    }

    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.h();
    }

    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.i();
    }

    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.j();
    }

    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.k();
    }

    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.l();
    }

    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.m();
    }

    @SuppressWarnings("CheckResult")
    public AppRequestOptions applyOptions(BaseRequestOptions<?> toApply) {
        return (AppRequestOptions) super.b(toApply);
    }

    @Override
    public RequestOptions a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions a(int resourceId) {
        return placeholderId(resourceId);
    }

    @Override
    public RequestOptions a(Drawable drawable) {
        return placeholderDrawable(drawable);
    }

    @Override
    public RequestOptions a(Priority priority) {
        return priority(priority);
    }

    @Override
    public RequestOptions a(DecodeFormat decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public RequestOptions a(Key signature) {
        return signatureKey(signature);
    }

    @Override
    public RequestOptions a(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public RequestOptions a(Transformation transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public RequestOptions a(DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions a(DownsampleStrategy strategy) {
        return transformation(strategy);
    }

    @Override
    public RequestOptions a(Class clazz) {
        return resourceClass(clazz);
    }

    @Override
    public RequestOptions a(Class resourceClass, Transformation transformation) {
        return setTransformation(resourceClass, transformation);
    }

    @Override
    public RequestOptions a(boolean isSkipMemory) {
        return skipMemory(isSkipMemory);
    }

    @Override
    public RequestOptions b(int resourceId) {
        return fallbackId(resourceId);
    }

    @Override
    public RequestOptions b(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public RequestOptions b(Drawable drawable) {
        return fallbackDrawable(drawable);
    }

    @Override
    public RequestOptions b(BaseRequestOptions toApply) {
        return applyOptions(toApply);
    }

    @Override
    public RequestOptions b(boolean flag) {
        return fallbackFlag(flag);
    }

    @Override
    public RequestOptions c() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public RequestOptions f() {
        return dontTransition();
    }

    @Override
    public RequestOptions g() {
        return centerCrop();
    }

    @Override
    public RequestOptions h() {
        return centerInside();
    }

    @Override
    public RequestOptions i() {
        return fitCenter();
    }

    @Override
    public RequestOptions j() {
        return circleCrop();
    }

    @Override
    public RequestOptions k() {
        return optionalCenterCrop();
    }

    @Override
    public RequestOptions l() {
        return optionalCenterInside();
    }

    @Override
    public RequestOptions m() {
        return optionalFitCenter();
    }

}
