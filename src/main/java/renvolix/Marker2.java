package renvolix;

public interface Marker2 {
}
