package renvolix;

/**
 * Coroutine scopes made on first use, by kind. Kind 25 is the sticker panel's download scope
 * (MultipleResourceDownload): the app's default scope.
 */
public final class ScopeInitializer implements ZeroArgFunction<Object> {
    public final int kind;

    public ScopeInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return CoroutineScopes.createDefaultScope();
    }
}
