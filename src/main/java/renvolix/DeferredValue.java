package renvolix;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.jvm.internal.Lambda;

/**
 * kind picks what invoke builds from source. Any kind outside 0 and 1 falls to the default branch.
 */
public final class DeferredValue extends Lambda<Object> implements Callback0 {
  public final int kind;
  public final Object source;

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          // An SSLPeerUnverifiedException from the callback is turned into the shared empty list
          // rather than passed to the caller.
          List list;
          try {
            // invoke() declares no checked exceptions; this keeps the catch below legal.
            if (false) {
              throw (SSLPeerUnverifiedException) null;
            }
            list = (List) ((Callback0) source).invoke();
          } catch (SSLPeerUnverifiedException e) {
            list = kotlin.collections.CollectionsKt.emptyList();
          }
          return list;
        }
      case 1:
        {
          // A "kotlin.Unit" descriptor with no element descriptors.
          return DescriptorBuilder.build(
              "kotlin.Unit",
              StructureKinds.OBJECT,
              new Descriptor[0],
              new DescriptorBuildAction((UnitSerializer) source, 7));
        }
      default:
        {
          return new SourceProcessor((ProcessorSource) source);
        }
    }
  }

  public DeferredValue(Callback0 callback) {
    // The kind-0 constructor requires the callback to be a LambdaBase, or the cast throws.
    super(0);
    this.kind = 0;
    this.source = (Lambda) callback;
  }

  public DeferredValue(Object source, int kind) {
    super(0);
    this.kind = kind;
    this.source = source;
  }
}
