/*
 * Reads the title, subtitle and description strings at table slots 4, 6 and 10; a zero offset
 * means the field is absent and yields null.
 */
package renvolix;

public final class StringTable2 extends BufferTable {
  public String getTitle() {
    int o = this.offset(4);
    return o != 0 ? this.readString(o + this.position) : null;
  }

  public String getSubtitle() {
    int o = this.offset(6);
    return o != 0 ? this.readString(o + this.position) : null;
  }

  public static final int FLAG_DEFAULT = 0;
  public static final int FLAG_NONE = 0;

  public String getDescription() {
    int o = this.offset(10);
    return o != 0 ? this.readString(o + this.position) : null;
  }
}
