package renvolix;

import android.net.Uri;

import java.util.Arrays;

public final class f5 {
   public static final f5 c = new f5(new e5[0]);
   public static final e5 d;
   public final int a;
   public final e5[] b;

   static {
      int[] counts = new int[0];
      Uri[] uris = new Uri[0];
      long[] durations = new long[0];
      int length = counts.length;
      counts = Arrays.copyOf(counts, Math.max(length, 0));
      Arrays.fill(counts, 0, length, 0);
      length = durations.length;
      durations = Arrays.copyOf(durations, Math.max(length, 0));
      Arrays.fill(durations, 0, length, -9223372036854775807L);
      uris = Arrays.copyOf(uris, 0);
      d = new e5(0, counts, uris, durations);
   }

   public f5(e5[] groups) {
      this.a = groups.length;
      this.b = groups;
   }

   public final e5 a(int index) {
      e5 group;
      if (index < 0) {
         group = d;
      } else {
         group = this.b[index];
      }

      return group;
   }

   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (f5.class == otherClass) {
               f5 state = (f5)other;
               if (this.a != state.a || !Arrays.equals(this.b, state.b)) {
                  equal = false;
               }

               return equal;
            }
         }

         equal = false;
      }

      return equal;
   }

   public final int hashCode() {
      int resumePosition = (int)0L;
      int duration = (int)-9223372036854775807L;
      return Arrays.hashCode(this.b) + ((this.a * 961 + resumePosition) * 31 + duration) * 961;
   }

   public final String toString() {
      return "AdPlaybackState(adsId=" + null + ", adResumePositionUs=" + 0L + ", adGroups=[" + "])";
   }
}
