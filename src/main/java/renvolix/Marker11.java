package renvolix;

public interface Marker11 {
}
