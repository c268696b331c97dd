package com.mbridge.msdk.foundation.same.folder;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class SdkFolderSpec extends FolderSpec {
    public SdkFolderSpec(String rootDir) {
        super(rootDir);
    }

    @Override
    protected final List<FolderNode> buildTree() {
        ArrayList<FolderNode> list = new ArrayList<>();
        addChild(list, FolderType.CONFIG, StringDecoder.decode(""));

        FolderNode downLoadNode = addChild(list, FolderType.DOWNLOAD, StringDecoder.decode(""));
        downLoadNode.addChild(FolderType.DOWNLOAD_TEMP, StringDecoder.decode(""));

        FolderNode cacheNode = addChild(list, FolderType.CACHE, StringDecoder.decode(""));
        cacheNode.addChild(FolderType.CACHE_IMAGE, StringDecoder.decode(""));
        cacheNode.addChild(FolderType.CACHE_HTML, StringDecoder.decode(""));
        cacheNode.addChild(FolderType.CACHE_VIDEO, StringDecoder.decode(""));
        cacheNode.addChild(FolderType.CACHE_ZIP, StringDecoder.decode(""));
        cacheNode.addChild(FolderType.CACHE_TEMPLATE, StringDecoder.decode(""));

        addChild(list, FolderType.OTHER, StringDecoder.decode(""));
        addChild(list, FolderType.CRASH, StringDecoder.decode(""));
        addChild(list, FolderType.OTHER, StringDecoder.decode(""));

        return list;
    }
}
