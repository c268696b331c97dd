/*
 * Animates thirteen waves on a repeating five-second cycle and uploads them as the single float
 * array uniform "waves". On each frame it turns the elapsed effect time into seconds and checks
 * each wave's time span. It then writes four floats per wave: values derived from the wave's other
 * three FloatPoints while it is active, and zeros otherwise. All 52 floats pass through one
 * preallocated direct buffer that is reused on every frame.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.BufferUtils;
import renvolix.FloatPoint;
import renvolix.GlFilter;
import renvolix.ListUtils;
import renvolix.NetworkAdHelper;
import renvolix.WaveColor;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class LineWaveFilter extends GlFilter {
    /**
     * In each entry, first, second and third are FloatPoints read through interpolate while the
     * wave is active, and fourth is the start and end second within the cycle. Every span ends
     * above its start, so the ratio in onRender2 never divides by zero. The spans cover 0 to 4 s,
     * which leaves 4 to 5 s with every wave off.
     */
    public final NetworkAdHelper[] waveSpecs = new NetworkAdHelper[]{
            new NetworkAdHelper(
                    new FloatPoint(0.01F, 0.01F, 2),
                    new FloatPoint(0.2F, 0.575F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.0F, 1.5F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.01F, 0.01F, 2),
                    new FloatPoint(0.6F, 0.7F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(1.75F, 2.0F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.003F, 0.012F, 2),
                    new FloatPoint(0.75F, 0.65F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(2.0F, 2.3F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.012F, 0.021F, 2),
                    new FloatPoint(0.65F, 0.55F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(2.4F, 2.7F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.021F, 0.03F, 2),
                    new FloatPoint(0.55F, 0.45F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(2.8F, 3.0F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.1F, 0.1F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.0F, 3.25F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.35F, 0.35F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.1F, 3.35F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.6F, 0.6F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.2F, 3.45F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.7F, 0.7F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.3F, 3.55F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.3F, 0.3F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.5F, 3.75F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.6F, 0.6F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.6F, 3.85F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.7F, 0.7F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.7F, 3.95F, 2),
                    8
            ),
            new NetworkAdHelper(
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(0.8F, 0.8F, 2),
                    new FloatPoint(0.005F, 0.005F, 2),
                    new FloatPoint(3.75F, 4.0F, 2),
                    8
            )
    };

    /**
     * The 208 bytes hold 52 floats, four for each entry of waveSpecs. Adding an entry needs 16
     * more bytes here and a matching count in glUniform1fv, or put overflows.
     */
    public final FloatBuffer waveBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(208));

    public int wavesLocation = -1;

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        // "waves" is looked up as a float array uniform and comes back as -1 if the shader has no
        // such active uniform.
        wavesLocation = GLES20.glGetUniformLocation(program, "waves");
    }

    @Override
    public final void onStart() {
        wavesLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // The time difference is divided by a million, so with microsecond times a difference of
        // 7,100,000 becomes 7.1 seconds.
        float progress = (float) (renderContext.effectTime - renderContext.effectStartTime) / 1000000f;
        List<Float> floats = new ArrayList<>(52);
        for (NetworkAdHelper spec : waveSpecs) {
            // Each wave is active only inside its own span of a repeating 5-second cycle
            float cycleTime = progress % 5F;
            // fourth gives the start and end second of the wave within the cycle, and both ends
            // count as inside.
            FloatPoint timeSpan = (FloatPoint) spec.fourth;
            float startTime = timeSpan.x;
            float endTime = timeSpan.y;
            WaveColor color;
            // Example: at 7.1 s the cycle time is 2.1, so the third entry (2.0 to 2.3) is active
            // with a ratio of (2.1 - 2.0) / 0.3, about 0.33, while the first entry (0 to 1.5) gets
            // zeros. A negative elapsed time gives a negative remainder under Java's %, which lies
            // before every start, so every wave is off.
            if (cycleTime <= endTime && startTime <= cycleTime) {
                float ratio = (cycleTime - startTime) / (endTime - startTime);
                color = new WaveColor(
                        1F,
                        ((FloatPoint) spec.first).interpolate(ratio),
                        ((FloatPoint) spec.second).interpolate(ratio),
                        ((FloatPoint) spec.third).interpolate(ratio)
                );
            } else {
                // Inactive waves still take four slots, so each wave keeps a fixed offset in the
                // array.
                color = new WaveColor(0F, 0F, 0F, 0F);
            }
            // The four components are appended in a, b, c, d order, which puts wave i at indices
            // 4i to 4i+3 for the shader.
            floats.add(color.a);
            floats.add(color.b);
            floats.add(color.c);
            floats.add(color.d);
        }
        FloatBuffer buffer = this.waveBuffer;
        // clear resets the position and limit so put writes from the start; rewinding to 0
        // afterwards lets glUniform1fv read all 52 values from the beginning.
        buffer.clear();
        FloatBuffer buffer1 = buffer.put(ListUtils.toFloatArray(floats));
        buffer1.position(0);
        GLES20.glUniform1fv(wavesLocation, 52, buffer1);
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
