package renvolix;

import java.lang.reflect.Field;

public interface FieldNameResolver {
    public String resolveName(Field field);
}
