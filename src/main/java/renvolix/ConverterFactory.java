/*
 * Abstract source of TypeConverter instances for a reflected type, with or without annotations.
 */
package renvolix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {

  public abstract TypeConverter getConverter(Type type);

  public abstract TypeConverter getConverterWithAnnotations(Type type, Annotation[] annotations);
}
