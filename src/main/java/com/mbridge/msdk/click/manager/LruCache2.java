package com.mbridge.msdk.click.manager;

import com.mbridge.msdk.foundation.same.cache.KeyValueCache;
import com.garrilia.story.android.StringDecoder;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 implements KeyValueCache {
   private final LinkedHashMap<String, ClickCampaign> entries;
   private final int maxSize;
   private int size;

   public LruCache2(int limit) {
      if (limit <= 0) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else {
         this.maxSize = limit;
         this.entries = new LinkedHashMap<>(0, 0.75F, true);
      }
   }

   // Removes the least recently used entries until at most limit remain
   private void trimToSize(int limit) {
      while(true) {
         synchronized(this) {
            if (this.size < 0 || this.entries.isEmpty() && this.size != 0) {
               throw new IllegalStateException(this.getClass().getName() + StringDecoder.decode(""));
            }

            if (this.size > limit && !this.entries.isEmpty()) {
               Map.Entry<String, ClickCampaign> eldest = this.entries.entrySet().iterator().next();
               if (eldest != null) {
                  String key = eldest.getKey();
                  ClickCampaign value = eldest.getValue();
                  try {
                     this.entries.remove(key);
                     --this.size;
                  } catch (Throwable ignored) {
                  }
                  continue;
               }
            }

            return;
         }
      }
   }

   public final ClickCampaign get(String key) {
      if (key == null) {
         throw new NullPointerException(StringDecoder.decode(""));
      } else {
         synchronized(this) {
            ClickCampaign value = this.entries.get(key);
            if (value != null) {
               return value;
            } else {
               return null;
            }
         }
      }
   }

   @Override
   public final Collection<String> keys() {
      synchronized(this) {
         return new HashSet<>(this.entries.keySet());
      }
   }

   @Override
   public final void removeEntry(Object key) {
      this.remove((String)key);
   }

   @Override
   public final boolean putEntry(Object key, Object value) {
      return this.put((String)key, (ClickCampaign)value);
   }

   public final boolean put(String key, ClickCampaign value) {
      if (key != null && value != null) {
         synchronized(this) {
            ++this.size;
            if (this.entries.put(key, value) != null) {
               --this.size;
            }
         }

         this.trimToSize(this.maxSize);
         return true;
      } else {
         throw new NullPointerException(StringDecoder.decode(""));
      }
   }

   @Override
   public final Object getEntry(Object key) {
      return this.get((String)key);
   }

   @Override
   public final void evictAll() {
      this.trimToSize(-1);
   }

   public final void remove(String key) {
      if (key == null) {
         throw new NullPointerException(StringDecoder.decode(""));
      } else {
         synchronized(this) {
            if (this.entries.remove(key) != null) {
               --this.size;
            }
         }
      }
   }

   @Override
   public final synchronized String toString() {
      return String.format(StringDecoder.decode(""), this.maxSize);
   }
}
