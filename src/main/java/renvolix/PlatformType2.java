/*
 * Protobuf enum of client operating systems with wire numbers 0 to 3, where UNKNOWN_OS is 0.
 */
package renvolix;

import com.google.protobuf.Internal;

public enum PlatformType2 implements Internal.EnumLite {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int value;

  PlatformType2(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
