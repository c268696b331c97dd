/*
 * Holds request-building settings copied once from a TemplateProcessorBuilder and its
 * RetrofitClient. It also defines two regex patterns for placeholder names. boxedType maps
 * primitive classes to their wrapper types.
 */
package renvolix;

import java.util.regex.Pattern;

public final class TemplateProcessor {

    public final HttpCall.Factory parser;
    public final LoadCallback resolver;
    public final ServiceEndpoint converter;
    public final OptionsProvider options;

    public final String prefix;
    public final String suffix;

    public final RequestHeaders formatter;
    public final BodyMediaType locale;

    public final boolean escapeHtml;
    public final boolean trimValues;
    public final boolean skipNulls;

    public final EventTracker[] trackers;

    /**
     * Matches "{name}", where the name starts with a letter followed by letters, digits, "_" or
     * "-", and captures the name as group 1. For example, "{user_id}" captures "user_id", while
     * "{1a}" does not match.
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
    /**
     * The same name rule as PLACEHOLDER_PATTERN, without braces, for checking a bare name.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");

    public TemplateProcessor(TemplateProcessorBuilder builder) {
        // parser and converter are read from builder.client, so the builder must hold a client
        // before this constructor runs.
        RetrofitClient retrofit = builder.client;
        this.parser = retrofit.callFactory;
        this.resolver = builder.resolver;
        this.converter = retrofit.endpoint;
        this.options = builder.options;
        this.prefix = builder.prefix;
        this.suffix = builder.suffix;
        this.formatter = builder.formatter;
        this.locale = builder.locale;
        this.escapeHtml = builder.escapeHtml;
        this.trimValues = builder.trimValues;
        this.skipNulls = builder.skipNulls;
        this.trackers = builder.trackers;
    }

    /**
     * Returns the wrapper class for the eight primitive types, for example int.class to
     * Integer.class. Any other class, including void.class and reference types such as
     * String.class, is returned unchanged. A null argument also returns null, because every
     * comparison fails.
     */
    public static Class boxedType(Class clazz) {
        if (boolean.class == clazz) {
            return Boolean.class;
        } else if (byte.class == clazz) {
            return Byte.class;
        } else if (char.class == clazz) {
            return Character.class;
        } else if (double.class == clazz) {
            return Double.class;
        } else if (float.class == clazz) {
            return Float.class;
        } else if (int.class == clazz) {
            return Integer.class;
        } else if (long.class == clazz) {
            return Long.class;
        } else if (short.class == clazz) {
            return Short.class;
        }
        return clazz;
    }
}
