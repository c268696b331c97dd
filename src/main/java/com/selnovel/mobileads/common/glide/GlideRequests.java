package com.selnovel.mobileads.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
* Request manager that creates {@link GlideRequest}s and keeps its options as {@link GlideOptions}.
* 
* @see #addDefaultRequestListener(RequestListener)
* @see #applyDefaultRequestOptions(RequestOptions)
* @see #setDefaultRequestOptions(RequestOptions)
* @see #setRequestOptions(RequestOptions)
* @see GlideOptions
*/
public class GlideRequests extends RequestManager {

   public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   /**
    * @see RequestManager#addDefaultRequestListener(RequestListener)
    */
   @Override
   public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
      return (GlideRequests) super.addDefaultRequestListener(requestListener);
   }

   /**
    * @see RequestManager#applyDefaultRequestOptions(RequestOptions)
    */
   @Override
   public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
      return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
   }

   @Override
   public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
      return new GlideRequest<>(glide, this, resourceClass, context);
   }

   /**
    * @see RequestManager#asBitmap()
    */
   @Override
   public GlideRequest<Bitmap> asBitmap() {
      return (GlideRequest<Bitmap>) super.asBitmap();
   }

   /**
    * @see RequestManager#asDrawable()
    */
   @Override
   public GlideRequest<Drawable> asDrawable() {
      return (GlideRequest<Drawable>) super.asDrawable();
   }

   /**
    * @see RequestManager#asFile()
    */
   @Override
   public GlideRequest<File> asFile() {
      return (GlideRequest<File>) super.asFile();
   }

   /**
    * @see RequestManager#asGif()
    */
   @Override
   public GlideRequest<GifDrawable> asGif() {
      return (GlideRequest<GifDrawable>) super.asGif();
   }

   /**
    * @see RequestManager#download(Object)
    */
   @Override
   public GlideRequest<File> download(Object model) {
      return (GlideRequest<File>) super.download(model);
   }

   /**
    * @see RequestManager#downloadOnly()
    */
   @Override
   public GlideRequest<File> downloadOnly() {
      return (GlideRequest<File>) super.downloadOnly();
   }

   /**
    * @see RequestManager#load(Bitmap)
    */
   @Override
   public GlideRequest<Drawable> load(Bitmap bitmap) {
      return (GlideRequest<Drawable>) super.load(bitmap);
   }

   /**
    * @see RequestManager#load(Drawable)
    */
   @Override
   public GlideRequest<Drawable> load(Drawable drawable) {
      return (GlideRequest<Drawable>) super.load(drawable);
   }

   /**
    * @see RequestManager#load(Uri)
    */
   @Override
   public GlideRequest<Drawable> load(Uri uri) {
      return (GlideRequest<Drawable>) super.load(uri);
   }

   /**
    * @see RequestManager#load(File)
    */
   @Override
   public GlideRequest<Drawable> load(File file) {
      return (GlideRequest<Drawable>) super.load(file);
   }

   /**
    * @see RequestManager#load(Integer)
    */
   @Override
   public GlideRequest<Drawable> load(Integer resourceId) {
      return (GlideRequest<Drawable>) super.load(resourceId);
   }

   /**
    * @see RequestManager#load(Object)
    */
   @Override
   public GlideRequest<Drawable> load(Object model) {
      return (GlideRequest<Drawable>) super.load(model);
   }

   /**
    * @see RequestManager#load(String)
    */
   @Override
   public GlideRequest<Drawable> load(String string) {
      return (GlideRequest<Drawable>) super.load(string);
   }

   /**
    * @see RequestManager#load(URL)
    */
   @Override
   @Deprecated
   public GlideRequest<Drawable> load(URL url) {
      return (GlideRequest<Drawable>) super.load(url);
   }

   /**
    * @see RequestManager#load(byte[])
    */
   @Override
   public GlideRequest<Drawable> load(byte[] model) {
      return (GlideRequest<Drawable>) super.load(model);
   }

   /**
    * @see RequestManager#setDefaultRequestOptions(RequestOptions)
    */
   @Override
   public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
      return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
   }
   
   @Override
   public void setRequestOptions(RequestOptions toSet) {
      if(toSet instanceof GlideOptions) {
         super.setRequestOptions(toSet);
      } else {
         super.setRequestOptions(new GlideOptions().apply(toSet));
      }
   }
}
