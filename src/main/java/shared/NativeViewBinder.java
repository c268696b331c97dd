package shared;

import android.view.View;

/** Which views of an ad's layout show which of its assets. */
public class NativeViewBinder {
    public final View rootView;
    public final int titleId;
    public final int textId;
    public final int iconImageId;
    public final int mainImageId;

    NativeViewBinder(Builder builder) {
        rootView = builder.rootView;
        titleId = builder.titleId;
        textId = builder.textId;
        iconImageId = builder.iconImageId;
        mainImageId = builder.mainImageId;
    }

    public static final class Builder {
        private final View rootView;
        private int titleId;
        private int textId;
        private int iconImageId;
        private int mainImageId;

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

        /** The call-to-action and ad-choice views are not bound: the renderer shows neither. */
        public Builder callToActionId(int id) {
            return this;
        }

        public Builder adChoiceId(int id) {
            return this;
        }

        public NativeViewBinder build() {
            return new NativeViewBinder(this);
        }
    }
}
