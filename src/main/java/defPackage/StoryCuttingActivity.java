package defPackage;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.activity.presenter.StoryCuttingPresenter;
import com.veltatix.myvideo.player.view.CutVideoFragment;
import com.veltatix.myvideo.view.StoryCuttingMenuView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.ActivityRouter;
import renvolix.AdjustParams;
import renvolix.BuildConfig;
import renvolix.ClipCuttingView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StoryCuttingActivity extends BaseMvpActivity<StoryCuttingPresenter> implements ClipCuttingView {
    public static final Companion Companion = new Companion(null);

    private static final String EXTRA_TAG = StringDecoder.decode("");
    private static final boolean DEBUG_FLAG = BuildConfig.DEBUG;
    private static final String EXTRA_POSITION = StringDecoder.decode("");
    private static final String EXTRA_START = StringDecoder.decode("");
    private static final String EXTRA_END = StringDecoder.decode("");

    private CutVideoFragment cutVideoFragment;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final IPresenter getPresenterOf(StoryCuttingActivity storyCuttingActivity) {
        return storyCuttingActivity.presenter;
    }

    public static final CutVideoFragment getCutVideoFragmentOf(StoryCuttingActivity storyCuttingActivity) {
        return storyCuttingActivity.cutVideoFragment;
    }

    private static final void initPlayback(StoryCuttingActivity activity) {

        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));

        CutVideoFragment fragment = activity.cutVideoFragment;

        if (fragment != null) {
            fragment.initPlayer();
        }
        activity.seekToStart();
    }

    private final void seekToStart() {
        CutVideoFragment fragment = cutVideoFragment;

        if (fragment != null) {
            fragment.seekTimeline(0L, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_story_cutting;
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View v = cache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v == null) {
                v = null;
            } else {
                cache.put(Integer.valueOf(id), v);
            }
        }
        return v;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int mScaleType = getIntent().getIntExtra(EXTRA_POSITION, 0);
        int mPlayStart = getIntent().getIntExtra(EXTRA_START, 0);
        int mPlayEnd = getIntent().getIntExtra(EXTRA_END, 0);

        StoryCuttingPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.initCutParams(mPlayStart, mScaleType, mPlayEnd);
        }
    }

    @Override
    protected void initViews() {
        StoryCuttingMenuView cuttingMenuView = (StoryCuttingMenuView) findCachedViewById(R.id.cutting_menu_view);

        if (cuttingMenuView != null) {
            ViewTreeObserver viewTreeObserver = cuttingMenuView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        StoryCuttingMenuView menuView = (StoryCuttingMenuView) findCachedViewById(R.id.cutting_menu_view);
                        if (menuView != null) {
                            ViewTreeObserver observer = menuView.getViewTreeObserver();
                            if (observer != null) {
                                observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                            }
                        }
                        StoryCuttingPresenter presenter = (StoryCuttingPresenter) StoryCuttingActivity.getPresenterOf(StoryCuttingActivity.this);
                        if (presenter != null) {
                            AdjustParams adjustParams = presenter.getAdjustParams();
                            if (adjustParams != null) {
                                StoryCuttingMenuView menuView2 = (StoryCuttingMenuView) findCachedViewById(R.id.cutting_menu_view);
                                if (menuView2 != null) {
                                    menuView2.setSelectRatio(adjustParams.getRatio());
                                }
                            }
                        }
                    }
                });
            }
        }

        ((StoryCuttingMenuView) findCachedViewById(R.id.cutting_menu_view)).setOnRatioSelectListener((StoryCuttingMenuView.RatioSelectListener) new StoryCuttingMenuView.RatioSelectListener() {
            @Override
            public void onReset() {
                CutVideoFragment frag = StoryCuttingActivity.getCutVideoFragmentOf(StoryCuttingActivity.this);
                if (frag != null) {
                    frag.reset();
                }
            }

            @Override
            public void onRatioSelected(int scaleType) {
                CutVideoFragment frag = StoryCuttingActivity.getCutVideoFragmentOf(StoryCuttingActivity.this);
                if (frag != null) {
                    frag.changeRatio(scaleType);
                }
            }

            @Override
            public void onClose() {
                StoryCuttingActivity.this.finishWithResult();
            }

            @Override
            public void onConfirm() {
                StoryCuttingPresenter presenter = (StoryCuttingPresenter) StoryCuttingActivity.getPresenterOf(StoryCuttingActivity.this);
                if (presenter != null) {
                    presenter.confirm();
                }
            }
        });
        addCutVideoFragment();
    }

    public void addCutVideoFragment() {
        NvsTimeline timeline;
        StoryCuttingPresenter presenter = this.presenter;
        if (presenter == null) {
            timeline = null;
        } else {
            timeline = presenter.getTimeline();
        }
        if (timeline != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, StringDecoder.decode(""));
            if (cutVideoFragment == null) {
                CutVideoFragment newFragment = CutVideoFragment.newInstance(0L);
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                CutVideoFragment cutVideoFragment = newFragment;
                transaction.add(R.id.fl_content, ((Fragment) cutVideoFragment)).commit();
                fragmentManager.beginTransaction().show((Fragment) cutVideoFragment);
                this.cutVideoFragment = newFragment;

                StoryCuttingPresenter presenterRef = this.presenter;
                if (presenterRef != null) {
                    CutVideoFragment fragmentForParams = cutVideoFragment;
                    if (fragmentForParams != null) {
                        fragmentForParams.setAdjustParams(presenterRef.getAdjustParams());
                    }
                }
                CutVideoFragment fragmentForTimeline = cutVideoFragment;
                if (fragmentForTimeline != null) {
                    fragmentForTimeline.setTimeline(timeline);
                }
                StoryCuttingMenuView cuttingMenu = (StoryCuttingMenuView) findCachedViewById(R.id.cutting_menu_view);

                if (cuttingMenu != null) {
                    cuttingMenu.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            StoryCuttingActivity.initPlayback(StoryCuttingActivity.this);
                        }
                    }, 300L);
                }

                CutVideoFragment frag = cutVideoFragment;
                if (frag != null) {
                    frag.setTransformListener((CutVideoFragment.TransformListener) new CutVideoFragment.TransformListener() {
                        @Override
                        public void onPlayProgress(float playPosition, float videoDuration) {
                        }

                        @Override
                        public void onViewSizeChanged(Point point) {
                            Intrinsics.checkNotNullParameter(point, StringDecoder.decode(""));
                            StoryCuttingPresenter presenter = (StoryCuttingPresenter) StoryCuttingActivity.getPresenterOf(StoryCuttingActivity.this);
                            if (presenter != null) {
                                StoryCuttingActivity activity = StoryCuttingActivity.this;
                                presenter.setLiveWindowSize(point);
                                CutVideoFragment videoFragment = StoryCuttingActivity.getCutVideoFragmentOf(activity);
                                if (videoFragment != null) {
                                    videoFragment.setAdjustParams(presenter.getAdjustParams());
                                }
                            }
                        }

                        @Override
                        public void onTransformChanged(Map<String, Float> data) {
                            Float scaleX = null;
                            if (data == null) {
                                scaleX = null;
                            } else {
                                scaleX = data.get(StringDecoder.decode(""));
                            }

                            Float scaleY = null;
                            if (data == null) {
                                scaleY = null;
                            } else {
                                scaleY = data.get(StringDecoder.decode(""));
                            }

                            Float translateX = null;
                            if (data == null) {
                                translateX = null;
                            } else {
                                translateX = data.get(StringDecoder.decode(""));
                            }

                            Float translateY = null;

                            if (data == null) {
                                translateY = null;
                            } else {
                                translateY = data.get(StringDecoder.decode(""));
                            }

                            Float rotation = null;
                            if (data == null) {
                                rotation = null;
                            } else {
                                rotation = data.get(StringDecoder.decode(""));
                            }

                            boolean flag = !Intrinsics.areEqual(scaleX, 1.0f) ||
                                    !Intrinsics.areEqual(scaleY, 1.0f) ||
                                    !Intrinsics.areEqual(translateX, 0.0f) ||
                                    !Intrinsics.areEqual(translateY, 0.0f) ||
                                    !Intrinsics.areEqual(rotation, 0.0f);

                            StoryCuttingMenuView cuttingMenu = (StoryCuttingMenuView) findCachedViewById(R.id.cutting_menu_view);
                            if (cuttingMenu != null) {
                                cuttingMenu.setResetStatus(flag);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public CutVideoFragment getCutVideoFragment() {
        return cutVideoFragment;
    }

    @Override
    public void finishWithResult() {
        setResult(-1);
        ActivityRouter.getInstance().finishCurrentActivity();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
