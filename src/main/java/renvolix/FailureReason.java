/*
 * Base type whose only behavior is a toString that returns "Failed".
 */
package renvolix;

public class FailureReason {

    @Override
    public String toString() {
        return "Failed";
    }
}
