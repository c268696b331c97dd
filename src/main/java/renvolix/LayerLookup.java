/*
 * Finds, for a given layer id, the highest depth level encoded in that layer's tables, taking the
 * maximum over every entry that has that id.
 */
package renvolix;

public final class LayerLookup {

    public final int[] layerIds;

    public final int[][][] layerTables;

    public final int layerCount;

    public LayerLookup(int[] iArr, ParcelableItemArray[] parcelableItemArr, int[] iArr2, int[][][] iArr3) {
        this.layerIds = iArr;
        this.layerTables = iArr3;
        // layerTables must have at least this many entries, because findMaxDepth indexes it in
        // step with layerIds.
        this.layerCount = iArr.length;
    }

    /**
     * Returns 0 when no layer has this id or when the matching tables are empty. For example,
     * table values {8, 3} give 8 & 7 = 0 for depth 1, then 3 for depth 2, so the result is 2.
     */
    public final int findMaxDepth(int layerId) {
        int max = 0;
        for (int i = 0; i < this.layerCount; i++) {
            if (this.layerIds[i] == layerId) {
                int[][] levelTables = this.layerTables[i];

                int levelDepth = 0;
                loop2: for (int[] tables : levelTables) {
                    for (int table : tables) {
                        // The low three bits pick the depth; 4 is the highest and ends the scan
                        int ops = table & 7;
                        int depth = 1;
                        // Values 0 to 2 mean depth 1 and 3 means depth 2. Any value above 4 is
                        // unexpected and throws.
                        if (ops != 0 && ops != 1 && ops != 2) {
                            if (ops != 3) {
                                if (ops == 4) {
                                    levelDepth = 3;
                                    break loop2;
                                }
                                throw new IllegalStateException();
                            }
                            depth = 2;
                        }
                        levelDepth = Math.max(levelDepth, depth);
                    }
                }

                max = Math.max(max, levelDepth);
            }
        }

        return max;
    }
}
