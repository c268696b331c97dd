package com.iab.omid.library.applovin.util;

import android.text.TextUtils;

import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.adsession.AdSessionImpl;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.garrilia.story.android.StringDecoder;

public class Validator {
   public static void checkActive() {
      if(!Omid.isActive()) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   private static void checkFinished(AdSessionImpl session) {
      if(!session.isFinished()) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void checkMaxLength(String value, int maxLength, String message) {
      if(value.length() > maxLength) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void checkNotEmpty(String value, String message) {
      if(TextUtils.isEmpty(value)) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void checkNotFinished(AdSessionImpl session) {
      if(session.isFinished()) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void checkNotNull(Object value, String message) {
      if(value == null) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void checkNotStarted(AdSessionImpl session) {
      if(session.isStarted()) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void checkCanStart(AdSessionImpl session) {
      checkNotFinished(session);
      checkNotStarted(session);
   }

   public static void checkPublisherEmpty(AdSessionImpl session) {
      if(session.getAdSessionStatePublisher().getEvent() != null) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void checkPublisherUnset(AdSessionImpl session) {
      if(session.getAdSessionStatePublisher().getState() != null) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void checkReady(AdSessionImpl session) {
      if(!session.isReady()) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void checkStarted(AdSessionImpl session) {
      if(!session.isRunning()) {
         throw new IllegalStateException( StringDecoder.decode(""));
      }
   }

   public static void validateCreative(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
      if(owner == Owner.NONE) {
         throw new IllegalArgumentException( StringDecoder.decode(""));
      } else if(creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
         throw new IllegalArgumentException( StringDecoder.decode(""));
      } else if(impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
         throw new IllegalArgumentException( StringDecoder.decode(""));
      }
   }
}
