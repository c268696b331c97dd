package renvolix;

import java.util.Arrays;

public final class ResourceKey2 {

  public final String source;
  public final String label;
  public final int width;
  public final int height;

  public ResourceKey2(String source, String label, int width, int height) {

    this.source = source;
    this.label = label;
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object o) {
    if (this==o) {
      return true;
    } else if (!(o instanceof ResourceKey2)) {
      return false;
    } else {
      ResourceKey2 renderResult = (ResourceKey2) o;
      return this.width== renderResult.width && this.height== renderResult.height && FeatureManager.equalsSafe(this.source,renderResult.source)&& FeatureManager.equalsSafe(this.label, renderResult.label);
    }
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {source, label, width, height});
  }
}
