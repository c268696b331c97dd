package com.mbridge.msdk.foundation.same.folder;

import android.util.Log;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.DirInitializer;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FolderManager {
    private static FolderManager instance;
    private FolderSpec spec;

    private FolderManager(FolderSpec spec) {
        this.spec = spec;
        this.entries = new ArrayList<>();
    }

    public static synchronized FolderManager getInstance() {
        if (instance == null
                && SdkController.getInstance().getContext() != null)
            DirInitializer.init(SdkController.getInstance().getContext());

        if (instance == null)
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

        return instance;
    }

    public static File getDir(FolderType key) {
        try {
            if (getInstance() != null && getInstance().entries != null && getInstance().entries.size() > 0) {
                for (Entry entry : getInstance().entries) {
                    if (entry.key.equals(key)) {
                        return entry.dir;
                    }
                }
            }
        } catch (Throwable th) {
            Log2.e(StringDecoder.decode(""), th.getMessage(), th);
        }
        return null;
    }

    public static synchronized void init(FolderSpec spec) {
        if (instance == null) {
            instance = new FolderManager(spec);
        }
    }

    public final boolean ensureDirs() {
        return createDirs(spec.getRoot());
    }

    // Parents are registered before their children, so a child's directory resolves through getDir.
    private boolean createDirs(FolderNode node) {
        File dir;
        FolderNode parent = node.getParent();
        if (parent == null) {
            dir = new File(node.getName());
        } else {
            File parentDir = getDir(parent.getType());
            if (parentDir == null) {
                return false;
            }

            String path = parentDir.getAbsolutePath();
            dir = new File(path + File.separator + node.getName());
        }
        boolean ret = true;
        if (!dir.exists()) {
            ret = dir.mkdirs();
        }

        if (!ret) {
            return false;
        }

        entries.add(new Entry(node.getType(), dir));

        Collection<FolderNode> children = node.getChildren();
        if (children != null) {
            Iterator<FolderNode> iterator = children.iterator();
            while (iterator.hasNext()) {
                if (!createDirs(iterator.next())) {
                    return false;
                }
            }
        }

        return true;
    }

    public static String getPath(FolderType key) {
        File f = getDir(key);
        if (f != null)
            return f.getAbsolutePath();
        return null;
    }

    private static final class Entry {
        public Entry(FolderType key, File dir) {
            this.key = key;
            this.dir = dir;
        }

        public FolderType key;
        public File dir;
    }

    private ArrayList<Entry> entries;
}
