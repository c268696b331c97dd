/*
 * Wraps a StoryTracker for the given descriptor, wired to a readIfAbsent function reference bound
 * to this object. initialized starts as false.
 */
package renvolix;

public final class LazyReadState {
    public final StoryTracker lazyReader;

    public LazyReadState(ElementDescriptor descriptor) {
        descriptor.getClass();
        this.lazyReader = new StoryTracker(descriptor,
                new FlagCheckFunction(2, this, LazyReadState.class, "readIfAbsent",
                        "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }

    public boolean initialized;
}
