/*
 * Renders a two-pass transition between the outgoing and incoming video frames. A slice pass
 * shifts bands of the image across their axis by per-band amounts. A MotionBlurFilter pass then
 * blurs that result into the output frame. Eight bands with cumulative offsets, lengths and scales
 * are built in init from the style's ordinal, and render eases them and the blur settings with
 * ExpoIn up to progress 0.4 and ExpoOut after it. The passes alternate between two offscreen
 * framebuffers through renderStep, and prepare must run before render and release because it
 * stores the slice program in slicePass.times.
 */
package renvolix

import android.opengl.GLES20
import com.meicam.sdk.NvsCustomVideoTransition
import com.garrilia.story.base.effect.CGSize
import com.garrilia.story.base.effect.getRelativeValue
import com.garrilia.story.transition.GlUtil
import java.nio.IntBuffer

class SliceWipeTransition(style: SlideDirection) : BaseRenderer2() {
    /**
     * Progress value that splits the two phases: at or below it render uses ExpoIn, above it
     * ExpoOut.
     */
    private val progressThreshold = 0.4f
    /**
     * Equal to 1 - progressThreshold, so (progress - 0.4) / 0.6 runs from 0 to 1 over the second
     * phase; progress 0.7 gives 0.5.
     */
    private val progressRange = 0.6f
    /**
     * End value given to getRelativeValue for the blur angle, whose start is 0.
     */
    private val maxBlurRadius = 100.0f
    /**
     * In render this serves only as the start value of the numSamples range.
     */
    private val direction = 2
    /**
     * End of the numSamples range; the interpolated float is truncated by toInt, so 15.9 becomes
     * 15.
     */
    private val maxOffset = 30
    private val easeInCurve = Easing.ExpoIn
    private val easeOutCurve = Easing.ExpoOut

    /**
     * Built once in init; render copies the bands each frame with new third values and never
     * changes this array.
     */
    private var slices = arrayOf<ColorValue?>()

    // The style itself: only its ordinal is read.
    private val styleHolder: SlideDirection
    /**
     * Second pass, which blurs the slice output into the output frame; its progress is set to a
     * rotation of 0 or pi/2 by style.
     */
    private val rotatePass: MotionBlurFilter
    /**
     * prepare stores the linked ProgramHandle in times, and render sets head, size and values
     * before each draw.
     */
    private val slicePass: RingBuffer

    /**
     * Two ping-pong framebuffers with their textures, filled by GlUtil.createFramebuffers at the
     * start of every render.
     */
    private val framebufferIds = intArrayOf(0, 0)
    private val textureIds = intArrayOf(0, 0)
    // used to restore the framebuffer that off screen fbo render to after finished.
    private val savedFramebuffer = IntArray(1)


    companion object {
        // Draws one pass with texB, texA and texToBlur as inputs, applies r's uniforms and ends
        // the pass. It then makes the texture just targeted the new source and switches currentTex
        // and the bound framebuffer to the other entry. For example, when currentTex holds
        // textureIds[0], afterwards sourceTex holds textureIds[0], currentTex holds textureIds[1]
        // and framebufferIds[1] is bound.
        private fun renderStep(
            t: SliceWipeTransition,
            renderContext: NvsCustomVideoTransition.RenderContext,
            sourceTex: IntBox,
            currentTex: IntBox,
            r: Pipeline,
            ra: TransitionShaderProgram,
            texA: Int,
            texB: Int,
            texToBlur: Int,
        ) {
            t.drawPass(
                texB,
                texA,
                texToBlur,
                renderContext,
                ra,
                true
            )
            r.applyUniforms()
            t.endPass(renderContext, ra)
            sourceTex.value = currentTex.value
            // Any value other than textureIds[0] takes the else branch and selects index 0.
            if (currentTex.value == t.textureIds[0]) {
                currentTex.value = t.textureIds[1]
                GLES20.glBindFramebuffer(
                    GLES20.GL_FRAMEBUFFER,
                    t.framebufferIds[1]
                )
            } else {
                // Update the source and target textures
                currentTex.value = t.textureIds[0]
                GLES20.glBindFramebuffer(
                    GLES20.GL_FRAMEBUFFER,
                    t.framebufferIds[0]
                )
            }
        }
    }


    init {
        styleHolder = style
        val times: FloatArray
        val scales: FloatArray
        // Ordinals 0 and 1 use eight bands, while 2 and 3 use six plus two of zero length. Each
        // times set sums to 100, so the offsets end at 1.0. Any other ordinal logs and throws.
        when (style.ordinal) {
            0, 1 -> {
                times = floatArrayOf(10.0f, 23.0f, 6.0f, 20.0f, 9.0f, 4.0f, 20.0f, 8.0f)
                scales = floatArrayOf(2.2f, 1.8f, 1.15f, 2.1f, 1.6f, 0.9f, 1.2f, 2.3f)
            }
            2, 3 -> {
                times = floatArrayOf(
                    10.0f, 23.0f, 14.0f, 20.0f, 13.0f, 20.0f, 0.0f, 0.0f
                )
                scales = floatArrayOf(2.2f, 1.8f, 1.15f, 2.1f, 1.6f, 2.3f, 0.0f, 0.0f)
            }
            else -> {
                Logger2.v()
                throw NullPointerException()
            }
        }
        slices = arrayOfNulls(8)
        var offset = 0f
        // Offsets accumulate lengths. In ordinal 0 the first band has offset 0 and length 0.10,
        // the second offset 0.10 and length 0.23, and the third offset 0.33.
        for (i in times.indices) {
            slices[i] = ColorValue(offset, times[i] / 100f, scales[i])
            offset += times[i] / 100f
        }
        // slicePass starts with size 1 and an empty values array until render fills them.
        rotatePass = MotionBlurFilter(8)
        slicePass = RingBuffer()
        slicePass.size = 1
        slicePass.values = arrayOf<ColorValue?>()
    }

    override fun prepare(): Boolean {
        // This local handle shadows the slicePass field. Its locations start at -1, the value
        // glGetUniformLocation returns for a name it cannot find.
        val slicePass = ProgramHandle()
        with(slicePass) {
            directionLocation = -1
            useFgTextureLocation = -1
            slice0ListLocation = -1
            slice1ListLocation = -1
            slice2ListLocation = -1
            slice3ListLocation = -1
            slice4ListLocation = -1
            slice5ListLocation = -1
            slice6ListLocation = -1
            slice7ListLocation = -1
        }
        // The fragment shader takes y as the band coordinate for direction 0 or 1 and x otherwise.
        // It uses the third value of the first band whose first two values bracket that
        // coordinate, with slice7 as fallback. It shifts the texture coordinate across that axis
        // by that value, then samples the going or incoming texture according to useFgTexture.
        slicePass.program = slicePass.link(
            """
    attribute highp vec2 posAttr;
    attribute highp vec2 inCommingTexCoordAttr;
    varying highp vec2 inCommingTexCoord;
    attribute highp vec2 outGoingTexCoordAttr;
    varying highp vec2 outGoingTexCoord;
    void main()
    {
       inCommingTexCoord = inCommingTexCoordAttr;
       outGoingTexCoord = outGoingTexCoordAttr;
       gl_Position = vec4(posAttr, 0, 1);
    }
        """,
            """
precision mediump float;
uniform sampler2D inComingsampler;
uniform sampler2D goingSampler;
varying highp vec2 inCommingTexCoord;
varying highp vec2 outGoingTexCoord;
uniform int inputWidth;
uniform int inputHeight;
        
#define uv0 inCommingTexCoord
#define inputImageTexture goingSampler
#define inputImageTexture2 inComingsampler
#define textureWidth float(inputWidth)
#define textureHeight float(inputHeight)

#define textureCoordinate uv0

uniform lowp float progress;
uniform int direction;
uniform bool useFgTexture;
uniform float slice0List[3];
uniform float slice1List[3];
uniform float slice2List[3];
uniform float slice3List[3];
uniform float slice4List[3];
uniform float slice5List[3];
uniform float slice6List[3];
uniform float slice7List[3];

vec3 getVec3(float m[3]) {
    vec3 v;
    v.x = m[0];
    v.y = m[1];
    v.z = m[2];
    return v;
}

bool sliceMoveContains(vec3 slice, float value) {
    return (value >= slice.x && value <= slice.y);
}

void main()
{
    vec2 textureSize = vec2(textureWidth, textureHeight);
    vec2 textureCoord = uv0;
    
    vec3 slice0 = getVec3(slice0List);
    vec3 slice1 = getVec3(slice1List);
    vec3 slice2 = getVec3(slice2List);
    vec3 slice3 = getVec3(slice3List);
    vec3 slice4 = getVec3(slice4List);
    vec3 slice5 = getVec3(slice5List);
    vec3 slice6 = getVec3(slice6List);
    vec3 slice7 = getVec3(slice7List);
    
    float value = (direction == 0 || direction == 1) ? textureCoord.y : textureCoord.x;
    float ratio = 0.0;
    if (sliceMoveContains(slice0, value)) {
        ratio = slice0.z;
    } else if (sliceMoveContains(slice1, value)) {
        ratio = slice1.z;
    } else if (sliceMoveContains(slice2, value)) {
        ratio = slice2.z;
    } else if (sliceMoveContains(slice3, value)) {
        ratio = slice3.z;
    } else if (sliceMoveContains(slice4, value)) {
        ratio = slice4.z;
    } else if (sliceMoveContains(slice5, value)) {
        ratio = slice5.z;
    } else if (sliceMoveContains(slice6, value)) {
        ratio = slice6.z;
    } else { // use slice7
        ratio = slice7.z;
    }
    
    if (direction == 0) {
        textureCoord.x -= ratio;
    } else if (direction == 1) {
        textureCoord.x += ratio;
    } else if (direction == 2) {
        textureCoord.y -= ratio;
    } else {
        textureCoord.y += ratio;
    }
    
    if (useFgTexture) {
        gl_FragColor = texture2D(inputImageTexture, textureCoord);
    } else {
        gl_FragColor = texture2D(inputImageTexture2, textureCoord);
    }
}
        """
        )
        slicePass.directionLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "direction"
        )
        slicePass.useFgTextureLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "useFgTexture"
        )
        slicePass.slice0ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice0List"
        )
        slicePass.slice1ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice1List"
        )
        slicePass.slice2ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice2List"
        )
        slicePass.slice3ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice3List"
        )
        slicePass.slice4ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice4List"
        )
        slicePass.slice5ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice5List"
        )
        slicePass.slice6ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice6List"
        )
        slicePass.slice7ListLocation = GLES20.glGetUniformLocation(
            slicePass.program,
            "slice7List"
        )
        // Stored on the field so render and release can cast times back to ProgramHandle.
        this.slicePass.times = slicePass
        val program = slicePass.program
        // both programs are always built before the result is checked
        val blurProgram = rotatePass.createProgram()
        return program != 0 && blurProgram != 0
    }

    override fun render(renderContext: NvsCustomVideoTransition.RenderContext) {
        // Captured only while the saved value is 0, so a nonzero binding is kept for all later
        // frames and restored at the end of render and in release.
        if (savedFramebuffer[0] == 0) {
            // save the current framebuffer, will restore it after the render finished.
            GLES20.glGetIntegerv(
                GLES20.GL_FRAMEBUFFER_BINDING,
                IntBuffer.wrap(savedFramebuffer)
            )
        }

        GlUtil.createFramebuffers(renderContext, framebufferIds, textureIds)
        val tw = renderContext.comingInVideoFrame.width
        val th = renderContext.comingInVideoFrame.height
        val dstSize = CGSize(tw.toDouble(), th.toDouble())
        val progress = renderContext.progress
        val texA = renderContext.outGoingVideoFrame.texId
        val texB = renderContext.comingInVideoFrame.texId
        val sourceTex = IntBox()
        sourceTex.value = texA
        val currentTex = IntBox()
        // The first pass writes into textureIds[0] through framebufferIds[0], which is bound
        // below.
        currentTex.value = textureIds[0]
        val texToBlur = renderContext.outputVideoFrame.texId
        GLES20.glBindFramebuffer(
            GLES20.GL_FRAMEBUFFER,
            framebufferIds[0]
        )
        val slices = slices
        val maxOffset = this.maxOffset.toFloat()
        val direction = direction
        val sliceList: Array<ColorValue?>
        val shouldSliceAppear: Boolean
        val angle: Float
        val numSamples: Int
        // In phase one, a is ExpoIn of progress / 0.4 (progress 0.2 eases 0.5), and each band's
        // third value is its scale times a.
        if (progress <= progressThreshold) {
            shouldSliceAppear = true
            val a = easeInCurve.interpolate(progress / progressThreshold)
            angle = getRelativeValue(a, start = 0.0f, end = maxBlurRadius)
            numSamples = getRelativeValue(
                a, start = direction.toFloat(), end = maxOffset
            ).toInt()
            sliceList = arrayOfNulls(8)
            for (i in slices.indices) {
                val slice = slices[i]
                slice?.let {
                    sliceList[i] = ColorValue(it.offset, it.length, it.scale * a)
                }
            }
        } else {
            shouldSliceAppear = false
            // In phase two, c rescales 0.4..1.0 onto 0..1, and the blur settings are computed from
            // reverse, the complement of the ExpoOut value.
            val c = (progress - progressThreshold) / progressRange
            val a = easeOutCurve.interpolate(c)
            val reverse = 1 - a
            angle = getRelativeValue(reverse, start = 0.0f, end = maxBlurRadius)
            numSamples = getRelativeValue(
                reverse,
                start = direction.toFloat(),
                end = maxOffset
            ).toInt()
            sliceList = arrayOfNulls(8)
            for (i in slices.indices) {
                val slice = slices[i]
                slice?.let {
                    // The band value comes from the five-argument getRelativeValue using a, the
                    // 0..1 range, the band's scale and 4.0, not from a product.
                    sliceList[i] = ColorValue(it.offset, it.length, getRelativeValue(
                        a,
                        0.0f,
                        1.0f,
                        it.scale,
                        4.0f
                    ))
                }
            }
        }
        // head takes the style ordinal, and size is 1 in phase one and 0 in phase two. These and
        // values are set before renderStep calls applyUniforms on slicePass.
        slicePass.head = styleHolder.ordinal
        if (shouldSliceAppear) {
            slicePass.size = 1
        } else {
            slicePass.size = 0
        }
        slicePass.values = sliceList
        // The first pass reads both video frames and targets textureIds[0]; afterwards sourceTex
        // holds textureIds[0] and framebufferIds[1] is bound.
        renderStep(
            this,
            renderContext, sourceTex, currentTex,
            slicePass,
            slicePass.times as ProgramHandle,
            texA,
            texB,
            currentTex.value
        )
        var ang = 0.0f
        // Styles 2 and 3 pass pi/2 as the filter's progress, and 0 and 1 pass 0. Any other ordinal
        // logs and returns before the blur pass and the framebuffer restore.
        when (styleHolder.ordinal) {
            0, 1 -> {}
            2, 3 -> ang = (Math.PI / 2.0f).toFloat()
            else -> {
                Logger2.v()
                return
            }
        }
        rotatePass.progress = ang
        rotatePass.angle = angle
        rotatePass.numSamples = numSamples
        // The second pass reads the slice output through sourceTex, passes 0 as the other input
        // and targets the output frame's texture instead of a ping-pong texture.
        renderStep(
            this,
            renderContext,
            sourceTex,
            currentTex,
            rotatePass, rotatePass.program as BlurShaderProgram,
            sourceTex.value,
            0,
            texToBlur
        )
        // renderStep has just bound framebufferIds[0]; rebinding the saved framebuffer hands the
        // caller back its own target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFramebuffer[0])
    }

    override fun release() {
        // Casts the handle stored by prepare, so release expects prepare to have run.
        val p = slicePass.times as ProgramHandle
        GLES20.glDeleteProgram(p.program)
        // restore the framebuffer that captured before any rendering starts.
        if (savedFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(
                GLES20.GL_FRAMEBUFFER,
                savedFramebuffer[0]
            )
        }
    }
}
