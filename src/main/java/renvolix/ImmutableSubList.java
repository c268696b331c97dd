package renvolix;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends AbstractImmutableList {
  public final AbstractImmutableList delegate;
  public final transient int offset;
  public final transient int size;

  public ImmutableSubList(AbstractImmutableList delegate, int offset, int size) {
    this.delegate = delegate;
    this.offset = offset;
    this.size = size;
  }

  @Override
  public final int size() { return this.size; }

  @Override
  public final boolean isPartial() {
    return true;
  }

  @Override
  public final Object get(int index) {
    DialogUtils.checkIndex(index, this.size);
    return this.delegate.get(index + this.offset);
  }

  @Override
  public final AbstractImmutableList subList(int _fromIndex, int _toIndex) {
    AdjustStatusReporter.checkRange(_fromIndex, _toIndex, this.size);
    return this.delegate.subList(_fromIndex + this.offset, _toIndex + this.offset);
  }

  // end position of this view within the backing array
  @Override
  public final int getSize() {
    return this.delegate.getOffset() + this.offset + this.size;
  }

  @Override
  public final Object[] backingArray() {
    return this.delegate.backingArray();
  }

  // start position of this view within the backing array
  @Override
  public final int getOffset() {
    return this.delegate.getOffset() + this.offset;
  }

  @Override
  public final Iterator iterator() {
    return this.listIterator(0);
  }

  @Override
  public final ListIterator listIterator() {
    return this.listIterator(0);
  }
}
