package renvolix;

public interface Marker9 {
}
