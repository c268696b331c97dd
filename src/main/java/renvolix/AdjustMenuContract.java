package renvolix;

import java.util.List;

public interface AdjustMenuContract {
    interface Callback<V> {
        void onSeekStart();

        void onProgressChanged(float progress, String text, boolean first);

        void onItemSelected(EffectInfo selectedItem, boolean needResetProgress);

        void onReset();

        void onItemsUpdated(List<EffectInfo> items);

        void onApplyAll();

        /** The menu was closed by its confirm button; nothing to do unless a presenter overrides it. */
        default void onClose() {
        }
    }
}
