package defPackage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.android.R;

public class TopicOverallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_overall);
    }
}
