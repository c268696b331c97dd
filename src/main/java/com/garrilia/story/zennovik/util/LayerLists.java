package com.garrilia.story.zennovik.util;

import renvolix.czw;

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
      czw.e(headers, StringDecoder.decode(""));
      czw.e(bodies, StringDecoder.decode(""));
      czw.e(footers, StringDecoder.decode(""));
      czw.e(leftItems, StringDecoder.decode(""));
      czw.e(rightItems, StringDecoder.decode(""));
      czw.e(extras, StringDecoder.decode(""));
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
         if (!czw.a(this.headers, other.headers)) {
            return false;
         } else if (!czw.a(this.bodies, other.bodies)) {
            return false;
         } else if (!czw.a(this.footers, other.footers)) {
            return false;
         } else if (!czw.a(this.leftItems, other.leftItems)) {
            return false;
         } else if (!czw.a(this.rightItems, other.rightItems)) {
            return false;
         } else {
            return czw.a(this.extras, other.extras);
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
