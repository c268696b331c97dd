package renvolix;

/**
 * The share page bridge's request body step (WebShareJsBridge makes one before each request); the
 * decompiler lost what followed it, so no caller asks anything of it.
 */
public final class RequestBodyBuilder {
}
