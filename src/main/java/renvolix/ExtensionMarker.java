package renvolix;

public interface ExtensionMarker {
}
