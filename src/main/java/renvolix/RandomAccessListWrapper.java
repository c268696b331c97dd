package renvolix;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListWrapper
  extends NestedWrappedList
  implements RandomAccess
{
  public RandomAccessListWrapper(MapNode owner, Object key, List delegate, NestedWrappedList ancestor)
  {
    super(owner, key, delegate, ancestor);
  }
}
