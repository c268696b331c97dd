package renvolix;

public interface SettingsListener {
    void onStateChanged(boolean enabled);
}
