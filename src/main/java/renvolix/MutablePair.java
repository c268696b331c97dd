package renvolix;

import androidx.core.util.Pair;

import com.garrilia.story.android.StringDecoder;

public class MutablePair<T> {
  T first;
  T second;

  private static boolean equalsNullable(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  public void set(T f, T s) {
    first = f;
    second = s;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair)) {
      return false;
    }
    Pair p = (Pair) o;
    return equalsNullable(p.first, first)
        && equalsNullable(p.second, second);
  }

  @Override
  public int hashCode() {
    int firstHash = first == null ? 0 : first.hashCode();
    int secondHash = second == null ? 0 : second.hashCode();
    return firstHash ^ secondHash;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("") + first + " " + second + StringDecoder.decode("");
  }
}
