package renvolix;

public final class SessionDetails2 {

   public final String sessionId;
   public final String firstSessionId;
   public final int sessionIndex;
   public final long sessionStartTimestampUs;

   public SessionDetails2(int sessionIndex, long sessionStartTimestampUs, String sessionId, String firstSessionId) {
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.sessionStartTimestampUs = sessionStartTimestampUs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionDetails2)) {
         return false;
      } else {
         SessionDetails2 details = (SessionDetails2) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, details.sessionId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstSessionId, details.firstSessionId)) {
            return false;
         } else if (this.sessionIndex != details.sessionIndex) {
            return false;
         } else {
            return this.sessionStartTimestampUs == details.sessionStartTimestampUs;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = LogUtils.combine(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
      int combined = (hash + Integer.hashCode(this.sessionIndex)) * 31;
      return Long.hashCode(this.sessionStartTimestampUs) + combined;
   }

   @Override
   public final String toString() {
      return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
   }
}
