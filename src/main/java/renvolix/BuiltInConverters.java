/*
 * Supplies converters for body types that need no parsing. responseBodyConverter gives
 * ResponseBody back either unread or fully buffered, depending on a Streaming annotation, and
 * closes the body for Void and Unit. For any other type it returns null so another factory can be
 * asked. requestBodyConverter passes through only types whose raw class is RequestBody or a
 * subclass of it.
 */
package renvolix;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class BuiltInConverters extends Converter.ConverterFactory {
    /**
     * Cleared after the Unit class fails to load, so later calls skip that check instead of
     * hitting the same error again.
     */
    private boolean enabled = true;

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, RetrofitClient retrofit) {
        if (type == ResponseBody.class) {
            // With Streaming the body is handed over unread; otherwise it is read fully into a
            // buffered copy.
            return HttpUtils.isAnnotationPresent(annotations, Streaming.class)
                    ? IdentityResponseConverter.INSTANCE
                    : BodyResponseConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        if (enabled) {
            // Referencing Unit.class can throw NoClassDefFoundError when that class cannot be
            // loaded; the error is caught once and the flag switched off.
            try {
                if (type == Unit.class) {
                    return UnitResponseConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                enabled = false;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            RetrofitClient retrofit) {
        // Uses the raw class, so a parameterized or subclass type declared for the parameter also
        // matches.
        if (RequestBody.class.isAssignableFrom(HttpUtils.getRawType(type))) {
            return IdentityRequestConverter.INSTANCE;
        }
        return null;
    }

    static final class IdentityRequestConverter implements Converter<RequestBody, RequestBody> {
        static final IdentityRequestConverter INSTANCE = new IdentityRequestConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    static final class IdentityResponseConverter implements Converter<ResponseBody, ResponseBody> {
        static final IdentityResponseConverter INSTANCE = new IdentityResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    static final class UnitResponseConverter implements Converter<ResponseBody, Unit> {
        static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        @Override
        public Unit convert(ResponseBody value) {
            // The content is discarded and Unit.INSTANCE is the only possible result, so the body
            // is released at once.
            value.close();
            return Unit.INSTANCE;
        }
    }

    static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
        static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody value) {
            value.close();
            return null;
        }
    }

    static final class BodyResponseConverter implements Converter<ResponseBody, ResponseBody> {
        static final BodyResponseConverter INSTANCE = new BodyResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // Buffer the entire body to avoid future I/O.
                return HttpUtils.buffer(value);
            } finally {
                // Closed in finally so the network body is released whether buffering succeeds or
                // throws.
                value.close();
            }
        }
    }

    static final class StringConverter implements Converter<Object, String> {
        static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(Object value) {
            // Relies on toString, so a null value throws NullPointerException.
            return value.toString();
        }
    }
}
