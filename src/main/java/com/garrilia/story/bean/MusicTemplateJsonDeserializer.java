/*
 * Turns a JSON object into a MusicTemplate with a plain Gson, then records whether the template's
 * file is already on disk and where it lives.
 */
package com.garrilia.story.bean;

import renvolix.AdUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.lang.reflect.Type;

public final class MusicTemplateJsonDeserializer implements JsonDeserializer<MusicTemplate> {

    private Gson gson = new Gson();

    private final void handleMusic(MusicTemplate music)  {
        String templateUrl = music.getTemplateUrl();
        if (templateUrl == null) {
            return;
        }
        // The local path comes from templateUrl through AdUtils; download becomes true only if
        // that file exists, but the absolute path is stored either way, and a null templateUrl
        // leaves both fields as parsed.
        File zipFile = new File(AdUtils.getMusicTemplatePath(templateUrl));
        music.setDownload(zipFile.exists());
        music.setMusicSavePath(zipFile.getAbsolutePath());
    }

    @Override
    public MusicTemplate deserialize( JsonElement json,  Type type,
                                                 JsonDeserializationContext context) {
        if (json != null) {
            JsonElement jsonObject = json.getAsJsonObject();
            // The inner Gson has no adapters registered, so it maps fields directly and never
            // calls back into this deserializer.
            MusicTemplate bean = (MusicTemplate) gson.fromJson(jsonObject.toString(), MusicTemplate.class);
            handleMusic(bean);

            return bean;
        } else {
            return null;
        }
    }
}
