/*
 * Shows the activity_topic_overall layout and adds no behaviour beyond the default activity
 * lifecycle.
 */
package com.garrilia.story.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.android.R;

public class TopicOverallActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_overall);
    }
}
