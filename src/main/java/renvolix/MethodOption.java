/*
 * Pairs a MethodType with an optional option value. The constructor checks that a non-null option
 * fits one of the types listed by the method's OptionSpec. equals compares both fields, while
 * hashCode uses only the method.
 */
package renvolix;

import java.util.Objects;
import java.util.stream.Stream;

public final class MethodOption {
    public final MethodType method;
    public final Object option;

    public MethodOption(MethodType methodType, Object obj) {
        this.method = methodType;
        this.option = obj;
        if (obj != null) {
            // The spec comes from DecoderFactory.coders by method type. Each entry of its types is
            // tested with an OptionPredicate built from obj, and construction fails when none
            // matches.
            OptionSpec optionSpec = (OptionSpec) DecoderFactory.coders.get(methodType);
            OptionPredicate optionPredicate = new OptionPredicate(obj);
            if (!Stream.of(optionSpec.types).anyMatch(optionPredicate)) {
                ErrorHelper.fail(new StringBuilder("The ").append(methodType), " method doesn't support options of type ", obj.getClass());
                // If fail ever returns, throw null still aborts construction with a
                // NullPointerException.
                throw null;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MethodOption.class != obj.getClass()) {
            return false;
        }
        MethodOption methodOption = (MethodOption) obj;
        return Objects.equals(this.method, methodOption.method) && Objects.equals(this.option, methodOption.option);
    }

    @Override
    public final int hashCode() {
        // Hashing only the method keeps equal objects at equal hashes, because equals also
        // requires equal methods. A null method hashes to 0.
        MethodType methodType = this.method;
        if (methodType == null) {
            return 0;
        }
        return methodType.hashCode();
    }
}
