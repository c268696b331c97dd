package renvolix;

import java.util.Arrays;

/**
 * One class serves several unrelated roles, chosen by kind:
 * a network result (status 0 on success, -1 when the call threw, -2 for an HTTP error, -3 when the
 * body could not be read; code is the HTTP code; data is the parsed body), a byte matrix of width
 * by height cells (a 2D barcode's modules), and an audio config (codecs, sample rate, channels).
 */
public final class AudioConfigResult {
    public final int kind;
    public int status;
    public int code;
    public Object data;
    public int width;
    public int height;
    public byte[][] grid;
    public Object codecs;
    public int sampleRate;
    public int channelCount;

    public AudioConfigResult(int kind) {
        this.kind = kind;
    }

    /**
     * A successful result that carries the parsed body.
     */
    public AudioConfigResult(Object data) {
        this.kind = 0;
        this.status = 0;
        this.data = data;
    }

    /**
     * A failed result: status as above, code the HTTP code (0 when no response arrived).
     */
    public AudioConfigResult(int status, int code, int kind) {
        this.kind = kind;
        this.status = status;
        this.code = code;
    }

    /**
     * A matrix of width columns and height rows, each cell holding fill.
     */
    public AudioConfigResult(int width, int height, int kind, byte fill) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        byte[][] rows = new byte[height][width];
        for (byte[] row : rows) {
            Arrays.fill(row, fill);
        }
        this.grid = rows;
    }

    public final void put(int x, int y, boolean value) {
        grid[y][x] = (byte) (value ? 1 : 0);
    }
}
