package com.veltatix.myvideo.fragment.presenter;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.garrilia.story.bean.ResourceCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import renvolix.ContentFetchLambda;
import retrofit2.Response;
import server.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class StickerNewPresenterTest {

    /** The sticker panel's request (ContentFetchLambda 1, for the panel's sticker group) reads as the template server's sticker categories. */
    @Test
    public void theStickerRequestReadsAsTheServersCategories() throws Exception {
        TemplateServer server = TemplateServer.start(0, "stubs/server/catalogue.json");
        System.setProperty("cloud.setting[][]", server.baseUrl());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the stickers' files go
        try {
            Response<?> response = (Response<?>) new ContentFetchLambda(10020975L, null, 1).invokeSuspend(Unit.INSTANCE);
            List<String> names = new ArrayList<>();
            for (Object category : StickerNewPresenter.parseCategories(new StickerNewPresenter(), (String) response.body())) {
                names.add(((ResourceCategory) category).getClassifyName() + " " + ((ResourceCategory) category).getResources().size());
            }
            assertEquals(List.of("Hearts 2", "Stars 1"), names);
        } finally {
            System.clearProperty("cloud.setting[][]");
            server.stop();
        }
    }
}
