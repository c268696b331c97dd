package renvolix;

/**
 * Hears the caption edit panel (CaptionEditView): closed by cancel (false) or confirm (true)
 * through onVisibilityChanged, a font picked through onMetadataLoaded, a colour picked and the
 * caption text edited here.
 */
public abstract class CaptionEditCallback extends CallbackAdapter2 {
    /** A colour was picked; its hex text as the colour list stores it. */
    public void onColorChanged(String color) {
    }

    /** The caption text was edited (InputTextWatcher); empty text is not reported. */
    public void onCaptionChanged(String text) {
    }
}
