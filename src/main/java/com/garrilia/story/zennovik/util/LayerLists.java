package com.garrilia.story.zennovik.util;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

public final class LayerLists {
   private List<KeyFrameData> headers;
   private List<KeyFrameData> bodies;
   private List<KeyFrameData> footers;
   private List<KeyFrameData> leftItems;
   private List<KeyFrameData> rightItems;
   private List<KeyFrameData> extras;

   public LayerLists(List<KeyFrameData> headers, List<KeyFrameData> bodies, List<KeyFrameData> footers, List<KeyFrameData> leftItems, List<KeyFrameData> rightItems, List<KeyFrameData> extras) {
      Intrinsics.checkNotNullParameter(headers, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(bodies, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(footers, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(leftItems, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(rightItems, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(extras, StringDecoder.decode(""));
      this.headers = headers;
      this.bodies = bodies;
      this.footers = footers;
      this.leftItems = leftItems;
      this.rightItems = rightItems;
      this.extras = extras;
   }

   public final List<KeyFrameData> getHeaders() {
      return this.headers;
   }

   public final List<KeyFrameData> getBodies() {
      return this.bodies;
   }

   public final List<KeyFrameData> getFooters() {
      return this.footers;
   }

   public final List<KeyFrameData> getLeftItems() {
      return this.leftItems;
   }

   public final List<KeyFrameData> getRightItems() {
      return this.rightItems;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof LayerLists)) {
         return false;
      } else {
         LayerLists other = (LayerLists)obj;
         if (!Intrinsics.areEqual(this.headers, other.headers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bodies, other.bodies)) {
            return false;
         } else if (!Intrinsics.areEqual(this.footers, other.footers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftItems, other.leftItems)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightItems, other.rightItems)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extras, other.extras);
         }
      }
   }

   public final List<KeyFrameData> getExtras() {
      return this.extras;
   }

   @Override
   public int hashCode() {
      return ((((this.headers.hashCode() * 31 + this.bodies.hashCode()) * 31 + this.footers.hashCode()) * 31 + this.leftItems.hashCode()) * 31 + this.rightItems.hashCode()) * 31 + this.extras.hashCode();
   }

   @Override
   public String toString() {
      String sep1 = StringDecoder.decode("");
      String sep2 = StringDecoder.decode("");
      String sep3 = StringDecoder.decode("");
      String sep4 = StringDecoder.decode("");
      String sep5 = StringDecoder.decode("");
      return sep1 + this.headers + sep2 + this.bodies + sep3 + this.footers + sep4 + this.leftItems + sep5 + this.rightItems + StringDecoder.decode("") + this.extras + ")";
   }
}
