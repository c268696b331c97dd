// MultiRoleAdapter's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiRoleAdapter.kt, with the lines that enclose them; the fields and constructors that
// they read are MultiRoleAdapter's, which keeps its other roles. Left out of the build.
package renvolix

import android.graphics.RectF
import android.net.Uri
import android.util.Log
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class MultiRoleAdapterLeftOut : UnzipListener, CueTimeline, CornerSizeMapper, StreamParser, LoaderFactory, MaxAdListener,
    NativeAdLoadListener, GlProgramUser, DownloadListener, InstanceFactory, GuideShowListener {
    companion object {

        @JvmStatic
        fun fromString(s: String?): MultiRoleAdapter {
            val type = if (s.isNullOrEmpty()) {
                ConsentStatus.UNINITIALIZED
            } else if (s.length > 1) {
                ConsentStatus.UNINITIALIZED
            } else {
                ConsentStatusCodec.fromCode(s[0])
            }
            return MultiRoleAdapter(type, 27)
        }
    }
    private fun reset() {}
    private fun clear() {}
    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: SourceInputStream): Any {
        try {
            val parser = (payload as XmlPullParserFactory).newPullParser()
            parser.setInput(stream, null)
            return ManifestXmlParser(uri.toString()).parse(parser)
        } catch (e: XmlPullParserException) {
            throw CodedIoException.ofIo(null, e)
        }
    }

    override fun onAdLoadFailed(
        adUnitId: String?,
        error: MaxError
    ) {

    }

    override fun cuesAt(timeUs: Long): List<*> {
        return if (timeUs >= 0) payload as List<*> else Collections.emptyList<Any>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(): Any {
        val setType = payload as Type
        if (setType !is ParameterizedType) {
            throw JsonTypeException("Invalid EnumSet type: " + setType.toString())
        }
        val elementType = setType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonTypeException("Invalid EnumSet type: " + setType.toString())
        }
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun nextEventIndex(timeUs: Long): Int {
        return if (timeUs >= 0L) -1 else 0
    override fun map(mc: RectMeasurer): RectMeasurer {
        val r = payload as RectF
        return if (mc is RelativeSize) {
            mc
        } else {
            RelativeSize(mc.measure(r) / r.height())
        }
    }

    override fun onNativeAdLoadFail(reqHelper: NetworkAdHelper) {
        Log.d("Nova-NativeInterAd", "setNativeLoadListener onNativeAdLoadFail")
        SdkContext.getInstance().runOnMainThread(TaskRunnable5(13, this, reqHelper))
    }

    override fun onNativeAdLoaded() {
        Log.d("Nova-NativeInterAd", "setNativeLoadListener onNativeAdLoaded")
        SdkContext.getInstance().runOnMainThread(DispatchRunnable13(this, 29))
    }


    override fun build(registry: LoaderRegistry): TypeAdapter2 {
        return ResourceLoader3(payload as CutoutHelper, 1)
    }
}
}
