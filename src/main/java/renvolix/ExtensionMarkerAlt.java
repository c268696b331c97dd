package renvolix;

public interface ExtensionMarkerAlt {
}
