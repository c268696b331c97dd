package com.garrilia.story.bean;

import renvolix.AdUtils;
import renvolix.ExtensionMarker;
import renvolix.TypeDeserializer;
import renvolix.jg1;
import renvolix.yx1;

import java.io.File;
import java.lang.reflect.Type;

public final class MusicTemplateJsonDeserializer implements TypeDeserializer<MusicTemplate> {

    private jg1 gson = new jg1();

    /**
     * A null templateUrl leaves the download fields untouched. Otherwise the save path is set
     * whether or not the file exists.
     */
    private final void handleMusic(MusicTemplate music)  {
        String templateUrl = music.getTemplateUrl();
        if (templateUrl == null) {
            return;
        }
        File zipFile = new File(AdUtils.getLocalPath(templateUrl));
        music.setDownload(zipFile.exists());
        music.setMusicSavePath(zipFile.getAbsolutePath());
    }

    @Override
    public MusicTemplate deserialize( yx1 json,  Type type,
                                                 ExtensionMarker context) {
        // Null JSON gives a null template.
        if (json != null) {
            yx1 jsonObject = json.f();
            MusicTemplate bean = (MusicTemplate) gson.e(MusicTemplate.class, jsonObject.toString());
            handleMusic(bean);

            return bean;
        } else {
            return null;
        }
    }
}
