package com.garrilia.story.zennovik.util;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

public final class LayerLists {
   private List<LayerItem> headers;
   private List<LayerItem> bodies;
   private List<LayerItem> footers;
   private List<LayerItem> leftItems;
   private List<LayerItem> rightItems;
   private List<LayerItem> extras;

   public LayerLists(List<LayerItem> headers, List<LayerItem> bodies, List<LayerItem> footers, List<LayerItem> leftItems, List<LayerItem> rightItems, List<LayerItem> extras) {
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

   public final List<LayerItem> getHeaders() {
      return this.headers;
   }

   public final List<LayerItem> getBodies() {
      return this.bodies;
   }

   public final List<LayerItem> getFooters() {
      return this.footers;
   }

   public final List<LayerItem> getLeftItems() {
      return this.leftItems;
   }

   public final List<LayerItem> getRightItems() {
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

   public final List<LayerItem> getExtras() {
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
