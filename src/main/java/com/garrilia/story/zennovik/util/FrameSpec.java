package com.garrilia.story.zennovik.util;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.RatioType;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSpec {
   private float width;
   private int columns;
   private int rows;
   private float startX;
   private float startY;
   private float endX;
   private float endY;
   private RatioType ratio;

   public FrameSpec(float width, int columns, int rows, float startX, float startY, float endX, float endY, RatioType ratio) {
      this.width = width;
      this.columns = columns;
      this.rows = rows;
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.ratio = ratio;
   }

   public final float getWidth() {
      return this.width;
   }

   public final int getColumns() {
      return this.columns;
   }

   public final int getRows() {
      return this.rows;
   }

   public final float getStartX() {
      return this.startX;
   }

   public final float getStartY() {
      return this.startY;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof FrameSpec)) {
         return false;
      } else {
         FrameSpec other = (FrameSpec)obj;
         if (!Intrinsics.areEqual(Float.valueOf(this.width), Float.valueOf(other.width))) {
            return false;
         } else if (this.columns != other.columns) {
            return false;
         } else if (this.rows != other.rows) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.startX), Float.valueOf(other.startX))) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.startY), Float.valueOf(other.startY))) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.endX), Float.valueOf(other.endX))) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.endY), Float.valueOf(other.endY))) {
            return false;
         } else {
            return this.ratio == other.ratio;
         }
      }
   }

   public final float getEndX() {
      return this.endX;
   }

   public final float getEndY() {
      return this.endY;
   }

   public final RatioType getRatio() {
      return this.ratio;
   }

   @Override
   public int hashCode() {
      int partial = ((((((Float.floatToIntBits(this.width) * 31 + this.columns) * 31 + this.rows) * 31 + Float.floatToIntBits(this.startX)) * 31 + Float.floatToIntBits(this.startY)) * 31 + Float.floatToIntBits(this.endX)) * 31 + Float.floatToIntBits(this.endY)) * 31;
      RatioType currentRatio = this.ratio;
      int ratioHash;
      if (currentRatio == null) {
         ratioHash = 0;
      } else {
         ratioHash = currentRatio.hashCode();
      }

      return partial + ratioHash;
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
      return sep1 + this.width + sep2 + this.columns + sep3 + this.rows + sep4 + this.startX + sep5 + this.startY + sep6 + this.endX + sep7 + this.endY + StringDecoder.decode("") + this.ratio + ")";
   }
}
