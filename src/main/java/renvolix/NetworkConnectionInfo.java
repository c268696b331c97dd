/*
 * Immutable pair of a network type and a mobile subtype. Either one may be null. It gets
 * field-wise equality, a hash that agrees with it, and a readable string form.
 */
package renvolix;

/**
 * Information about network type and subtype.
 */
public final class NetworkConnectionInfo extends BaseEmptyMarker {
  public final ConnectionNetworkType networkType;
  public final ConnectionMobileSubtype mobileSubtype;

  public NetworkConnectionInfo(ConnectionNetworkType networkType, ConnectionMobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkConnectionInfo) {
      BaseEmptyMarker that = (BaseEmptyMarker) o;
      // Each field matches when both sides are null or when equals holds. So two instances with
      // null types and equal subtypes are equal.
      return (this.networkType == null
              ? ((NetworkConnectionInfo) that).networkType == null
              : this.networkType.equals(((NetworkConnectionInfo) that).networkType))
          && (this.mobileSubtype == null
              ? ((NetworkConnectionInfo) that).mobileSubtype == null
              : this.mobileSubtype.equals(((NetworkConnectionInfo) that).mobileSubtype));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1. Before folding in each field, it multiplies by 1000003 and then XORs the
    // field's hash, using 0 for a null field. With both fields null, the result is 1 * 1000003 *
    // 1000003 with int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (networkType == null) ? 0 : this.networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType
        + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }
}
