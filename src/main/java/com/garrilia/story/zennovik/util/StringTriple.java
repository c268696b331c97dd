package com.garrilia.story.zennovik.util;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class StringTriple {
   private final String first;
   private final String second;
   private final String third;

   public StringTriple(String first, String second, String third) {
      super();
      Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
      this.first = first;
      this.second = second;
      this.third = third;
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

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringTriple)) {
         return false;
      } else {
         StringTriple triple = (StringTriple)other;
         if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
         } else if (!Intrinsics.areEqual(this.second, triple.second)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.third, triple.third);
         }
      }
   }

   public int hashCode() {
      return (((this.first.hashCode() * 31) + this.second.hashCode()) * 31) + this.third.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(""));
      builder.append(this.first);
      builder.append(StringDecoder.decode(""));
      builder.append(this.second);
      builder.append(StringDecoder.decode(""));
      builder.append(this.third);
      builder.append(StringDecoder.decode(""));
      return builder.toString();
   }
}
