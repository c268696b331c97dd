package renvolix;

public class PermissionChecker2 {
}
