package renvolix;

public class ActivityResultHelper {
}
