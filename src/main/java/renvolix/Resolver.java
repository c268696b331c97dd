package renvolix;

public interface Resolver<T> {

    /**
     * Resolves a response text into the value its callback gets; the return is Object, so T is
     * not enforced. A server error answer throws with its code.
     */
    Object resolve(String packageName) throws ErrorCodeException;
}
