package renvolix;

import android.view.View;

/**
 * The views of one native ad layout, found in it by the binder's ids: mainView is the layout
 * itself, the others are null where the layout has no such view.
 */
public final class NativeViewHolder {
    public View mainView;
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View advertiserView;
    public View iconView;
    public View mediaContainer;
    public View adChoicesContainer;

    public static NativeViewHolder bind(View root, AdViewBinderParams binder) {
        NativeViewHolder holder = new NativeViewHolder();
        holder.mainView = root;
        holder.headlineView = root.findViewById(binder.titleViewId);
        holder.bodyView = root.findViewById(binder.bodyViewId);
        holder.callToActionView = root.findViewById(binder.callToActionViewId);
        holder.advertiserView = root.findViewById(binder.advertiserViewId);
        holder.iconView = root.findViewById(binder.iconViewId);
        holder.mediaContainer = root.findViewById(binder.mediaViewId);
        holder.adChoicesContainer = root.findViewById(binder.adChoicesContainerId);
        return holder;
    }
}
