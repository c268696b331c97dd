package com.mopub.mobileads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTImage;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.PangleAdNative;

import org.common.app.AppContext;

import java.util.List;

/**
 * 只是一个代理类
 */

public class MoPubPangleNative extends com.mopub.nativeads.PangleAdNative {
   protected com.mopub.nativeads.PangleAdNative.PangleNativeAd pangleAd;

   public MoPubPangleNative(NativeAd nativeAd) {
      this.pangleAd = (com.mopub.nativeads.PangleAdNative.PangleNativeAd) nativeAd.getBaseNativeAd();
   }

   public String getTitle() {
      return this.pangleAd.getTitle();
   }

   public String getText() {
      return this.pangleAd.getDescriptionText();
   }

   public String getIconUrl() {
      TTImage tid = this.pangleAd.getIcon();
      if (tid != null) {
         return tid.getImageUrl();
      }
      return null;
   }

   public int getImageMode() {
      return this.pangleAd.getImageMode();
   }

   public String getImageUrl() {
      // only image modes 3 and 33 provide a usable main image
      if (pangleAd.getImageMode() == 3
              || pangleAd.getImageMode() == 33) {
         List<TTImage> imageList = pangleAd.getImageList();
         if (imageList != null && !imageList.isEmpty()) {
            TTImage tid = imageList.get(0);
            if (tid != null && tid.isValid()) {
               return tid.getImageUrl();
            }
         }
      }

      return null;
   }

   public String getCallToAction() {
      return this.pangleAd.getCallToAction();
   }

   public View getAdView() {
      return this.pangleAd.getAdView();
   }

   public View getAdLogoView() {
      Bitmap bitmap = this.pangleAd.getAdLogo();
      if (bitmap == null) {
         return null;
      }
      ImageView logoIv = new ImageView(AppContext.getContext());
      logoIv.setImageBitmap(bitmap);
      logoIv.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MoPubPangleNative.this.pangleAd.showPrivacyActivity();
         }
      });
      return logoIv;
   }

}
