package renvolix;

import kotlin.jvm.internal.Lambda;

public final class EnumDescriptorFactory extends Lambda implements ZeroArgFunction {
    public final EnumValuesSerializer enumHolder;
    public final String descriptorName;

    public EnumDescriptorFactory(EnumValuesSerializer enumValuesSerializer, String str) {
        super(0);
        this.enumHolder = enumValuesSerializer;
        this.descriptorName = str;
    }

    @Override // renvolix.ZeroArgFunction
    public final Object invoke() {
        Enum[] enumArr = this.enumHolder.values;
        int length = enumArr.length;
        String str = this.descriptorName;
        GeneratedDescriptor descriptor = new EnumDescriptor(str, length);
        for (Enum entry : enumArr) {
            descriptor.addElement(entry.name(), false);
        }
        return descriptor;
    }
}
