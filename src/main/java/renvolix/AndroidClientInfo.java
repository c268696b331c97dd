/*
 * Holds one immutable snapshot of Android device and build details as twelve public final fields,
 * each set once by the constructor. Value equality, hashing and the text form are all built from
 * those same twelve fields.
 */
package renvolix;

public final class AndroidClientInfo extends ClientInfo {
  public final Integer sdkVersion;
  public final String model;
  public final String hardware;
  public final String device;
  public final String product;
  public final String osBuild;
  public final String manufacturer;
  public final String fingerprint;
  public final String locale;
  public final String country;
  public final String mccMnc;
  public final String applicationBuild;

  /**
   * The parameter order differs from the field order: sdkVersion comes last here but first in
   * equals, hashCode and toString, so callers must pass it as the final argument.
   */
  public AndroidClientInfo(
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild,
      Integer sdkVersion) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      // Fields are compared with their own equals in the same order that hashCode mixes them, so
      // two objects equal here also produce the same hash.
      return sdkVersion.equals(that.sdkVersion)
          && model.equals(that.model)
          && hardware.equals(that.hardware)
          && device.equals(that.device)
          && product.equals(that.product)
          && osBuild.equals(that.osBuild)
          && manufacturer.equals(that.manufacturer)
          && fingerprint.equals(that.fingerprint)
          && locale.equals(that.locale)
          && country.equals(that.country)
          && mccMnc.equals(that.mccMnc)
          && applicationBuild.equals(that.applicationBuild);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order changes
    // the result and overflow simply wraps. For example, with sdkVersion 30 the first two steps
    // give 1 * 1000003 = 1000003, then 1000003 ^ 30 = 1000029, since an Integer hashes to its own
    // value.
    int h = 1;
    h *= 1000003;
    h ^= sdkVersion.hashCode();
    h *= 1000003;
    h ^= model.hashCode();
    h *= 1000003;
    h ^= hardware.hashCode();
    h *= 1000003;
    h ^= device.hashCode();
    h *= 1000003;
    h ^= product.hashCode();
    h *= 1000003;
    h ^= osBuild.hashCode();
    h *= 1000003;
    h ^= manufacturer.hashCode();
    h *= 1000003;
    h ^= fingerprint.hashCode();
    h *= 1000003;
    h ^= locale.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= mccMnc.hashCode();
    h *= 1000003;
    h ^= applicationBuild.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // String concatenation calls no method on a null field and prints it as null.
    return "AndroidClientInfo{"
        + "sdkVersion="
        + sdkVersion
        + ", "
        + "model="
        + model
        + ", "
        + "hardware="
        + hardware
        + ", "
        + "device="
        + device
        + ", "
        + "product="
        + product
        + ", "
        + "osBuild="
        + osBuild
        + ", "
        + "manufacturer="
        + manufacturer
        + ", "
        + "fingerprint="
        + fingerprint
        + ", "
        + "locale="
        + locale
        + ", "
        + "country="
        + country
        + ", "
        + "mccMnc="
        + mccMnc
        + ", "
        + "applicationBuild="
        + applicationBuild
        + "}";
  }
}
