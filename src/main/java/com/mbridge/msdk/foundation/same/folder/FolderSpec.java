package com.mbridge.msdk.foundation.same.folder;

import java.util.ArrayList;
import java.util.List;

public abstract class FolderSpec {
    protected FolderNode root;

    public FolderSpec(String rootDir) {
        FolderNode rootNode = new FolderNode();
        rootNode.setName(rootDir);
        rootNode.setType(FolderType.ROOT);

        List<FolderNode> nodes = buildTree();
        if (nodes != null && nodes.size() > 0) {
            rootNode.setChildren(nodes);
        }
        this.root = rootNode;
    }

    public final FolderNode getRoot() {
        return root;
    }

    protected abstract List<FolderNode> buildTree();

    protected final FolderNode addChild(ArrayList<FolderNode> nodes, FolderType key, String dirName) {
        FolderNode node = new FolderNode();
        node.setType(key);
        node.setName(dirName);
        nodes.add(node);

        return node;
    }
}
