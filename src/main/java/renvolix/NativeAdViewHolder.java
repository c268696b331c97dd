package renvolix;

import com.garrilia.story.android.StringDecoder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.galvalor.stark.core.natives.AdElementType;

public final class NativeAdViewHolder {
    public TextView callToActionView;
    public ImageView iconView;
    public ImageView logoView;
    public ViewGroup adChoicesContainer;
    public AdMediaView mediaView;
    public View rootView;
    public HashMap<Integer, NativeAdViewHolder.ClickableEntry> clickableViews;
    public TextView titleView;
    public TextView bodyView;
    public TextView advertiserView;
    private static final    String   fromMessage   = StringDecoder.decode("");
    public ImageView.ScaleType scaleType;
    public String tagText;

    public NativeAdViewHolder() {
        callToActionView = null;
        iconView = null;
        logoView = null;
        adChoicesContainer = null;
        mediaView = null;
        rootView = null;
        clickableViews = new HashMap<>();
        titleView = null;
        bodyView = null;
        advertiserView = null;
        tagText = null;
        scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    public static NativeAdViewHolder create(View root, AdViewBinderParams binder) {
        NativeAdViewHolder holder = new NativeAdViewHolder();
        holder.rootView = root;

        try {
            holder.titleView = (TextView)root.findViewById(binder.titleViewId);
            holder.bodyView = (TextView)root.findViewById(binder.bodyViewId);
            holder.callToActionView = (TextView)root.findViewById(binder.callToActionViewId);
            holder.advertiserView = (TextView)root.findViewById(binder.advertiserViewId);
            holder.iconView = (ImageView)root.findViewById(binder.iconViewId);
            holder.adChoicesContainer = (ViewGroup)root.findViewById(binder.adChoicesContainerId);
            holder.tagText = binder.tagText;
            holder.mediaView = (AdMediaView)root.findViewById(binder.mediaViewId);
            holder.logoView = (ImageView)root.findViewById(binder.logoViewId);
            if (holder.titleView != null) {
                holder.clickableViews.put(binder.titleViewId, new NativeAdViewHolder.ClickableEntry(AdElementType.TITLE, holder.titleView, binder.titleViewId));
            }

            if (holder.bodyView != null) {
                holder.clickableViews.put(binder.bodyViewId, new NativeAdViewHolder.ClickableEntry(AdElementType.BODY, holder.bodyView, binder.bodyViewId));
            }

            if (holder.advertiserView != null) {
                holder.clickableViews.put(binder.advertiserViewId, new NativeAdViewHolder.ClickableEntry(AdElementType.ADVERTISER, holder.advertiserView, binder.advertiserViewId));
            }

            if (holder.iconView != null) {
                holder.clickableViews.put(binder.iconViewId, new NativeAdViewHolder.ClickableEntry(AdElementType.ICON, holder.iconView, binder.iconViewId));
            }

            if (holder.mediaView != null) {
                holder.clickableViews.put(binder.mediaViewId, new NativeAdViewHolder.ClickableEntry(AdElementType.MEDIA, holder.mediaView, binder.mediaViewId));
            }

            if (holder.logoView != null) {
                holder.clickableViews.put(binder.logoViewId, new NativeAdViewHolder.ClickableEntry(AdElementType.LOGO, holder.logoView, binder.logoViewId));
            }

            holder.scaleType = binder.scaleType;
        } catch (ClassCastException ignored) {
            ;
        }

        return holder;
    }

    static class ClickableEntry {
        AdElementType type;
        View view;
        int viewId;

        public ClickableEntry(AdElementType type, View view, int viewId) {
            this.type = type;
            this.view = view;
            this.viewId = viewId;
        }
    }
}
