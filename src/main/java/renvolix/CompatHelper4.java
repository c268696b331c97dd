package renvolix;

public class CompatHelper4 {
}
