package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltatix.base.entity.ClipSource;
import com.veltatix.base.manager.AppManager;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.ImageUtils;
import com.veltatix.base.utils.TaskUtils;
import com.veltatix.base.view.CustomTitleBar;
import com.veltatix.engine.entity.ClipItem;
import com.veltatix.myvideo.activity.iview.ListCallback;
import com.veltatix.myvideo.activity.presenter.CustomStickerPresenter;
import com.veltatix.myvideo.view.CustomStickerDrawRect;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

/**
 * 动图裁剪页面
 */
public class CustomStickerClipActivity extends BaseMvpActivity<CustomStickerPresenter>
        implements View.OnClickListener, ListCallback {
    private ImageView stickerImage;
    private ImageView freeButton;
    private ImageView circleButton;
    private ImageView squareButton;
    private CustomStickerDrawRect drawRect;
    private RectF clipRect;
    private String stickerPath;

    private TextView confirmText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_animate_sticker;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            ClipSource source = intent.getParcelableExtra(StringDecoder.decode(""));
            if (source != null) {
                stickerPath = source.getPath();
            }
        }
    }

    @Override
    public void onListLoaded(List<ClipItem> list) {
        //此处没有用到，不用实现
    }

    @Override
    protected void initView() {
        //noinspection ConstantConditions
        CustomTitleBar titleBar = findViewById(R.id.title_bar);
        stickerImage = findViewById(R.id.iv_sticker_image);
        //非圆缩放
        freeButton = findViewById(R.id.iv_freedom);
        //圆形缩放
        circleButton = findViewById(R.id.iv_circle);
        //正方形缩放
        squareButton = findViewById(R.id.iv_square);
        //拖动缩放控件
        drawRect = findViewById(R.id.customDrawRect);
        confirmText = findViewById(R.id.tv_confirm);


        titleBar.setTextCenter("");

        bindClickListeners();

        if (!TextUtils.isEmpty(stickerPath)) {
            int maxap = getResources().getDimensionPixelOffset(R.dimen.dp_px_192);
            int maxl = getResources().getDimensionPixelOffset(R.dimen.dp_px_440);
            presenter.resizeImageView(maxap, maxl, stickerPath,
            		stickerImage);
            ImageUtils.loadImage(this, stickerPath, stickerImage);
        }
        post(new Runnable() {
            @Override
            public void run() {
                initDrawRect();
            }
        });
    }

    /**
     * 根据模式不同，设置显示范围
     *
     * @param viewMode 拖拽框的显示模式
     */
    private void setClipRectForMode(int viewMode) {
        int size;
        if (stickerImage.getWidth() > stickerImage.getHeight()) {
            size = stickerImage.getHeight();
        } else {
            size = stickerImage.getWidth();
        }
        int size200 = 400;
        if (size >= size200) {
            clipRect.set(stickerImage.getWidth() / 2 - 200, stickerImage.getHeight() / 2 - 200,
                    stickerImage.getWidth() / 2 + 200, stickerImage.getHeight() / 2 +   200);
        } else {
            if (size == stickerImage.getWidth()) {
                clipRect.set(0,
                        stickerImage.getHeight() * 0.5f - stickerImage.getWidth() * 0.5f,
                        stickerImage.getWidth(),
                        stickerImage.getHeight() * 0.5f + stickerImage.getWidth() * 0.5f);
            } else {
                clipRect.set(stickerImage.getWidth() * 0.5f - stickerImage.getHeight() * 0.5f, 0,
                        stickerImage.getWidth() * 0.5f + stickerImage.getHeight() * 0.5f,
                        stickerImage.getHeight());
            }
        }
        drawRect.setRect(clipRect, viewMode);
    }

    private void bindClickListeners() {
        freeButton.setOnClickListener(this);
        circleButton.setOnClickListener(this);
        squareButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (presenter.isProcessing()) {
            return;
        }
        if (id == R.id.iv_freedom) {
            if (drawRect.getViewMode() == 2003) {
                return;
            }
            freeButton.setImageResource(R.mipmap.custom_free_select);
            circleButton.setImageResource(R.mipmap.custom_circle);
            squareButton.setImageResource(R.mipmap.custom_square);
            setClipRectForMode(2003);
        } else if (id == R.id.iv_circle) {
            if (drawRect.getViewMode() == 2004) {
                return;
            }
            freeButton.setImageResource(R.mipmap.custom_free);
            circleButton.setImageResource(R.mipmap.custom_circle_select);
            squareButton.setImageResource(R.mipmap.custom_square);
            setClipRectForMode(2004);
        } else if (id == R.id.iv_square) {
            if (drawRect.getViewMode() == 2005) {
                return;
            }
            freeButton.setImageResource(R.mipmap.custom_free);
            circleButton.setImageResource(R.mipmap.custom_circle);
            squareButton.setImageResource(R.mipmap.custom_square_select);
            setClipRectForMode(2005);
        } else if (id == R.id.tv_confirm) {
            confirmText.setClickable(false);
            TaskUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    final String exportPath = presenter.exportSticker(stickerPath, stickerImage.getWidth(), stickerImage.getHeight(), clipRect, drawRect.getViewMode() == 2004);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(""), exportPath);
                            AppManager.getInstance().startActivity(CustomStickerClipActivity.this, CustomStickerEffectActivity.class, bundle);
                            finish();
                        }
                    });
                }
            });
        }
    }

    private void initDrawRect() {
        clipRect = new RectF();
        drawRect.setDrawBounds(0, 0, stickerImage.getWidth(), stickerImage.getHeight());
        setClipRectForMode(2003);
        //调整拖拽框大小 ， 防止拖拽框黑点越界
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) drawRect.getLayoutParams();
        if (params != null) {
            params.width = stickerImage.getWidth() + drawRect.getScaleViewWidth();
            params.height = stickerImage.getHeight() + drawRect.getScaleViewHeight();
            drawRect.setLayoutParams(params);
        }
        drawRect.setX(stickerImage.getX());
        drawRect.setY(stickerImage.getY());
        drawRect.setOnDrawRectListener(new CustomStickerDrawRect.OnDrawRectListener() {
            @Override
            public void onDrawRect(RectF rectF) {
                clipRect = rectF;
            }
        });
    }
}
