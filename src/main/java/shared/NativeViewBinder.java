package shared;

import android.view.View;

/** Which views of an ad's layout show which of its assets. */
public class NativeViewBinder {
    public final View rootView;
    public final int titleId;
    public final int textId;
    public final int iconImageId;
    public final int mainImageId;
    public final int callToActionId;
    public final int adChoiceId;

    NativeViewBinder(Builder builder) {
        rootView = builder.rootView;
        titleId = builder.titleId;
        textId = builder.textId;
        iconImageId = builder.iconImageId;
        mainImageId = builder.mainImageId;
        callToActionId = builder.callToActionId;
        adChoiceId = builder.adChoiceId;
    }

    public static final class Builder {
        private final View rootView;
        private int titleId;
        private int textId;
        private int iconImageId;
        private int mainImageId;
        private int callToActionId;
        private int adChoiceId;

        public Builder(View rootView) {
            this.rootView = rootView;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder adChoiceId(int id) {
            adChoiceId = id;
            return this;
        }

        public NativeViewBinder build() {
            return new NativeViewBinder(this);
        }
    }
}
