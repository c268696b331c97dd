package renvolix;

public interface Marker7 {

}
