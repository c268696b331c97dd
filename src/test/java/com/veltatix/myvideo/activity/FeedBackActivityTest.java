package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import renvolix.ParcelableItem;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The picture button opens the single picture picker; the picked picture becomes the feedback's picture. */
    @Test
    public void attachesThePickedPicture() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.iv_selected_picture).performClick();

        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MaterialSingleSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2, pick.intent.getIntExtra("media.type", 0));
        assertEquals(1, pick.requestCode);

        ParcelableItem picked = new ParcelableItem();
        picked.title = "/sdcard/DCIM/photo.jpg";
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bundle.data", picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/sdcard/DCIM/photo.jpg", activity.picturePath);
    }
}
