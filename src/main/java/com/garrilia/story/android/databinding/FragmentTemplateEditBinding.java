package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.CircleProgressBar;

/**
 * Binds fragment_template_edit: the loading progress, the error icon, text and reload button, and
 * the template list. renvolix.TemplateEditBindingFunction looks the views up.
 */
public final class FragmentTemplateEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleProgressBar cpbLoad;
    public final ImageView ivIcon;
    public final RecyclerView recyclerView;
    public final TextView tvDesc;
    public final TextView tvReload;

    public FragmentTemplateEditBinding(ConstraintLayout rootView, CircleProgressBar cpbLoad, ImageView ivIcon,
            RecyclerView rvTemplate, TextView tvDesc, TextView tvReload) {
        this.rootView = rootView;
        this.cpbLoad = cpbLoad;
        this.ivIcon = ivIcon;
        this.recyclerView = rvTemplate;
        this.tvDesc = tvDesc;
        this.tvReload = tvReload;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
