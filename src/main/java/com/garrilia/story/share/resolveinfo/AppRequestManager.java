package com.garrilia.story.share.resolveinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder a(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder a(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder a(String path) {
        return loadPath(path);
    }

    public AppRequestBuilder<Drawable> loadModel(Object model) {
        return (AppRequestBuilder<Drawable>) super.a(model);
    }

    public AppRequestBuilder<Drawable> loadPath(String path) {
        return (AppRequestBuilder<Drawable>) super.a(path);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public RequestBuilder h() {
        return asBitmap();
    }

    @Override
    public RequestBuilder i() {
        return asGif();
    }

    @Override
    public RequestBuilder j() {
        return asDrawable();
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.h();
    }

    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.i();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.j();
    }

    @Override
    protected void a(RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
