/*
 * Picks a TypeConverter for a requested type in one of two modes set by the type field, and
 * returns null for any type it does not handle. In mode 0 it serves RequestBody types, Void and
 * ResponseBody; in every other mode it serves String and the eight primitive types with their
 * boxes.
 */
package renvolix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public final class TypeConverterFactory extends ConverterFactory {

    /**
     * 0 selects one mode and every other value selects the other; the default branch, listed
     * first, matches only non-zero values.
     */
    public final int type;

    /**
     * Outside mode 0, all seventeen scalar types share PrimitiveConverter.INSTANCE: Integer.class
     * and int.class both get it, while int[].class gets null.
     */
    @Override
    public TypeConverter getConverter(Type type) {

        switch (this.type) {
            default:
                if (type == String.class ||
                        type == Boolean.class ||
                        type == boolean.class ||
                        type == Byte.class ||
                        type == byte.class ||
                        type == Character.class ||
                        type == char.class ||
                        type == Double.class ||
                        type == double.class ||
                        type == Float.class ||
                        type == float.class ||
                        type == Integer.class ||
                        type == int.class ||
                        type == Long.class ||
                        type == long.class ||
                        type == Short.class ||
                        type == short.class) {
                    return PrimitiveConverter.INSTANCE;
                }
                return null;

            case 0:
                // isAssignableFrom also accepts any subclass of RequestBody.
                if (RequestBody.class.isAssignableFrom(CommonUtils7.getRawType2(type))) {
                    return MultiTypeHelper.ONE;
                }
                return null;

        }
    }

    /**
     * Outside mode 0, each scalar type has its own converter, with a primitive and its box sharing
     * one; String gets TemplateTag.INSTANCE.
     */
    @Override
    public TypeConverter getConverterWithAnnotations(Type type, Annotation[] annotations) {

        switch (this.type) {
            default:
                if (type == String.class) {
                    return TemplateTag.INSTANCE;
                }
                if (type == Boolean.class || type == boolean.class) {
                    return ServiceDispatcher.VARIANT_3;
                }
                if (type == Byte.class || type == byte.class) {
                    return ArrayPool.INSTANCE;
                }
                if (type == Character.class || type == char.class) {
                    return  CutoutHelper.KIND_THREE;
                }
                if (type == Double.class || type == double.class) {
                    return TimelineTrackUtil.kindThreeInstance;
                }
                if (type == Float.class || type == float.class) {
                    return BitmapTarget.INSTANCE;
                }
                if (type == Integer.class || type == (int.class)) {
                    return AnalyticsTracker.INSTANCE_BIND;
                }
                if (type == Long.class || type == (long.class)) {
                    return StoryApi.QUATERNARY;
                }
                if (type == Short.class || type == short.class) {
                    return M3u8Parser.TYPE_4;
                }
                return null;

            case 0:
                // Void is checked first, and any other type except ResponseBody gets null.
                if(type==Void.class){
                    return TypedProvider.TYPE_1;
                }


                if (type != ResponseBody.class) return null;

                // The first StreamingAnnotation found selects typeOne; with none, or with an empty
                // array, TYPE_ONE is returned.
                for (Annotation annotation : annotations) {
                    if (StreamingAnnotation.class.isInstance(annotation)) {
                        return  AdValueTracker.typeOne;
                    }
                }

                return  LogTag.TYPE_ONE;

        }
    }

    public TypeConverterFactory(int type) {
        this.type = type;

    }

}
