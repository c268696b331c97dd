// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsCustomVideoFx {
    public interface Renderer {
        void onInit();

        void onCleanup();

        void onPreloadResources();

        void onRender(RenderContext renderContext);
    }

    public static class VideoFrame {
        public int texId;
        public int width;
        public int height;
        public boolean isUpsideDownTexture;
    }

    public static class RenderContext {
        public VideoFrame inputVideoFrame;
        public VideoFrame outputVideoFrame;
        public long effectTime;
        public long effectStartTime;
        public long effectEndTime;
    }
}
