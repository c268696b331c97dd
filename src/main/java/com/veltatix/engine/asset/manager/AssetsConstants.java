package com.veltatix.engine.asset.manager;

/** The kinds of asset packages that the editor ships in its assets: none are named in this build. */
public final class AssetsConstants {

    private AssetsConstants() {
    }

    public enum AssetType {
        ;

        public final String typeName;
        public final String assetsPath;

        AssetType(String typeName, String assetsPath) {
            this.typeName = typeName;
            this.assetsPath = assetsPath;
        }
    }
}
