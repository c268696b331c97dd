package defPackage;

/**
 * The reward that the user earned by watching a rewarded ad to its end.
 */
public class Reward {
}
