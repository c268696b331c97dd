/*
 * Turns text into a fixed-length array of byte features and finds a folder for stored data under
 * the app's files directory. normalizeWhitespace trims the text and collapses each inner run of
 * whitespace to one space. toByteFeatures runs its input through normalizeWhitespace, then takes
 * the first 128 unsigned UTF-8 bytes of the result. Each method returns null at once when
 * ExceptionGuard.crashingObjects holds its receiver (the instance, or the class for getMlDir). It
 * hands any Throwable to ExceptionGuard.handleThrowable and then returns null.
 */
package renvolix

import android.text.TextUtils
import com.facebook.FacebookSdk
import java.io.File
import java.nio.charset.Charset
import java.util.regex.Pattern

internal class FacebookMlHelper {
    /**
     * Example: "  a \t b  " is trimmed to "a \t b", split at the run " \t " into "a" and "b", and
     * joined as "a b". An empty or all-space string leaves start past end, so the result is "".
     */
    fun normalizeWhitespace(string: String): String? {
        if (ExceptionGuard.crashingObjects.contains(this)) {
            return null
        }
        return try {
            var pieceStart = 0
            var index: Int
            var startFound = false
            var start = 0
            var end = string.length - 1
            // trim characters <= ' ' from both ends
            while (start <= end) {
                // Until a character above ' ' is found, the scan moves start rightward; after that
                // it moves end leftward until it reaches such a character.
                index = if (startFound) end else start
                val comparison: Int = string[index].code.compareTo(' '.code)
                if (!startFound) {
                    if (comparison <= 0) start++ else startFound = true
                } else {
                    if (comparison > 0) break
                    --end
                }
            }
            val pattern = Pattern.compile("\\s+")
            index = end + 1
            val input = string.substring(start, index)
            val matcher = pattern.matcher(input)
            if (!matcher.find()) {
                // With no inner whitespace, joining the single element returns the trimmed text
                // unchanged.
                TextUtils.join(" ", listOf(input.toString()).toTypedArray())
            } else {
                val pieces = ArrayList<String?>(10)
                do {
                    pieces.add(input.subSequence(pieceStart, matcher.start()).toString())
                    pieceStart = matcher.end()
                } while (matcher.find())
                // The text after the last whitespace run is added here, because the loop only adds
                // pieces that come before a match.
                pieces.add(input.subSequence(pieceStart, input.length).toString())
                val parts = pieces.toTypedArray()
                TextUtils.join(" ", parts)
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)
            null
        }
    }

    fun toByteFeatures(str: String): IntArray? {
        if (ExceptionGuard.crashingObjects.contains(this)) {
            return null
        }
        return try {
            // If normalizeWhitespace returns null, this cast throws, and the catch block returns
            // null.
            val input = normalizeWhitespace(str) as String
            val charset = Charset.forName("UTF-8")
            val bytes = input.toByteArray(charset)
            val range = IntArray(128)
            // first 128 bytes of the text, padded with zeros
            for (i in 0 until 128) {
                // The mask makes bytes unsigned, so "é" (bytes -61, -87) becomes 195, 169; text
                // beyond 128 bytes is cut off.
                range[i] = if (i < bytes.size) bytes[i].toInt() and 255 else 0
            }
            range
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)
            null
        }
    }

    companion object {
        val instance: FacebookMlHelper = FacebookMlHelper()
        fun getMlDir(): File? {
            if (ExceptionGuard.crashingObjects.contains(FacebookMlHelper::class.java)) {
                return null
            }
            return try {
                val context = FacebookSdk.getApplicationContext()
                val file = File(context.filesDir, "facebook_ml/")
                if (!file.exists()) {
                    val created = file.mkdirs()
                    // A folder that cannot be created yields null rather than a File.
                    if (!created) {
                        return null
                    }
                }
                file
            } catch (e: Throwable) {
                ExceptionGuard.handleThrowable(FacebookMlHelper::class.java, e)
                null
            }
        }
    }
}
