/*
 * Describes an inline serial type: isInline reports true, and equality is judged by structure
 * rather than identity.
 */
package renvolix;

import java.util.Arrays;

public final class InlineSerialDescriptor extends PluginSerialDescriptor {
    public final boolean inline;

    public InlineSerialDescriptor(String name, DelegatingSerializer generator) {
        super(name, generator, 1);
        this.inline = true;
    }

    @Override
    public final boolean isInline() {
        return inline;
    }

    /**
     * Equal only to another InlineSerialDescriptor with the same serial name and its inline flag
     * set. Both type parameter arrays, read from the lazies, must be equal element by element, and
     * the element counts must match. Each element index must then have the same element serial
     * name and kind; element annotations and optionality are not compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InlineSerialDescriptor) {
            SerialDescriptor descriptor = (SerialDescriptor) other;
            if (serialName.equals(descriptor.getSerialName())) {
                InlineSerialDescriptor inlineDescriptor = (InlineSerialDescriptor) other;
                if (inlineDescriptor.inline && Arrays.equals((SerialDescriptor[]) ((kotlin.Lazy) typeParameterDescriptors).getValue(), (SerialDescriptor[]) ((kotlin.Lazy) inlineDescriptor.typeParameterDescriptors).getValue())) {
                    int count = descriptor.getElementsCount();
                    int index = 0;
                    if (elementCount == count) {
                        while (index < elementCount) {
                            int nextIndex = index + 1;
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(getElementDescriptor(index).getSerialName(), descriptor.getElementDescriptor(index).getSerialName()) || !kotlin.jvm.internal.Intrinsics.areEqual(getElementDescriptor(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                                return false;
                            }
                            index = nextIndex;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
