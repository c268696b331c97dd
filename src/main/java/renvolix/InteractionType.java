package renvolix;

public enum InteractionType {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
