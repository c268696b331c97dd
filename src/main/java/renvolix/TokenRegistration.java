package renvolix;

/**
 * An action registered on a cancellation token source (bolts.a's list), as AppContainer cancels
 * its pending launch; nothing in the app registers one, so it has no members.
 */
public final class TokenRegistration {
}
