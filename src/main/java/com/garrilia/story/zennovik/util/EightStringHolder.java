package com.garrilia.story.zennovik.util;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class EightStringHolder {
   private final String part1;
   private final String part2;
   private final String part3;
   private final String part4;
   private final String part5;
   private final String part6;
   private final String part7;
   private final String part8;

   public EightStringHolder(String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8) {
      Intrinsics.checkNotNullParameter(part1, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part2, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part3, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part4, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part5, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part6, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part7, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(part8, StringDecoder.decode(""));
      this.part1 = part1;
      this.part2 = part2;
      this.part3 = part3;
      this.part4 = part4;
      this.part5 = part5;
      this.part6 = part6;
      this.part7 = part7;
      this.part8 = part8;
   }

   public final String getPart1() {
      return this.part1;
   }

   public final String getPart2() {
      return this.part2;
   }

   public final String getPart3() {
      return this.part3;
   }

   public final String getPart4() {
      return this.part4;
   }

   public final String getPart5() {
      return this.part5;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof EightStringHolder)) {
         return false;
      } else {
         EightStringHolder other = (EightStringHolder)obj;
         if (!Intrinsics.areEqual((Object)this.part1, (Object)other.part1)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.part2, (Object)other.part2)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.part3, (Object)other.part3)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.part4, (Object)other.part4)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.part5, (Object)other.part5)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.part6, (Object)other.part6)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.part7, (Object)other.part7)) {
            return false;
         } else {
            return Intrinsics.areEqual((Object)this.part8, (Object)other.part8);
         }
      }
   }

   public final String getPart6() {
      return this.part6;
   }

   public final String getPart7() {
      return this.part7;
   }

   public final String getPart8() {
      return this.part8;
   }

   @Override
   public int hashCode() {
      return ((((((this.part1.hashCode() * 31 + this.part2.hashCode()) * 31 + this.part3.hashCode()) * 31 + this.part4.hashCode()) * 31 + this.part5.hashCode()) * 31 + this.part6.hashCode()) * 31 + this.part7.hashCode()) * 31 + this.part8.hashCode();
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
      return sep1 + this.part1 + sep2 + this.part2 + sep3 + this.part3 + sep4 + this.part4 + sep5 + this.part5 + sep6 + this.part6 + sep7 + this.part7 + sep8 + this.part8 + ")";
   }
}
