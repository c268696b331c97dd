package com.veltatix.myvideo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.veltatix.myvideo.bean.ColorInfo;
import com.garrilia.story.android.R;

import renvolix.CallbackAdapter2;

/**
 * The canvas colour panel of the editor's bottom container: the colour bar, apply-to-all and
 * confirm. A tapped colour goes to listener.onMetadataLoaded(colour, false), apply-to-all hands
 * the selected colour with true (DraftEditActionListener kind 7 reads its common info), confirm
 * closes the panel through onVisibilityChanged(false).
 */
public class CanvasColorView extends RelativeLayout {
    public final MYMultiColorView colorView;
    public CallbackAdapter2 listener;

    public CanvasColorView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_canvas_color, this);
        colorView = view.findViewById(R.id.color_view);
        colorView.setColorClickListener(colorInfo -> {
            if (listener != null) {
                listener.onMetadataLoaded(colorInfo, false);
            }
        });
        OnClickListener applyAll = v -> {
            ColorInfo selected = colorView.getSelectedColor();
            if (listener != null && selected != null) {
                listener.onMetadataLoaded(selected, true);
            }
        };
        view.findViewById(R.id.iv_apply_all).setOnClickListener(applyAll);
        view.findViewById(R.id.tv_apply_all).setOnClickListener(applyAll);
        view.findViewById(R.id.iv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
        });
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }
}
