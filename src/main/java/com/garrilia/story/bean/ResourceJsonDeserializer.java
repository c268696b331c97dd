/*
 * Parses a Resource from JSON, then sets its local path, derived from the resource's zip URL
 * according to the type and isAnimation fixed at construction. deserialize does the plain field
 * mapping with its own Gson and hands the result to handleDownloadPath, which asks ResourceHelper2
 * and FileUnzipper for the location. Because type is fixed per instance, resources of different
 * types need separate deserializers.
 */
package com.garrilia.story.bean;

import android.content.Context;

import renvolix.BaseHolder;
import com.google.gson.JsonDeserializationContext;
import renvolix.FileUnzipper;
import renvolix.ResourceHelper2;
import com.google.gson.JsonDeserializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.lang.reflect.Type;

public final class ResourceJsonDeserializer implements JsonDeserializer<Resource> {

    private final Context context;

    private final long type;

    private final boolean isAnimation;

    private Gson gson;

    /**
     * Only types 2, -1, 3 and 4 set a path; any other type leaves the parsed path untouched. Each
     * branch first turns the zip URL into a location, -1 through getStickerPath and the rest
     * through getResourcePath. It then narrows that location: 2 to the file findFontFile returns,
     * -1 to an image folder inside the unzipped base, and 3 to the unzipped base itself.
     */
    private final void handleDownloadPath( Resource resource) {
        ResourceHelper2 ResourceUtil;
        String stickerPath;
        String musicSavePath;
        long type = this.type;
        if (type == 2L) {
            ResourceUtil = ResourceHelper2.INSTANCE;
            String zipUrl = resource.getZipUrl();
            stickerPath = ResourceUtil.getResourcePath(this.type, zipUrl);
            musicSavePath = ResourceUtil.findFontFile(stickerPath);
            resource.setPath(musicSavePath);
        } else if (type == -1L) {
            ResourceUtil = ResourceHelper2.INSTANCE;
            stickerPath = ResourceUtil.getStickerPath(resource.getZipUrl());
            String folderPath = FileUnzipper.INSTANCE.getBaseFile(new File(stickerPath)).getAbsolutePath();
            folderPath = ResourceUtil.findImageDir(folderPath);
            resource.setPath(folderPath);
        } else if (type == 3L) {
            ResourceUtil = ResourceHelper2.INSTANCE;
            String zipUrl = resource.getZipUrl();
            musicSavePath = ResourceUtil.getResourcePath(this.type, zipUrl);
            musicSavePath = FileUnzipper.INSTANCE.getBaseFile(new File(musicSavePath)).getAbsolutePath();
            resource.setPath(musicSavePath);
        } else if (type == 4L) {
            // Type 4 splits on isAnimation: true looks up an XML file in the resource location,
            // false takes the unzipped base folder as type 3 does.
            if (this.isAnimation) {
                ResourceUtil = ResourceHelper2.INSTANCE;
                String zipUrl = resource.getZipUrl();
                musicSavePath = ResourceUtil.getResourcePath(this.type, zipUrl);
                musicSavePath = ResourceUtil.findXmlFile(musicSavePath);
                resource.setPath(musicSavePath);
            } else {
                ResourceUtil = ResourceHelper2.INSTANCE;
                String zipUrl = resource.getZipUrl();
                musicSavePath = ResourceUtil.getResourcePath(this.type, zipUrl);
                musicSavePath = FileUnzipper.INSTANCE.getBaseFile(new File(musicSavePath)).getAbsolutePath();
                resource.setPath(musicSavePath);
            }
        }

    }

    @Override
    public Resource deserialize(JsonElement json,
                                                Type typeOfT,
                                                JsonDeserializationContext context) {
        if (json != null) {
            JsonElement jsonObject = json.getAsJsonObject();
            // The inner Gson has no adapters registered, so this call maps fields directly and
            // does not recurse into this deserializer.
            Resource bean = (Resource) gson.fromJson(jsonObject.toString(), Resource.class);
            this.handleDownloadPath(bean);

            return bean;
        } else {
            return null;
        }
    }


    public final Context getContext() {
        return this.context;
    }

    public final long getType() {
        return this.type;
    }

    public final boolean isAnimation() {
        return this.isAnimation;
    }

    public ResourceJsonDeserializer(Context context, long type, boolean isAnimation) {
        this.context = context;
        this.type = type;
        this.isAnimation = isAnimation;
        this.gson = new Gson();
    }

    // isAnimation defaults to false when bit 4 of mask is set.
    public ResourceJsonDeserializer(Context context, long type, boolean isAnimation, int mask, BaseHolder marker) {
        // Bits other than 4 are ignored, so context and type are always kept as passed.
        this(context, type, (mask & 4) != 0 ? false : isAnimation);
    }

}
