package renvolix;

import java.io.Serializable;
import java.lang.reflect.Array;

public final class TileGrid {

    public static TileGrid instance;
    public Serializable frames;
    public int rowCount;
    public int columnCount;
    public int index;

    public final PixelRow currentFrame() {
        return ((PixelRow[]) this.frames)[this.index];
    }

    public final byte[][] scaledPixels(int scaleX, int scaleY) {
        int heightPx = this.rowCount * scaleY;
        int widthPx = this.columnCount * scaleX;
        byte[][] expandedRows = (byte[][]) Array.newInstance(byte.class, heightPx, widthPx);

        for (int y = 0; y < heightPx; y++) {
            int flippedY = heightPx - y - 1;
            PixelRow[] stripRows = (PixelRow[]) this.frames;

            byte[] sourceRow = stripRows[y / scaleY].data;

            byte[] outputRow = new byte[sourceRow.length * scaleX];
            int x;
            for (x = 0; x < outputRow.length; x++) {
                outputRow[x] = (byte) sourceRow[x / scaleX];
            }

            expandedRows[flippedY] = outputRow;
        }
        return expandedRows;
    }
}
