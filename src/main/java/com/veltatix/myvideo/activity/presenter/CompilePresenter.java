package com.veltatix.myvideo.activity.presenter;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.model.BaseView;
import com.veltatix.base.model.Presenter;

import java.util.Hashtable;

/**
 * The export screen's presenter: the editor's streaming context and timeline that it compiles,
 * the compile settings, and the file that the compile writes.
 */
public class CompilePresenter extends Presenter<BaseView> {
    public NvsStreamingContext streamingContext;
    public NvsTimeline timeline;
    public Hashtable<String, Object> compileConfigurations;
    public String outputPath;
    public boolean compileFinished;
}
