/*
 * Draws screen-blended heart sprites over the brightest spots of each video frame. On each render
 * the input texture is read back through a temporary framebuffer and sampled onto a coarse grid
 * whose shorter side is at most 180 cells. Cells whose four channels all exceed 200 are marked.
 * Bright blobs are then found with RegionScanner, scaled back to frame pixels and ranked into at
 * most maxCorners slots, favouring large blobs and blobs near a spot kept from the previous frame.
 * The kept spots are packed as x, y, quality triples into cornerData and uploaded, and the
 * fragment shader from createProgram stamps the heart texture around each one;
 * initUniformLocations must run on the program first so the uniform locations and heart texture
 * are set.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.CGSize;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.effect.TextureWarpType;
import com.garrilia.story.base.effect.TransitionRenderHelperKt;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import java.nio.IntBuffer;
import java.util.List;

public final class HeartBlingEffect extends GlFilter {
    /**
     * Directory whose child paths initUniformLocations searches; the path findRightImgPath picks
     * for "suc_4" is loaded as the heart texture.
     */
    public final String resourceDir;

    /**
     * Cached uniform locations, -1 until initUniformLocations looks them up; GL ignores glUniform
     * calls made with location -1, so uploads before that lookup have no effect.
     */
    public int sizeIntensityLocation;
    public int rotateIntensityLocation;
    public int heartTextureLocation;
    /**
     * Location of the float[30] shader array that receives the packed x, y, quality triples.
     */
    public int cornersFloatLocation;
    /**
     * Location of the int telling the shader how many triples in cornersFloat are valid.
     */
    public int cornerCountLocation;
    /**
     * One-element holder for the framebuffer name that onRender2 generates and deletes within a
     * single frame to read the input texture back.
     */
    public final int[] framebufferId;
    /**
     * Scales the sprite half-size in the shader; at the default 0.5 a spot with quality 0.8 gets a
     * half-size of 50 * (1 + 0.8 * 1.75) * 0.5 = 60 pixels.
     */
    public float sizeIntensity;
    /**
     * Becomes a rotation of 360 * rotateIntensity degrees of the sprite's texture coordinates; it
     * defaults to 0, so sprites are unrotated unless a caller sets it.
     */
    public float rotateIntensity;
    /**
     * Texture bound to unit 1 for the heartTexture sampler; stays -1 when the resource directory
     * yields no paths.
     */
    public int heartTextureId;
    /**
     * How many of the ten selection slots may be filled, so by default at most 6 spots, 18 floats,
     * reach the shader, which itself reads up to 10.
     */
    public int maxCorners;
    /**
     * Spots kept on the previous frame; a new blob near one of them is flagged as matched, which
     * keeps it from being displaced. Starts empty, so the first frame has nothing to match.
     */
    public CornerSpot[] corners;
    /**
     * Packed triples for the shader, rebuilt on every frame; null before the first frame, and
     * while null no corner uniforms are uploaded.
     */
    public Float[] cornerData;
    /**
     * Size of the analysis grid, derived once from the first frame's output size and reused for
     * every later frame.
     */
    public CGSize canvasSize;
    /**
     * Its scale holds grid width over frame width, the ratio used to convert blob boxes back to
     * frame pixels.
     */
    public final RegionScanner scanner;

    /**
     * Marks every uniform location and the heart texture as not yet looked up and starts with no
     * previous spots, so the first frame's selection fills only free slots.
     */
    public HeartBlingEffect(String resourceDir) {
        super();

        this.resourceDir = resourceDir;
        sizeIntensityLocation = -1;
        rotateIntensityLocation = -1;
        heartTextureLocation = -1;
        cornersFloatLocation = -1;
        cornerCountLocation = -1;
        framebufferId = new int[1];
        sizeIntensity = 0.5F;
        heartTextureId = -1;
        maxCorners = 6;
        scanner = new RegionScanner();
        scanner.scale = 1.0F;
        corners = new CornerSpot[0];
    }

    /**
     * Clears four of the cached uniform locations back to -1; cornersFloatLocation keeps its
     * value. Uploads through the cleared locations are ignored by GL until initUniformLocations
     * runs again.
     */
    @Override
    public final void onStart() {
        sizeIntensityLocation = -1;
        rotateIntensityLocation = -1;
        heartTextureLocation = -1;
        cornerCountLocation = -1;
    }

    @Override
    public final void onStop() {}


    /**
     * glUniform calls apply to the current GL program, so the caller must have this filter's
     * program in use. Each frame sets the intensity and texture uniforms, analyses the input
     * frame, replaces corners and cornerData, and uploads the triples.
     */
    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        NvsCustomVideoFx.VideoFrame outputVideoFrame = renderContext.outputVideoFrame;
        int width = outputVideoFrame.width;
        int height = outputVideoFrame.height;

        // The grid is sized only from the first frame; a later change in output size keeps the old
        // grid.
        if (canvasSize == null) {
            CGSize newSize = new CGSize(width, height);

            // shrink the shorter side, starting at 180, until it divides that side evenly
            int side = 180;
            int divisor;
            // Only a shorter side above 180 is reduced; otherwise the grid equals the frame size.
            // Equal sides take the second branch, which reduces the width.
            if (width > height) {
                if (height > 180) {
                    divisor = height / 180;
                    // Tries side = height / divisor with a growing divisor until the quotient
                    // divides height exactly. For height 1000 the divisor starts at 5: 180 fails,
                    // then 166, then 142, and 125 divides 1000, so the grid height is 125.
                    for (; height % side != 0; side = height / divisor) {
                        ++divisor;
                    }

                    newSize.setHeight((double) side);
                    // The longer side keeps the frame's aspect ratio: a 1280x720 frame passes at
                    // once with side 180, giving width 1280 / 720 * 180 = 320.
                    newSize.setWidth((float) width / height * (double) side);
                }
            } else if (width > 180) {
                divisor = width / 180;
                for (; width % side != 0; side = width / divisor) {
                    ++divisor;
                }

                newSize.setWidth((double) side);
                newSize.setHeight((float) height / width * (double) side);
            }

            this.canvasSize = newSize;
        }

        // Read from the public fields on every frame, so a caller can change the intensities
        // between frames.
        GLES20.glUniform1f(sizeIntensityLocation, sizeIntensity);
        GLES20.glUniform1f(rotateIntensityLocation, rotateIntensity);


        // 传入遮罩 shader
        GLES20.glUniform1i(this.heartTextureLocation, 1);
        // The sampler reads unit 1, so the heart texture is bound there; edge clamping matters
        // because the pinched and rotated coordinates in the shader can leave the 0..1 range.
        TransitionRenderHelperKt.transition_setTexture(GLES20.GL_TEXTURE1, this.heartTextureId, TextureWarpType.CLAMP_TO_EDGE);


        CGSize size = canvasSize;
        if (size != null) {
            // The input frame's texture is the one read back for the brightness analysis.
            int texId = renderContext.inputVideoFrame.texId;
            Float zero = 0.0F;

            // get corners
            int occupy = (int) size.getWidth();
            int setSpace = (int) size.getHeight();

            // Flags indexed mask[row][column], one per grid cell; if the readback below is skipped
            // they stay all false, no blobs are found and cornerData becomes empty.
            Boolean[][] mask = new Boolean[setSpace][];

            for (int row = 0; row < setSpace; ++row) {
                Boolean[] line = new Boolean[occupy];

                for (int col = 0; col < occupy; ++col) {
                    line[col] = false;
                }

                mask[row] = line;
            }

            System.currentTimeMillis();
            // Attaching the input texture as the colour target of a framebuffer lets glReadPixels
            // read that texture's contents.
            GLES20.glGenFramebuffers(1, framebufferId, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texId, 0);
            System.currentTimeMillis();

            // An incomplete framebuffer skips the readback entirely, leaving every cell unmarked.
            if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) == GLES20.GL_FRAMEBUFFER_COMPLETE) {
                // One int per pixel, holding the four RGBA bytes glReadPixels writes for that
                // pixel.
                IntBuffer buffer = IntBuffer.allocate(width * height);
                buffer.position(0);
                System.currentTimeMillis();
                // GL returns rows starting from the bottom, since its origin is the lower-left
                // corner; the sampling loop flips them into grid order.
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
                System.currentTimeMillis();
                System.currentTimeMillis();

                // Integer sampling stride in frame pixels per grid cell, used for both directions;
                // 1280 / 320 gives 4.
                int step = width / occupy;
                int[] array = buffer.array();
                System.currentTimeMillis();

                // 创建数组
                int[] pixels = new int[occupy * setSpace];
                mask = new Boolean[setSpace][];

                for (int row = 0; row < setSpace; ++row) {
                    Boolean[] line = new Boolean[occupy];

                    for (int col = 0; col < occupy; ++col) {
                        line[col] = false;
                    }

                    mask[row] = line;
                }

                // Counts samples in visiting order; index / occupy and index % occupy give the
                // grid row and column the sample lands in.
                int index = 0;

                // The loops walk the frame in step increments in both directions, taking one
                // sample per canvas column in each row.
                for (int row = 0; row < height; row += step) {
                    for (int col = 0; col < occupy * step; col += step) {
                        int color = array[row * width + col];
                        // swap the red and blue channels
                        color = color & -16711936 | color << 16 & 16711680 | color >> 16 & 255;
                        // Drops samples past the last grid cell, which occur when more frame rows
                        // are visited at this stride than the grid has rows.
                        if (index < occupy * setSpace) {
                            int cellRow = index / occupy;
                            int cellCol = index % occupy;
                            // Sample row 0 is the bottom of the frame, so it goes into the last
                            // grid row and grid row 0 ends up as the top.
                            int flippedRow = setSpace - cellRow - 1;
                            // After the swap the test reads alpha from bits 24-31, red 16-23,
                            // green 8-15 and blue 0-7, so a cell is marked only for a near-white,
                            // nearly opaque sample.
                            pixels[cellCol + flippedRow * occupy] = color;
                            // mark bright, opaque pixels
                            mask[flippedRow][cellCol] = (color >> 16 & 255) > 200 && (color >> 8 & 255) > 200 && (color & 255) > 200 && color >>> 24 > 200;

                            ++index;
                        }
                    }
                }
            }

            // Deleted within the same frame, so the next frame generates a new framebuffer name.
            GLES20.glDeleteFramebuffers(1, framebufferId, 0);

            float frameWidth = width;
            // Grid-to-frame ratio, e.g. 320 / 1280 = 0.25; dividing a grid value by it scales it
            // up to frame pixels.
            scanner.scale = (float) size.getWidth() / frameWidth;
            // Holds the grid width and height, the upper bounds used both for clipping boxes and
            // for the edge test.
            android.graphics.Point start = new android.graphics.Point((int) size.getWidth(), (int) size.getHeight());
            // Up to 30 accepted blobs; the first null entry ends the list for the ranking loop.
            ResourceHelper[] clusters = new ResourceHelper[30];
            for (int i = 0; i < clusters.length; i++) clusters[i] = null;
            {
                int count = 0;
                // 提取角点，起点
                scanTheImg:
                for (int row = 0; row < mask.length; row++) {
                    Boolean[] line = mask[row];
                    for (int col = 0; col < line.length; col++) {

                        // Every still-marked cell seeds a blob; because each found box is then
                        // erased, cells of the same blob do not seed again.
                        if (line[col]) {
                            // The region is searched twice, first from the seed cell and then from
                            // the centre of that first result; only the second result is kept.
                            android.graphics.Point startPoint = RegionScanner.findRegion(mask, col, row, start).center();
                            ResourceHelper cluster = RegionScanner.findRegion(mask, startPoint.x, startPoint.y, start);

                            // source is used as the box extent and value as its bottom-left
                            // origin, both in canvas cells.
                            android.graphics.Point range = (android.graphics.Point) cluster.source;
                            android.graphics.Point bLeft = (android.graphics.Point) cluster.value;

                            int left = bLeft.x;
                            int bottom = bLeft.y;
                            int rangeWidth = range.x;
                            int rangeHeight = range.y;
                            // The box is clipped to the grid so the erase loops stay inside the
                            // mask: left -3 with width 10 becomes left 0 with width 7, and a box
                            // reaching past the grid width is cut back to end at its last column.
                            if (left < 0) {
                                rangeWidth += left;
                                left = 0;
                            }
                            if (bottom < 0) {
                                rangeHeight += bottom;
                                bottom = 0;
                            }
                            if (left + rangeWidth - 1 >= start.x) {
                                rangeWidth = start.x - left;
                            }
                            if (bottom + rangeHeight - 1 >= start.y) {
                                rangeHeight = start.y - bottom;
                            }

                            // erase used
                            for (int c1 = left; c1 <= left + rangeWidth - 1; ++c1) {
                                // c1 is the column and c2 the row, so cells are cleared as
                                // mask[row][column]; only these clipped locals are clipped, the
                                // cluster's own points keep their original values.
                                for (int c2 = bottom; c2 <= bottom + rangeHeight - 1; ++c2) {
                                    if (mask[c2][c1]) {
                                        mask[c2][c1] = false;
                                    }
                                }
                            }

                            android.graphics.Point point = cluster.center();
                            // Blobs whose centre lies within 8 grid cells of an edge, or whose
                            // extent is empty, are erased but not kept.
                            if (point.x >= 8 && point.y >= 8 &&
                                    point.x <= start.x - 8 && point.y <= start.y - 8 &&
                                    range.x > 0 && range.y > 0) {
                                // scale the bottom-left point and the range back to frame size
                                bLeft.x /= scanner.scale;
                                // Compound division on int fields truncates: with scale 0.25 a
                                // 10-cell extent becomes 40 pixels. The points are changed inside
                                // the cluster, so the ranking loop reads frame pixels.
                                bLeft.y /= scanner.scale;

                                range.x /= scanner.scale;
                                range.y /= scanner.scale;

                                clusters[count] = cluster;
                                count++;
                                // Ends the whole scan once 30 blobs are held; later blobs are
                                // ignored.
                                if (count >= clusters.length)
                                    break scanTheImg;
                            }
                        }
                    }
                }


                // Ten selection slots, all empty; only the first maxCorners are ever filled, and
                // free slots are taken from index 0 upward, so filled slots always form an
                // unbroken prefix.
                CornerSpot[] fakeArray = {null, null, null, null, null, null, null, null, null, null};
                CornerSpot[] designArray = new CornerSpot[fakeArray.length];
                for (int i = 0; i < designArray.length; i++) designArray[i] = fakeArray[i];

                int lastSlot = 0;
                int designIt = -1;
                // 100,000,000 acts as a sentinel: in minArea it means no target slot has been
                // chosen for the current blob, and in a previous spot's area it means that spot
                // has already been matched.
                int minArea = 1000000 * 100;

                // Blobs are visited in scan order, top grid row first, which decides which blobs
                // take the free slots.
                for (int prepareIt = 0; prepareIt < clusters.length; prepareIt++) {
                    if (clusters[prepareIt] == null) break;

                    android.graphics.Point range = (android.graphics.Point) clusters[prepareIt].source;
                    android.graphics.Point bl = (android.graphics.Point) clusters[prepareIt].value;

                    CornerSpot s2 = new CornerSpot();
                    s2.quality = 1.0f;
                    s2.area = 1;
                    android.graphics.Point cp = clusters[prepareIt].center();
                    s2.posX = (float) cp.x;
                    s2.posY = (float) cp.y;
                    // Quality follows the blob's shorter side relative to the frame, times 14.4,
                    // clamped to 0.8..1.8. A 100x80 blob in a 1280x720 frame gives 80 / 720 * 14.4
                    // = 1.6; a 40x60 blob gives 40 / 1280 * 14.4 = 0.45, raised to 0.8.
                    s2.quality = (float) ((range.x > range.y ? (float) range.y / height : range.x / frameWidth) * 12.0 * 1.2);
                    if (s2.quality > 1.8) s2.quality = 1.8f;
                    if (s2.quality < 0.8) s2.quality = 0.8f;

                    // Area in frame pixels decides which spot may be displaced once all slots are
                    // full.
                    s2.area = range.x * range.y;
                    // match against the corners of the previous frame
                    for (CornerSpot s3 : corners) {
                        // Skips empty entries and spots already claimed this frame, so each
                        // previous spot matches at most one new blob.
                        if (s3 == null || s3.area == 1000000 * 100) continue;
                        // The previous spot's centre must lie inside this blob's box widened by
                        // about 12 pixels on every side.
                        if (((int) s3.posX > bl.x - 12) && (s3.posX < (bl.x + range.x + 11)))
                            if (((int) s3.posY > (bl.y - 12)) && ((int) s3.posY < (bl.y + range.y + 11))) {

                                s2.matched = true;
                                s3.area = 1000000 * 100;
                            }
                    }

                    // Fresh search: while a free slot remains among the first maxCorners, the
                    // first one is targeted with minArea 0 and lastSlot records its index.
                    if (minArea == 1000000 * 100) {
                        for (int i = 0; i <= maxCorners - 1; ++i) {
                            if (designArray[i] == null) {
                                lastSlot = i;
                                designIt = i;
                                minArea = 0;
                                break;
                            }
                        }
                    }
                    // No free slot: target the unmatched spot with the smallest area. If every
                    // slot holds a matched spot none is chosen and minArea stays at the sentinel.
                    if (minArea == 1000000 * 100) {

                        for (int i = 0; i <= maxCorners - 1; ++i) {
                            if (designArray[i] != null && !designArray[i].matched && designArray[i].area < minArea) {
                                minArea = designArray[i].area;
                                designIt = i;
                            }
                        }
                    }

                    // A blob with positive area always takes a free slot; it takes an occupied one
                    // only when strictly larger than the target or matched to a previous spot.
                    // Target area 1200: a blob of 1500 replaces it, an unmatched blob of 1200 does
                    // not.
                    if ((s2.area >= minArea || s2.matched)
                            && (s2.area > minArea || s2.matched || designArray[designIt] == null)) {
                        designArray[designIt] = s2;
                        // Resetting forces a fresh search for the next blob. A rejected blob
                        // leaves minArea and designIt unchanged, so the next blob is compared with
                        // the same target without searching again.
                        minArea = 1000000 * 100;
                        designIt = -1;
                    }

                }

                // pack x, y and quality of each corner
                if (designArray[lastSlot] != null) lastSlot++;
                // lastSlot held the index of the last slot filled from empty; adding one turns it
                // into a count, so slots 0..2 give 3 spots and 9 floats. With no blobs slot 0 is
                // empty and the array has length 0.
                Float[] cs = new Float[lastSlot * 3];
                for (int i = 0; i < cs.length; i++) cs[i] = zero;
                for (int d2 = 0; d2 < cs.length; d2++) {
                    int i = d2 / 3;
                    if (designArray[i] != null) {
                        CornerSpot item = designArray[i];

                        // Each spot takes three consecutive floats, x, y and quality; y becomes
                        // height - posY so it is measured from the bottom like the shader's
                        // uv0-based pixel position.
                        if (d2 % 3 == 0) {
                            // x
                            cs[d2] = item.posX;

                        } else if (d2 % 3 == 1) {
                            // y
                            cs[d2] = (float) height - item.posY;

                        } else if (d2 % 3 == 2) {
                            // quality
                            cs[d2] = item.quality;

                        } else {
                            cs[d2] = zero;
                        }
                    }
                }

                // The new selection becomes the set the next frame matches against; its entries
                // are new objects, so no sentinel marks carry over.
                corners = designArray;
                cornerData = cs;


            }
        }

        Float[] it;
        // Null only before the first analysed frame; after that the latest triples are uploaded on
        // every frame.
        if ((it = cornerData) != null) {
            int length = it.length;
            float[] pa = new float[length];
            for (int i = 0; i < length; i++) pa[i] = it[i];

            // glUniform1fv needs a primitive float[]; the count of floats is at most 18 with
            // maxCorners 6, inside the shader's array of 30.
            GLES20.glUniform1fv(cornersFloatLocation, length, pa, 0);

            // Three floats per spot, so the spot count is the length divided by 3.
            GLES20.glUniform1i(cornerCountLocation, length / 3);
        }

    }

    @Override
    public final int createProgram() {

        // The vertex stage passes texture coordinates through. For each spot below cornerCount,
        // the fragment stage tests whether uv0 * (textureWidth, textureHeight) lies in a square of
        // half-size 50 * (1 + quality * 1.75) * sizeIntensity around it. Inside, the pixel maps
        // into the heart texture with y flipped, is pinched by enlargeFun, rotated, and
        // screen-blended at full opacity with alpha forced to 1. In enlargeFun the weight at the
        // centre is 1 - 0.4 = 0.6, pulling coordinates inward and magnifying the middle; from
        // distance 0.8 outward it clamps to 1.
        return OpenGLTools.INSTANCE.createProgram("\n" +
                "attribute highp vec2 position;\n" +
                "attribute highp vec2 inputTextureCoordinate;\n" +
                "varying highp vec2 uv0;\n" +
                "void main()\n" +
                "{\n" +
                "    uv0 = inputTextureCoordinate.xy;\n" +
                "    gl_Position = vec4(position, 0, 1);\n" +
                "}  \n        ", "\n" +
                "precision mediump float;\n" +
                "uniform sampler2D inputTexture;\n" +
                "\n" +
                "uniform float textureWidth;\n" +
                "uniform float textureHeight;\n" +
                "\n" +
                "uniform float sizeIntensity;\n" +
                "uniform float rotateIntensity;\n" +
                "\n" +
                "uniform sampler2D heartTexture;\n" +
                "\n" +
                "uniform float cornersFloat[30];\n" +
                "uniform int cornerCount;\n" +
                "\n" +
                "varying highp vec2 uv0;\n" +
                "#define textureCoordinate uv0\n" +
                "#define inputImageTexture inputTexture\n" +
                "#define inputImageTexture2 inputTexture\n" +
                "#define inputWidth textureWidth\n" +
                "#define inputHeight textureHeight\n" +
                "\n" +
                "struct KiraCorner {\n" +
                "    float posX;\n" +
                "    float posY;\n" +
                "    float quality;\n" +
                "};\n" +
                "\n" +
                "// screen\n" +
                "float blendScreen(float base, float blend) {\n" +
                "    return 1.0-((1.0-base)*(1.0-blend * 1.5));\n" +
                "}\n" +
                "\n" +
                "vec3 blendScreen(vec3 base, vec3 blend) {\n" +
                "    return vec3(blendScreen(base.r,blend.r),blendScreen(base.g,blend.g),blendScreen(base.b,blend.b));\n" +
                "}\n" +
                "\n" +
                "vec3 blendFunc(vec3 base, vec3 blend, float opacity) {\n" +
                "    return (blendScreen(base, blend) * opacity + base * (1.0 - opacity));\n" +
                "}\n" +
                "\n" +
                "vec2 enlargeFun(vec2 curCoord,vec2 circleCenter,float radius,float intensity)\n" +
                "{\n" +
                "    float currentDistance = distance(curCoord,circleCenter);\n" +
                "    //if (currentDistance<=radius)\n" +
                "    {\n" +
                "        float weight = currentDistance/radius;\n" +
                "        weight = 1.0-intensity*(1.0-weight*weight);\n" +
                "        weight = clamp(weight,0.0,1.0);\n" +
                "        curCoord = circleCenter+(curCoord-circleCenter)*weight;\n" +
                "    }\n" +
                "    return curCoord;\n" +
                "}\n" +
                "\n" +
                "vec2 rot(float angle, vec2 uv)\n" +
                "{\n" +
                "    float theta = angle * 3.1415926 / 180.;\n" +
                "    mat2 r = mat2(cos(theta), -sin(theta), sin(theta), cos(theta));\n" +
                "    return uv * r;\n" +
                "}\n" +
                "\n" +
                "KiraCorner corners[10];\n" +
                "\n" +
                "void getCorners() {\n" +
                "    if (cornerCount > 0) {\n" +
                "        corners[0].posX = cornersFloat[0];\n" +
                "        corners[0].posY = cornersFloat[1];\n" +
                "        corners[0].quality = cornersFloat[2];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 1) {\n" +
                "        corners[1].posX = cornersFloat[3];\n" +
                "        corners[1].posY = cornersFloat[4];\n" +
                "        corners[1].quality = cornersFloat[5];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 2) {\n" +
                "        corners[2].posX = cornersFloat[6];\n" +
                "        corners[2].posY = cornersFloat[7];\n" +
                "        corners[2].quality = cornersFloat[8];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 3) {\n" +
                "        corners[3].posX = cornersFloat[9];\n" +
                "        corners[3].posY = cornersFloat[10];\n" +
                "        corners[3].quality = cornersFloat[11];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 4) {\n" +
                "        corners[4].posX = cornersFloat[12];\n" +
                "        corners[4].posY = cornersFloat[13];\n" +
                "        corners[4].quality = cornersFloat[14];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 5) {\n" +
                "        corners[5].posX = cornersFloat[15];\n" +
                "        corners[5].posY = cornersFloat[16];\n" +
                "        corners[5].quality = cornersFloat[17];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 6) {\n" +
                "        corners[6].posX = cornersFloat[18];\n" +
                "        corners[6].posY = cornersFloat[19];\n" +
                "        corners[6].quality = cornersFloat[20];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 7) {\n" +
                "        corners[7].posX = cornersFloat[21];\n" +
                "        corners[7].posY = cornersFloat[22];\n" +
                "        corners[7].quality = cornersFloat[23];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 8) {\n" +
                "        corners[8].posX = cornersFloat[24];\n" +
                "        corners[8].posY = cornersFloat[25];\n" +
                "        corners[8].quality = cornersFloat[26];\n" +
                "    }\n" +
                "    \n" +
                "    if (cornerCount > 9) {\n" +
                "        corners[9].posX = cornersFloat[27];\n" +
                "        corners[9].posY = cornersFloat[28];\n" +
                "        corners[9].quality = cornersFloat[29];\n" +
                "    }\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    getCorners();\n" +
                "    vec4 coooo = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "    vec4 srcColor = texture2D(inputTexture,uv0);\n" +
                "    vec4 resultColor = srcColor;\n" +
                "    vec4 resultColorTmp = srcColor;\n" +
                "    vec2 baseTextureSize = vec2(inputWidth,inputHeight);\n" +
                "    vec2 real_pos = uv0*baseTextureSize;\n" +
                "    \n" +
                "    int i = 0;\n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[0];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "        \n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[1];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "        \n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[2];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "\n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[3];\n" +
                "        \n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "        \n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[4];\n" +
                "        \n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "        \n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[5];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "\n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[6];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "\n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[7];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "        \n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[8];\n" +
                "\n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "\n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    if (i < cornerCount) {\n" +
                "        KiraCorner corner = corners[9];\n" +
                "        \n" +
                "        vec2 real_corner_pos = vec2(corner.posX, corner.posY);\n" +
                "        vec2 bling_size = vec2(50.0,50.0)*(1.0+corner.quality*1.75) * sizeIntensity;   // radius, real size of bling\n" +
                "        vec2 left_bottom_pos = real_corner_pos - bling_size;\n" +
                "        vec2 right_up_pos = real_corner_pos+bling_size;\n" +
                "        \n" +
                "        if(all(lessThan(left_bottom_pos,real_pos))&&all((lessThan(real_pos,right_up_pos))))\n" +
                "        {\n" +
                "            vec2 sucai_uv = real_pos - left_bottom_pos;\n" +
                "            sucai_uv = sucai_uv/(bling_size*2.0+1.0);\n" +
                "            sucai_uv = vec2(sucai_uv.x,1.0-sucai_uv.y);\n" +
                "            sucai_uv = enlargeFun(sucai_uv,vec2(0.5,0.5),0.8,0.4);\n" +
                "            sucai_uv = rot(360. * rotateIntensity, sucai_uv - .5) + .5;\n" +
                "            vec4 sucaiColor = texture2D(heartTexture,sucai_uv);\n" +
                "            resultColor=vec4(blendFunc(resultColor.rgb,sucaiColor.rgb,1.0),1.);\n" +
                "        }\n" +
                "        i = i + 1;\n" +
                "    }\n" +
                "    \n" +
                "    gl_FragColor = resultColor;\n" +
                "}\n" +
                "\n" +
                "\n        ");
    }

    @Override
    public final void initUniformLocations(int programId) {
        super.initUniformLocations(programId);

        // Looks the uniforms up by their shader names; GL returns -1 for a name the shader
        // compiler removed as unused.
        this.sizeIntensityLocation = GLES20.glGetUniformLocation(programId, "sizeIntensity");
        this.rotateIntensityLocation = GLES20.glGetUniformLocation(programId, "rotateIntensity");
        this.heartTextureLocation = GLES20.glGetUniformLocation(programId, "heartTexture");
        this.cornersFloatLocation = GLES20.glGetUniformLocation(programId, "cornersFloat");
        this.cornerCountLocation = GLES20.glGetUniformLocation(programId, "cornerCount");
        List<String> paths;
        // With no child paths the heart texture id keeps its earlier value, -1 on the first call.
        if ((paths = ZennovikFileUtilKt.takeResChildPaths(this.resourceDir)) != null && !paths.isEmpty()) {
            String path = ZennovikFileUtilKt.findRightImgPath(paths, "suc_4");
            // Runs on every initialisation, replacing the stored heart texture id.
            this.heartTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(path, -1);
        }
    }

}
