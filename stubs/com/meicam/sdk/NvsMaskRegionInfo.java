// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsMaskRegionInfo extends NvsArbitraryData {
    private final List<RegionInfo> regionInfoArray = new ArrayList<>();

    public void addRegionInfo(RegionInfo regionInfo) {
        regionInfoArray.add(regionInfo);
    }

    public List<RegionInfo> getRegionInfoArray() {
        return regionInfoArray;
    }

    public static class RegionInfo {
        private final int type;
        private List<NvsPosition2D> points = new ArrayList<>();

        public RegionInfo(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setPoints(List<NvsPosition2D> points) {
            this.points = points;
        }

        public List<NvsPosition2D> getPoints() {
            return points;
        }
    }
}
