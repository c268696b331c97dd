package com.garrilia.story.zennovik.util;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class StringQuad {
   private final String first;
   private final String second;
   private final String third;
   private final String fourth;

   public StringQuad(String first, String second, String third, String fourth) {
      Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(fourth, StringDecoder.decode(""));
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public final String getFirst() {
      return this.first;
   }

   public final String getSecond() {
      return this.second;
   }

   public final String getThird() {
      return this.third;
   }

   public final String getFourth() {
      return this.fourth;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof StringQuad)) {
         return false;
      } else {
         StringQuad other = (StringQuad)obj;
         if (!Intrinsics.areEqual((Object)this.first, (Object)other.first)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.second, (Object)other.second)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.third, (Object)other.third)) {
            return false;
         } else {
            return Intrinsics.areEqual((Object)this.fourth, (Object)other.fourth);
         }
      }
   }

   @Override
   public int hashCode() {
      return ((this.first.hashCode() * 31 + this.second.hashCode()) * 31 + this.third.hashCode()) * 31 + this.fourth.hashCode();
   }

   @Override
   public String toString() {
      String sep1 = StringDecoder.decode("");
      String sep2 = StringDecoder.decode("");
      String sep3 = StringDecoder.decode("");
      String sep4 = StringDecoder.decode("");
      return sep1 + this.first + sep2 + this.second + sep3 + this.third + sep4 + this.fourth + ")";
   }
}
