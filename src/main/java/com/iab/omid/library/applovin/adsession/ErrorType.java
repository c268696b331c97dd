package com.iab.omid.library.applovin.adsession;

/**
 * The kind of error that an ad session reports to the measurement script, which receives it as its
 * lower-case name.
 */
public enum ErrorType {
   VIDEO("video");

   private final String name;

   ErrorType(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
