package renvolix;

/**
 * The client parameters that the H5 account plugin's getClientParams action reads from its one
 * shared instance (ClientParamsStore.instance, made as kind 12 on first use).
 */
public final class ClientParams {
    public final int kind;

    public ClientParams(int kind) {
        this.kind = kind;
    }
}
