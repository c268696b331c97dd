package renvolix;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import kotlin.ResultKt;

/**
 * Result checks for the coroutine bodies, and the file and XML reading that the story builders
 * share.
 */
public final class AppInitUtils {

    private AppInitUtils() {
    }

    /** Throws the failure that a coroutine result carries; a plain value passes. */
    public static void rethrowIfThrowable(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A coroutine result that carries the given failure. */
    public static Object wrapThrowable(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    /** The text of the file, or null when it can't be read. */
    public static String readFileText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The XML document in the text, or null when it doesn't parse. */
    public static Document parseXml(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** An ARGB color value as the "#AARRGGBB" text that Color.parseColor reads. */
    public static String formatColor(long color) {
        return String.format(Locale.US, "#%08X", color & 0xFFFFFFFFL);
    }
}
