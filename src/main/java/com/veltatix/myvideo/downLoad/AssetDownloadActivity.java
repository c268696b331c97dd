package com.veltatix.myvideo.downLoad;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The editor's page of more assets of one kind to download (extras "title.id", the page's title, and
 * "asset.type": 4 stickers, 16 compound captions, ...). The assets' list comes from the asset server,
 * which this build does not reach, so the page shows its title over an empty list; back returns with no
 * result.
 */
public class AssetDownloadActivity extends AppCompatActivity {
    /** The kind of assets that the page lists. */
    public int assetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int titleId = extras == null ? 0 : extras.getInt("title.id");
        assetType = extras == null ? 0 : extras.getInt("asset.type");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        if (titleId != 0) {
            titleView.setText(titleId);
        }
        layout.addView(titleView);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }
}
