package renvolix;

public abstract class SelectionAdapter {
    public void onIndexChanged(int i) {
    }

    public void onItemChanged(EffectInfo effectInfo, boolean nvs) {
    }

    public void onToggled(boolean toggled) {
    }

    public void onStateChanged(int i, boolean z, int thumblineIndex) {
    }
}
