package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

/** Shows the picture that the media receiver's notification names (its path in the intent's extra), or none. */
public final class MediaViewerActivity extends Activity {
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_viewer);
        String path = getIntent().getStringExtra(StringDecoder.decode(""));
        if (path != null) {
            ((ImageView) findViewById(R.id.iv_media)).setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    public static final class Companion {
        public void start(Context context) {
            Intent intent = new Intent(context, MediaViewerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
