/*
 * Decodes one buffer of bitmap subtitle data into a list of cues. decodeBuffer first inflates the
 * input when it is compressed, then walks a run of sections, each a type byte, a two-byte length
 * and a payload. Palette sections fill an ARGB colour table, picture sections gather
 * run-length-coded pixel bytes that may span several sections, identifier sections give the plane
 * size and the bitmap's offset, and an end section turns the gathered state into one bitmap cue
 * and clears it. All of this lives in paletteState, which is also cleared at the start of every
 * call, so an unfinished display never carries into the next buffer.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class SubtitleBitmapDecoder extends FrameDecoder {

    private static final int SECTION_TYPE_PALETTE = 0x14;
    private static final int SECTION_TYPE_BITMAP_PICTURE = 0x15;
    private static final int SECTION_TYPE_IDENTIFIER = 0x16;
    private static final int SECTION_TYPE_END = 0x80;

    /**
     * Wraps the caller's bytes, or the inflated bytes once inflation succeeds.
     */
    public final ParsableByteArray inputBuffer2 = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final BitmapSectionState paletteState = new BitmapSectionState();

    /**
     * Created on the first compressed input and reused across calls.
     */
    public Inflater inflater;

    @Override
    public final SegmentIndex decodeBuffer(byte[] data, int size, boolean reset) {
        ParsableByteArray buffer = inputBuffer2;
        buffer.reset(size, data);
        // Compressed data starts with a zlib header byte.
        if (buffer.bytesLeft() > 0 && (buffer.getData()[buffer.getPosition()] & 0xFF) == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails, the raw bytes are parsed as they are.
            if (com.google.android.exoplayer2.util.Util.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.limit(), inflatedBuffer.getData());
            }
        }
        BitmapSectionState paletteState = this.paletteState;
        paletteState.planeWidth = paletteState.planeHeight = paletteState.bitmapX = paletteState.bitmapY =
                paletteState.bitmapWidth = paletteState.bitmapHeight = 0;
        paletteState.bitmapData.reset(0);
        paletteState.paletteSet = false;

        List<Cue> cues = new ArrayList<>();
        // Three bytes are the smallest section header: one type byte plus a two-byte length.
        while (buffer.bytesLeft() >= 3) {
            final int limit = buffer.limit();
            final int sectionType = buffer.readUnsignedByte();
            final int sectionBoundsAfter = buffer.readUnsignedShort();
            // position is where the next section starts; each case ends with a jump there, so
            // payload bytes a case leaves unread are skipped. A length running past the buffer's
            // end moves to the limit instead, which ends the loop and drops that section.
            final int position = sectionBoundsAfter + buffer.getPosition();
            Cue cue = null;
            if (position > limit) {
                buffer.setPosition(limit);
            } else {
                switch (sectionType) {
                    case SECTION_TYPE_PALETTE:
                        // Example: length 7 holds 2 header bytes and one 5-byte entry, since 7 % 5
                        // == 2 and 7 / 5 == 1; length 12 holds two entries. Any other length
                        // leaves the palette as it was.
                        if (sectionBoundsAfter % 5 != 2) {
                            // Length doesn't match the length of the entries plus 2 header bytes.
                            break;
                        }
                        buffer.skipBytes(2);
                        // Entries not listed in this section become 0, fully transparent.
                        Arrays.fill(paletteState.palette, 0);
                        int entryCount = sectionBoundsAfter / 5;
                        for (int i = 0; i < entryCount; i++) {
                            int index = buffer.readUnsignedByte();
                            int y = buffer.readUnsignedByte();
                            int v = buffer.readUnsignedByte();
                            int u = buffer.readUnsignedByte();
                            int a = buffer.readUnsignedByte();
                            // Y, V and U become R, G and B with fixed coefficients; each result is
                            // clamped to 0..255 and packed with alpha as 0xAARRGGBB. Example: y, u
                            // and v all 128 give r = g = b = 128.
                            int r = (int) (y + (v - 128) * 1.402);
                            int g = (int) (y - (u - 128) * 0.34414 - (v - 128) * 0.71414);
                            int b = (int) (y + (u - 128) * 1.772);
                            paletteState.palette[index] =
                                    (a << 24)
                                            | (com.google.android.exoplayer2.util.Util.constrainValue(r, 0, 255) << 16)
                                            | (com.google.android.exoplayer2.util.Util.constrainValue(g, 0, 255) << 8)
                                            | com.google.android.exoplayer2.util.Util.constrainValue(b, 0, 255);
                        }
                        paletteState.paletteSet = true;
                        break;
                    case SECTION_TYPE_BITMAP_PICTURE:
                        if (sectionBoundsAfter < 4) {
                            break;
                        }
                        buffer.skipBytes(3);
                        // The top bit of the fourth byte marks the first picture section, which
                        // carries the sizes; later sections only continue the pixel data.
                        boolean isBaseSection = (buffer.readUnsignedByte() & 0x80) != 0;
                        int remainingSectionLength = sectionBoundsAfter - 4;
                        if (isBaseSection) {
                            if (remainingSectionLength < 7) {
                                break;
                            }
                            // totalLength counts the 4 width and height bytes too, so for example
                            // 104 reserves 100 bytes of pixel data.
                            int totalLength = buffer.readUnsignedInt24();
                            if (totalLength < 4) {
                                break;
                            }
                            paletteState.bitmapWidth = buffer.readUnsignedShort();
                            paletteState.bitmapHeight = buffer.readUnsignedShort();
                            paletteState.bitmapData.reset(totalLength - 4);
                            remainingSectionLength = sectionBoundsAfter - 11; // 4 + 3 + 4
                        }
                        int dataPosition = paletteState.bitmapData.position;
                        int dataLimit = paletteState.bitmapData.limit;
                        // Copies no more than the room left, so continuation sections fill
                        // bitmapData up to its limit; any extra bytes are skipped by the jump to
                        // position.
                        if (dataPosition < dataLimit && remainingSectionLength > 0) {
                            int bytesToRead = Math.min(remainingSectionLength, dataLimit - dataPosition);
                            buffer.readBytes(paletteState.bitmapData.data, dataPosition, bytesToRead);
                            paletteState.bitmapData.setPosition(dataPosition + bytesToRead);
                        }
                        break;
                    case SECTION_TYPE_IDENTIFIER:
                        if (sectionBoundsAfter < 19) {
                            break;
                        }
                        // Reads plane width and height, skips 11 bytes, then reads the bitmap's x
                        // and y offsets: 2 + 2 + 11 + 2 + 2 = 19 bytes, the minimum length checked
                        // above.
                        paletteState.planeWidth = buffer.readUnsignedShort();
                        paletteState.planeHeight = buffer.readUnsignedShort();
                        buffer.skipBytes(11);
                        paletteState.bitmapX = buffer.readUnsignedShort();
                        paletteState.bitmapY = buffer.readUnsignedShort();
                        break;
                    case SECTION_TYPE_END:
                        // A cue is built only when plane and bitmap sizes are non-zero, a palette
                        // was set and the pixel data arrived in full, with position equal to
                        // limit.
                        if (paletteState.planeWidth == 0 || paletteState.planeHeight == 0
                                || paletteState.bitmapWidth == 0 || paletteState.bitmapHeight == 0
                                || paletteState.bitmapData.limit == 0
                                || paletteState.bitmapData.position != paletteState.bitmapData.limit
                                || !paletteState.paletteSet) {
                            // Display information is incomplete.
                            cue = null;
                        } else {
                            paletteState.bitmapData.setPosition(0);
                            int[] colors = new int[paletteState.bitmapWidth * paletteState.bitmapHeight];
                            int colorsOffset = 0;
                            while (colorsOffset < colors.length) {
                                // A non-zero byte is one pixel of that palette colour; 0 starts an
                                // escape read from the following bytes.
                                int colorIndex = paletteState.bitmapData.readUnsignedByte();
                                if (colorIndex != 0) {
                                    colors[colorsOffset++] = paletteState.palette[colorIndex];
                                } else {
                                    int switchBits = paletteState.bitmapData.readUnsignedByte();
                                    // A zero switch byte writes no pixels and moves on to the next
                                    // code.
                                    if (switchBits != 0) {
                                        int runLength;
                                        int color;
                                        // Run examples: 0x05 gives 5 pixels of colour 0; 0x41 0x00
                                        // gives (1 << 8) | 0 = 256 pixels of colour 0; 0x85 0x07
                                        // gives 5 pixels of palette[7]; 0xC1 0x00 0x07 gives 256
                                        // pixels of palette[7]. Colour 0 here is the int 0, not
                                        // palette[0].
                                        if ((switchBits & 0xC0) == 0) {
                                            // 00xxxxxx Zero colour, xxxxxx pixels long. Max bits = 00111111
                                            runLength = switchBits & 0x3F;
                                            color = 0;
                                        } else if ((switchBits & 0x80) == 0) {
                                            // 01xxxxxxxxxxxxxx Zero colour; xxxxxxxxxxxxxx pixels long. Max bits = 00111111 11111111
                                            runLength = ((switchBits & 0x3F) << 8) | paletteState.bitmapData.readUnsignedByte();
                                            color = 0;
                                        } else if ((switchBits & 0xC0) == 0x80) {
                                            // 10xxxxxx Non-Zero colour; xxxxxx pixels long. Take colour from next octet. Max bits = 10111111
                                            runLength = switchBits & 0x3F;
                                            color = paletteState.palette[paletteState.bitmapData.readUnsignedByte()];
                                        } else {
                                            // 11xxxxxx Non-Zero colour; xxxxxxxxxxxxxx pixels long. Take colour from next octet. Max bits = 11111111 11111111
                                            runLength = ((switchBits & 0x3F) << 8) | paletteState.bitmapData.readUnsignedByte();
                                            color = paletteState.palette[paletteState.bitmapData.readUnsignedByte()];
                                        }
                                        int endOffset = colorsOffset + runLength;
                                        Arrays.fill(colors, colorsOffset, endOffset, color);
                                        colorsOffset = endOffset;
                                    }
                                }
                            }
                            Bitmap bitmap = Bitmap.createBitmap(colors, paletteState.bitmapWidth, paletteState.bitmapHeight, Bitmap.Config.ARGB_8888);
                            // Placement and size are passed as fractions of the plane, e.g.
                            // bitmapX 480 on a 1920-wide plane gives 0.25.
                            cue = new Cue(
                                    null, null, null, bitmap,
                                    paletteState.bitmapY / (float) paletteState.planeHeight, 0,
                                    0, paletteState.bitmapX / (float) paletteState.planeWidth,
                                    0, Integer.MIN_VALUE, -Float.MAX_VALUE,
                                    paletteState.bitmapWidth / (float) paletteState.planeWidth,
                                    paletteState.bitmapHeight / (float) paletteState.planeHeight,
                                    false, 0xFF000000, Integer.MIN_VALUE, 0.0f);
                        }

                        // Reset state.
                        paletteState.planeWidth = paletteState.planeHeight = paletteState.bitmapX = paletteState.bitmapY =
                                paletteState.bitmapWidth = paletteState.bitmapHeight = 0;
                        // This clearing happens after every end section, whether or not a cue was
                        // built.
                        paletteState.bitmapData.reset(0);
                        paletteState.paletteSet = false;
                        break;
                    default:
                        // Do nothing.
                        break;
                }
                buffer.setPosition(position);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // The list is empty when no end section produced a cue, and callers cannot modify it.
        return new DelegateHolder(Collections.unmodifiableList(cues), 12);
    }

}
