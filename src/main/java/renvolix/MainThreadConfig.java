/*
 * Builds one shared AudioPipeline when the class loads: a 6000 ms timeout, a 200 ms retry delay,
 * up to 100 retries, a cleared cancel flag and a main-looper Handler. It also builds a
 * PipelineConfig that is linked to the pipeline in both directions.
 */
package renvolix;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadConfig {

    public static final AudioPipeline config;

    static {
        AudioPipeline pipeline = new AudioPipeline();
        pipeline.timeoutMs = 6000L;
        pipeline.retryDelayMs = 200L;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        pipeline.cancelled = atomicBoolean;
        pipeline.maxRetries = 100;
        pipeline.mainHandler = new Handler(Looper.getMainLooper());
        // Read from the new pipeline, so the config gets whatever type the AudioPipeline
        // constructor set.
        MultiTypeHelper type = pipeline.type;
        PipelineConfig config2 = new PipelineConfig();
        config2.tag = null;
        config2.enabled = false;
        config2.listener = null;
        config2.executor = new TaskRunner2(config2, 6);
        config2.pipeline = pipeline;
        config2.type = type;
        pipeline.config = config2;
        config = pipeline;
    }
}
