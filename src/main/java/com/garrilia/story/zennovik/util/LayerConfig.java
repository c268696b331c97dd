package com.garrilia.story.zennovik.util;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class LayerConfig {
   private final String label;
   private final String path;
   private final String tag;
   private final StringQuad left;
   private final StringQuad top;
   private final StringQuad right;
   private final StringQuad bottom;
   private float scaleX;
   private float scaleY;

   public LayerConfig(String label, String path, String tag, StringQuad left, StringQuad top, StringQuad right, StringQuad bottom, float scaleX, float scaleY) {
      Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(left, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(top, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(right, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(bottom, StringDecoder.decode(""));
      this.label = label;
      this.path = path;
      this.tag = tag;
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getTag() {
      return this.tag;
   }

   public final StringQuad getLeft() {
      return this.left;
   }

   public final StringQuad getTop() {
      return this.top;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj instanceof LayerConfig) {
         LayerConfig other = (LayerConfig)obj;
         if (!Intrinsics.areEqual((Object)this.label, (Object)other.label)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.path, (Object)other.path)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.tag, (Object)other.tag)) {
            return false;
         } else if (!Intrinsics.areEqual(this.left, other.left)) {
            return false;
         } else if (!Intrinsics.areEqual(this.top, other.top)) {
            return false;
         } else if (!Intrinsics.areEqual(this.right, other.right)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bottom, other.bottom)) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.scaleX), Float.valueOf(other.scaleX))) {
            return false;
         } else {
            return Intrinsics.areEqual(Float.valueOf(this.scaleY), Float.valueOf(other.scaleY));
         }
      } else {
         return false;
      }
   }

   public final StringQuad getRight() {
      return this.right;
   }

   public final StringQuad getBottom() {
      return this.bottom;
   }

   public final float getScaleX() {
      return this.scaleX;
   }

   @Override
   public int hashCode() {
      return (((((((this.label.hashCode() * 31 + this.path.hashCode()) * 31 + this.tag.hashCode()) * 31 + this.left.hashCode()) * 31 + this.top.hashCode()) * 31 + this.right.hashCode()) * 31 + this.bottom.hashCode()) * 31 + Float.floatToIntBits(this.scaleX)) * 31 + Float.floatToIntBits(this.scaleY);
   }

   public final float getScaleY() {
      return this.scaleY;
   }

   @Override
   public String toString() {
      String sep1 = StringDecoder.decode("");
      String sep2 = StringDecoder.decode("");
      String sep3 = StringDecoder.decode("");
      String sep4 = StringDecoder.decode("");
      String sep5 = StringDecoder.decode("");
      String sep6 = StringDecoder.decode("");
      String sep7 = StringDecoder.decode("");
      String sep8 = StringDecoder.decode("");
      String sep9 = StringDecoder.decode("");
      return sep1 + this.label + sep2 + this.path + sep3 + this.tag + sep4 + this.left + sep5 + this.top + sep6 + this.right + sep7 + this.bottom + sep8 + this.scaleX + sep9 + this.scaleY + ")";
   }
}
