/*
 * Describes a JSON array for serialization as a list-kind descriptor with one element slot. Its
 * element descriptor and index lookup come from a ListDescriptorImpl built over the JSON element
 * descriptor. One shared INSTANCE is created during class initialization.
 */
package renvolix;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements ElementDescriptor {
    public static final JsonArrayDescriptor INSTANCE;
    public static final String SERIAL_NAME;
    public final ListDescriptorImpl delegate;

    static {
        JsonArrayDescriptor jsonArrayDescriptor = new JsonArrayDescriptor();
        INSTANCE = jsonArrayDescriptor;
        SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        ElementDescriptor typeMetadata = JsonElementHolder.INSTANCE.getDescriptor();
        // If the element descriptor is not yet available, requireNonNull throws a
        // NullPointerException and class initialization fails.
        this.delegate = new ListDescriptorImpl(Objects.requireNonNull(typeMetadata), 1);
    }

    @Override
    public final List getAnnotations() {
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final List getAnnotationsAt(int i) {
        // The delegate is still called with the index, so any check it makes applies; the
        // annotations returned are always empty.
        delegate.getAnnotationsAt(i);
        return EmptyCollections.EMPTY_LIST;
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int i) {
        return delegate.getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public final String getElementName(int i) {
        // Names are the decimal index, so 0 gives "0", with no range check here.
        return String.valueOf(i);
    }

    @Override
    public final int getElementsCount() {
        return 1;
    }

    @Override
    public final NativeLibraryLoader getKind() {
        return ImportanceLevel.LIST;
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isElementOptional(int i) {
        delegate.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }
}
