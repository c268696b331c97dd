/*
 * Value key built from a ForwardingHandle, an ExoPlayer LoadControl and an optional cache. Its
 * equals and hashCode cover those fields, so equal keys match in hash-based lookups.
 */
package renvolix;

import android.content.Context;

import androidx.core.util.ObjectsCompat;

public final class ConfigKey {
    public final EmptyAdCallback scheduler;
    public final ForwardingHandle config;
    public final com.google.android.exoplayer2.upstream.cache.Cache listener;
    /** The players' load control (ExoPlayer's DefaultLoadControl), which the key's creator uses. */
    public final com.google.android.exoplayer2.LoadControl store;

   public ConfigKey(Context context, ForwardingHandle config, com.google.android.exoplayer2.LoadControl store, com.google.android.exoplayer2.upstream.cache.Cache callback) {

      if (context != null) {
         context.getApplicationContext();
      }

      this.config = config;
      this.store = store;
      // Each key takes its scheduler from SharedInstances.EMPTY_AD_CALLBACK rather than from a
      // parameter.
      this.scheduler = SharedInstances.EMPTY_AD_CALLBACK;

      this.listener = callback;
   }

   public boolean equals(Object obj) {

      if (this == obj) {
         return true;
      } else if (obj != null) {
         Class otherClass = obj.getClass();

         if (ConfigKey.class == otherClass) {
            ConfigKey other = (ConfigKey) obj;
            // config and store are dereferenced directly, so they must be non-null. Only the cache
            // is compared null-tolerantly.
            if (this.config.equals(other.config) && this.store.equals(other.store) && this.scheduler.equals(other.scheduler) && ObjectsCompat.equals(null, null) && ObjectsCompat.equals(this.listener, other.listener) && ObjectsCompat.equals(null, null)) {

               return true;
            } else {

               return false;
            }
         }

         return false;
      } else {

         return false;
      }
   }

   public int hashCode() {

      int configHash = this.config.hashCode() * 31;
      // A 31-multiplier chain in the same field order as equals. It adds 0 for the slots equals
      // compares as null and for a null cache, so equal keys hash equally.
      return ((((configHash + this.store.hashCode()) * 31 + this.scheduler.hashCode()) * 31 + 0) * 31 + (this.listener != null ? this.listener.hashCode() : 0)) * 31 + 0;
   }
}
