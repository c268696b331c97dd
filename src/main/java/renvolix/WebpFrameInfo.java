/*
 * Snapshot of one animated WebP frame's position, size, duration and blend and dispose flags, read
 * once from a Glide WebpFrame. toString lists every value.
 */
package renvolix;

import com.bumptech.glide.integration.webp.WebpFrame;

public final class WebpFrameInfo {
    public final boolean blendPreviousFrame;
    public final int durationMs;
    public final boolean disposeBackgroundColor;
    public final int frameNumber;
    public final int height;
    public final int width;
    public final int xOffset;
    public final int yOffset;

    public WebpFrameInfo(int i, WebpFrame webpFrame) {
        this.frameNumber = i;
        this.xOffset = webpFrame.getXOffest();
        this.yOffset = webpFrame.getYOffest();
        this.width = webpFrame.getWidth();
        this.height = webpFrame.getHeight();
        this.durationMs = webpFrame.getDurationMs();
        this.blendPreviousFrame = webpFrame.isBlendWithPreviousFrame();
        this.disposeBackgroundColor = webpFrame.shouldDisposeToBackgroundColor();
    }

    @Override
    public final String toString() {
        // Example output: "frameNumber=0, xOffset=0, yOffset=0, width=100, height=80, duration=50,
        // blendPreviousFrame=false, disposeBackgroundColor=true". The label reads duration, not
        // durationMs.
        return "frameNumber=" + this.frameNumber + ", xOffset=" + this.xOffset + ", yOffset=" + this.yOffset + ", width=" + this.width + ", height=" + this.height + ", duration=" + this.durationMs + ", blendPreviousFrame=" + this.blendPreviousFrame + ", disposeBackgroundColor=" + this.disposeBackgroundColor;
    }
}
