/*
 * Immutable pair of library name and version, compared by value: equals and hashCode both use the
 * two fields. A null version is rejected in the constructor, and toString passes the version and a
 * closing brace to StringFormatUtils.prependAppend along with the partly built text.
 */
package renvolix;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      if (version != null) {
         this.version = version;
      } else {
         ThrowHelper.throwNullPointer("Null version");
         // throw null raises NullPointerException if the helper returns, and lets the compiler
         // treat version as assigned on every path.
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)other;
            if (this.libraryName.equals(that.libraryName) && this.version.equals(that.version)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("LibraryVersion{libraryName=")).append(this.libraryName).append(", version=");
      return StringFormatUtils.prependAppend(this.version, "}", builder);
   }
}
