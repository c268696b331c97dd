package renvolix;

public interface MarkerInterface10 {
}
