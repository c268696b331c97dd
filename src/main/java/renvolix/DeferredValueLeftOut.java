// DeferredValue's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DeferredValue.java, with the lines that enclose them; the fields and constructors that
// they read are DeferredValue's, which keeps its other roles. Left out of the build.
package renvolix;

import androidx.datastore.core.DataStore;

public final class DeferredValueLeftOut extends LambdaBase implements Callback0 {
  @Override
  public final Object invoke() {
    switch (kind) {
      case 2:
        {
          PolymorphicSerializer serializer = (PolymorphicSerializer) source;
          PolymorphicDescriptor descriptor =
              DescriptorBuilder.build(
                  "kotlinx.serialization.Polymorphic",
                  PolymorphicKinds.OPEN,
                  new Descriptor[0],
                  new SerializerBuildAction(serializer, 3));
          ClassRef baseClass = serializer.baseClass;
          // Pairs the polymorphic descriptor with the serializer's base class.
          return new ContextualDescriptor(descriptor, baseClass);
        }
      case 3:
        {
          return new DataStoreWrapper((DataStore) source);
        }
      case 4:
        {
          PolymorphicDescriptor descriptor = (PolymorphicDescriptor) source;
          return DescriptorUtils.hashOf(descriptor, descriptor.typeParameters);
        }
    }
  }
}
