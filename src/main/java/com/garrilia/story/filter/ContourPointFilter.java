package com.garrilia.story.filter;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;

import com.garrilia.story.android.StringDecoder;

import renvolix.FileUtils3;
import renvolix.FilterRendererB;
import com.garrilia.story.base.effect.OpenGLTools;
import renvolix.PointD;
import renvolix.WrapMode;
import renvolix.TextureUtils;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.List;

public final class ContourPointFilter extends FilterRendererB {
    public static final Companion COMPANION;
    private BrightRegionFinder detector;
    private Float[] points;
    private int maxCount;
    private float level;
    private int countLoc;
    private int levelLoc;
    private int pointsLoc;
    private PointD frameSize;
    private int textureId;
    private int enabledLoc;
    private FilterParams[] features;
    private float strength;
    private final int[] fboId;
    private int strengthLoc;
    private int infinity;
    private final String source;

    static {
        COMPANION = new Companion(null);
    }

    public ContourPointFilter() {
        this(null, 1, null);
    }

    public ContourPointFilter(final String source) {
        super();
        this.source = source;
        strengthLoc = -1;
        levelLoc = -1;
        enabledLoc = -1;
        pointsLoc = -1;
        countLoc = -1;
        fboId = new int[1];
        strength = 0.5f;
        textureId = -1;
        maxCount = 6;
        detector = new BrightRegionFinder();
        features = new FilterParams[0];
        infinity = 100000000;
    }

    public ContourPointFilter(String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : source);
    }

    // Puts the feature into a free slot, or over the unmatched slot with the smallest mode.
    private static void insertFeature(
            Ref.IntRef insertedIntensity,
            ContourPointFilter filter,
            Ref.ObjectRef<FilterParams[]> intensity,
            Ref.IntRef insertedOffset,
            Ref.IntRef insertedScale,
            FilterParams targetConfig) {
        int i;
        if (insertedIntensity.element == filter.infinity) {
            int last = -1 + filter.maxCount;
            if (last >= 0) {
                for (i = 0; i <= last; i++) {
                    FilterParams slot = intensity.element[i];
                    if (slot == null) {
                        insertedIntensity.element = 0;
                        insertedOffset.element = i;
                        insertedScale.element = i;
                        break;
                    }
                }
            }
        }

        if (insertedIntensity.element == filter.infinity) {
            int last = -1 + filter.maxCount;
            if (last >= 0) {
                for (i = 0; i <= last; ++i) {
                    FilterParams slot = intensity.element[i];
                    if (slot != null && !slot.isEnabled() && slot.getMode() < insertedIntensity.element) {
                        insertedIntensity.element = slot.getMode();
                        insertedOffset.element = i;
                    }
                }
            }
        }

        if ((targetConfig.getMode() >= insertedIntensity.element || targetConfig.isEnabled())
                && (targetConfig.getMode() > insertedIntensity.element || targetConfig.isEnabled()
                        || intensity.element[insertedOffset.element] == null)) {
            intensity.element[insertedOffset.element] = targetConfig;
            insertedOffset.element = -1;
            insertedIntensity.element = filter.infinity;
        }
    }

    private Float[] extractPoints(int texId, int width, int height, PointD gridSize) {
        Pair result = detector.findRegions(width, height, gridSize, readMask(texId, width, height, gridSize));
        BrightRegionFinder.Region[] regions = (BrightRegionFinder.Region[]) result.getFirst();
        ((Boolean) result.getSecond()).booleanValue();
        Ref.ObjectRef<FilterParams[]> slots = new Ref.ObjectRef<>();
        FilterParams[] emptySlots = new FilterParams[10];
        for (int index = 0; index < 10; index++) {
            emptySlots[index] = null;
        }
        slots.element = emptySlots;
        Ref.IntRef lastIndex = new Ref.IntRef();
        Float[] values = null;
        if (regions != null) {
            Ref.IntRef slotIndex = new Ref.IntRef();
            slotIndex.element = -1;
            Ref.IntRef minMode = new Ref.IntRef();
            minMode.element = infinity;
            Iterator iterator = ArrayIteratorKt.iterator(regions);
            while (iterator.hasNext()) {
                BrightRegionFinder.Region region = (BrightRegionFinder.Region) iterator.next();
                if (region == null) {
                    break;
                }
                FilterParams feature = new FilterParams();
                BrightRegionFinder.RegionPoint center = region.getCenter();
                feature.setX((float) center.getX());
                feature.setY(center.getY());
                float size;
                float extent;
                // Scale follows the shorter side of the region relative to the frame.
                if (region.getSize().getWidth() > region.getSize().getHeight()) {
                    size = region.getSize().getHeight();
                    extent = height;
                } else {
                    size = region.getSize().getWidth();
                    extent = width;
                }
                feature.setScale((float) (size / extent * 12.0 * 1.2));
                if (feature.getScale() > 1.8) {
                    feature.setScale(1.8F);
                }
                if (feature.getScale() < 0.8) {
                    feature.setScale(0.8F);
                }
                feature.setMode(region.getSize().getWidth() * region.getSize().getHeight());
                FilterParams[] previousFeatures = features;
                int length = previousFeatures.length;
                int index = 0;
                while (index < length) {
                    FilterParams previous = previousFeatures[index];
                    index++;
                    // A feature from the last frame near this region marks it as matched.
                    if (previous != null && previous.getMode() != infinity
                            && (int) previous.getX() > region.getMinX() - 12
                            && previous.getX() < region.getMaxX() + 12
                            && (int) previous.getY() > region.getMinY() - 12
                            && (int) previous.getY() < region.getMaxY() + 12) {
                        feature.setEnabled(true);
                        previous.setMode(infinity);
                    }
                }
                insertFeature(minMode, this, slots, slotIndex, lastIndex, feature);
            }
            lastIndex.element++;
            int count = lastIndex.element * 3;
            values = new Float[count];
            for (int index = 0; index < count; index++) {
                values[index] = 0.0F;
            }
            int length = values.length;
            // Each slot yields x, flipped y and scale.
            for (int index = 0; index < length; index++) {
                int slot = index / 3;
                int component = index % 3;
                FilterParams feature = slots.element[slot];
                if (feature != null) {
                    if (component != 0) {
                        if (component != 1) {
                            if (component != 2) {
                                values[index] = 0.0F;
                            } else {
                                values[index] = feature.getScale();
                            }
                        } else {
                            values[index] = height - feature.getY();
                        }
                    } else {
                        values[index] = feature.getX();
                    }
                }
            }
        }
        features = slots.element;
        return values;
    }

    private Boolean[][] readMask(int texId, int width, int height, PointD gridSize) {
        int cols = (int) gridSize.getX();
        int rows = (int) gridSize.getY();
        float scale = (float) width / cols;
        Boolean[][] mask = new Boolean[rows][];
        for (int row = 0; row < rows; row++) {
            Boolean[] cells = new Boolean[cols];
            for (int col = 0; col < cols; col++) {
                cells[col] = false;
            }
            mask[row] = cells;
        }
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + scale + StringDecoder.decode("")
                    + width + StringDecoder.decode("") + height
                    + StringDecoder.decode("") + cols
                    + StringDecoder.decode("") + rows);
        }
        long startTime = System.currentTimeMillis();
        GLES20.glGenFramebuffers(1, fboId, 0);
        GLES20.glBindFramebuffer(36160, fboId[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texId, 0);
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                    Long.valueOf(System.currentTimeMillis() - startTime)));
        }
        long checkTime = System.currentTimeMillis();
        if (GLES20.glCheckFramebufferStatus(36160) != 36053) {
            return mask;
        }
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                    Long.valueOf(System.currentTimeMillis() - checkTime)));
        }
        IntBuffer buffer = IntBuffer.allocate(width * height);
        ((Buffer) buffer).position(0);
        long readTime = System.currentTimeMillis();
        Buffer pixels = (Buffer) buffer;
        GLES20.glReadPixels(0, 0, width, height, 6408, 5121, pixels);
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                    Long.valueOf(System.currentTimeMillis() - readTime)));
        }
        System.currentTimeMillis();
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + mask.length
                    + StringDecoder.decode("") + mask[0].length);
        }
        long buildTime = System.currentTimeMillis();
        BrightRegionFinder detector = this.detector;
        Intrinsics.checkNotNullExpressionValue(buffer, StringDecoder.decode(""));
        Boolean[][] result = detector.buildMask(pixels, width, height, cols, rows);
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                    Long.valueOf(System.currentTimeMillis() - buildTime)));
        }
        return result;
    }

    @Override
    protected int createProgram() {
        return compileProgram(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    // Shrinks the frame to a grid whose shorter side divides the frame size evenly.
    public final PointD scaledSize(int width, int height) {
        PointD size = new PointD(width, height);
        int step = 180;
        if (width > height) {
            if (height > 180) {
                int divisor = height / 180;
                for (; height % step != 0; step = height / divisor) {
                    divisor++;
                }
                double side = step;
                size.setY(side);
                size.setX((float) width / height * side);
            }
        } else if (width > 180) {
            int divisor = width / 180;
            for (; width % step != 0; step = width / divisor) {
                divisor++;
            }
            double side = step;
            size.setX(side);
            size.setY((float) height / width * side);
        }
        return size;
    }

    public final void setStrength(float value) {
        this.strength = value;
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        this.strengthLoc = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        this.levelLoc = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        this.enabledLoc = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        this.pointsLoc = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        this.countLoc = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""), (Object) this.source));
        }

        List<String> list = FileUtils3.listMatchingFiles(this.source);
        if (list != null && !list.isEmpty()) {
            String path = FileUtils3.findContaining(list, StringDecoder.decode(""));
            if (FilterRendererB.Companion.isDebug()) {
                Log.d(StringDecoder.decode(""),
                        Intrinsics.stringPlus(StringDecoder.decode(""), (Object) path));
            }

            this.setTextureId(OpenGLTools.INSTANCE.loadBitmapTextureByPath(path, -1));
        }

        if (FilterRendererB.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + this.strength
                    + StringDecoder.decode("") + this.level
                    + StringDecoder.decode("") + this.maxCount);
        }
    }

    @Override
    public void renderFrame(NvsCustomVideoFx.RenderContext context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        int width = context.outputVideoFrame.width;
        int height = context.outputVideoFrame.height;
        if (this.frameSize == null) {
            this.frameSize = this.scaledSize(width, height);
        }

        GLES20.glUniform1f(this.strengthLoc, this.strength);
        GLES20.glUniform1f(this.levelLoc, this.level);
        GLES20.glUniform1i(this.enabledLoc, 1);
        TextureUtils.bindTexture(33985, this.textureId, WrapMode.DEFAULT);
        double seconds = (double) (context.effectTime - context.effectStartTime) / 1000000.0D;
        PointD frameSize = this.frameSize;
        if (frameSize != null) {
            this.setPoints(this.extractPoints(context.inputVideoFrame.texId, width, height, frameSize));
        }

        if (FilterRendererB.Companion.isDebug()) {
            String tag = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            Float[] points = this.points;
            Log.d(tag,
                    builder.append(points == null ? null : Integer.valueOf(points.length))
                    .append(StringDecoder.decode("")).append(seconds).toString());
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + context.effectTime
                    + StringDecoder.decode("") + seconds);
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + context.effectStartTime
                    + StringDecoder.decode("") + context.effectEndTime);
            long startTime = System.currentTimeMillis();
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                    Long.valueOf(System.currentTimeMillis() - startTime)));
        }

        Float[] points = this.points;
        if (points != null) {
            float[] values = ArraysKt.toFloatArray(points);
            if (values != null) {
                GLES20.glUniform1fv(this.getPointsLoc(), values.length, values, 0);
                GLES20.glUniform1i(this.getCountLoc(), values.length / 3);
            }
        }
    }

    @Override
    public void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(""));
    }

    @Override
    public void onRelease() {
        this.strengthLoc = -1;
        this.levelLoc = -1;
        this.enabledLoc = -1;
        this.countLoc = -1;
    }

    public final void setPoints(Float[] points) {
        this.points = points;
    }

    public final void setLevel(float value) {
        this.level = value;
    }

    public final void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public final int getPointsLoc() {
        return this.pointsLoc;
    }

    public final void setMaxCount(int value) {
        this.maxCount = value;
    }

    public final int getCountLoc() {
        return this.countLoc;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
