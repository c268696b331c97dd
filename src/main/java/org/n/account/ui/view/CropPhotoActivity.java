/*
 * Screen that crops the image whose Uri arrives as the intent data. readPageFrom takes the Uri and
 * the "crop_shape" extra, and onLayoutLoaded binds the crop view and the done and cancel labels.
 * onPageReady copies the Uri and sizes into the crop view and then calls its f method, so it needs
 * the view bound in onLayoutLoaded. Done shows a loading state and submits TaskRunnable4 to a
 * background executor; cancel just finishes.
 */
package org.n.account.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;

import renvolix.CommonUtils2;
import renvolix.CoroutineLauncher;
import renvolix.StoryTask2;
import renvolix.TaskRunnable4;

import org.n.account.ui.component.cropview.CropView;

public class CropPhotoActivity extends SDKActivity implements View.OnClickListener {
    public CropView cropView;
    public Uri cropUri;
    /**
     * 0 is also the value used when the extra is missing.
     */
    public int cropShape = 0;
    public TextView cancelView;

    @Override
    public final void readPageFrom(Intent intent) {
        cropUri = intent.getData();
        cropShape = intent.getIntExtra("crop_shape", 0);
    }

    @Override
    public final void onPageReady() {
        int cropShape = this.cropShape;
        Uri uri = this.cropUri;
        CropView cropView = this.cropView;
        // Shape 0 passes the 120 dp value as E and twice that value as both C and B; if dpToPx
        // returns 240, both become 480.
        if (cropShape == 0) {
            cropView.y = uri;
            float px = CoroutineLauncher.dpToPx(this, 120.0f);
            cropView.E = px;
            int i = (int) (px * 2.0f);
            cropView.C = i;
            cropView.B = i; // 设置裁剪尺寸
            cropView.z = 1;
            cropView.A = 1;
            cropView.f(this);
        } else {
            cropView.y = uri;
            float px2 = CoroutineLauncher.dpToPx(this, 250.0f);
            cropView.E = 0;
            cropView.z = 1;
            cropView.A = 1;
            int i2 = (int) px2;
            cropView.C = i2;
            cropView.B = i2;
            cropView.f(this);
        }
    }

    @Override
    public final void onLayoutLoaded() {
        cropView = (CropView) CommonUtils2.findViewByIdSafe(this,R.id.crop_view);
        cancelView = (TextView) CommonUtils2.findViewByIdSafe(this,R.id.crop_cancel_tv);
        ((TextView) CommonUtils2.findViewByIdSafe(this, R.id.crop_done_tv)).setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.crop_done_tv){
            showLoading("",false);
            StoryTask2.backgroundExecutor.submit(new TaskRunnable4(this,19));
        } else if (view.getId() == R.id.crop_cancel_tv){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_crop_photo);
    }
}
