package com.garrilia.story.widget.transition;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.garrilia.story.widget.R;

@SuppressWarnings("unused")
public class ShareElementInfo<T extends Parcelable> implements Parcelable {


    protected Parcelable transitionData;

    protected T element;

    protected boolean animating;

    protected transient View view;

    protected Bundle viewState = new Bundle();

    protected Bundle childState = new Bundle();

    protected ViewStateSaver stateSaver;



    protected ShareElementInfo(Parcel in) {
        transitionData = in.readParcelable(Parcelable.class.getClassLoader());
        element = in.readParcelable(getClass().getClassLoader());
        animating = in.readByte() != 0;
        viewState = in.readBundle();
        childState = in.readBundle();
        stateSaver = in.readParcelable(ViewStateSaver.class.getClassLoader());
    }

    public ShareElementInfo(View view, T element, ViewStateSaver stateSaver) {
        this.view = view;
        this.element = element;
        this.view.setTag(R.id.share_element_info, this);
        this.stateSaver = stateSaver;
    }

    public ShareElementInfo(View view, T element) {
        this(view, element, null);
    }

    public Bundle getViewState() {
        return viewState;
    }

    public void setViewState(Bundle viewState) {
        this.viewState = viewState;
    }

    public Bundle getChildState() {
        return childState;
    }

    public View getView() {
        return view;
    }

    public Parcelable getTransitionData() {
        return transitionData;
    }

    public void setTransitionData(Parcelable transitionData) {
        this.transitionData = transitionData;
    }

    public T getElement() {
        return element;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public ViewStateSaver getStateSaver() {
        return stateSaver;
    }

    public static ShareElementInfo getFrom(View view) {
        if (view == null) return null;
        Object tag = view.getTag(R.id.share_element_info);
        return tag instanceof ShareElementInfo ? (ShareElementInfo) tag : null;
    }

    public static void bindTo(View view, ShareElementInfo info) {
        if (view == null) return;
        view.setTag(R.id.share_element_info, info);
    }

    public void saveViewState(View view) {
        if (stateSaver == null) return;
        stateSaver.saveState(view, viewState);
    }

    public void saveChildState(View view) {
        if (stateSaver == null) return;
        stateSaver.saveState(view, childState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(transitionData, flags);
        dest.writeParcelable(element, flags);
        dest.writeByte((byte) (animating ? 1 : 0));
        dest.writeBundle(viewState);
        dest.writeBundle(childState);
        dest.writeParcelable(stateSaver, flags);
    }

    @SuppressWarnings("rawtypes")
    public static final Creator<ShareElementInfo> CREATOR =  new Creator<ShareElementInfo>() {

        @Override
        public ShareElementInfo createFromParcel(Parcel in) {
            return new ShareElementInfo(in);
        }

        @Override
        public ShareElementInfo[] newArray(int size) {
            return new ShareElementInfo[size];
        }
    };

}
