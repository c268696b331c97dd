package renvolix;

/**
 * Renders a lambda or function reference by the function type it implements, e.g.
 * "Function2<CoroutineScope, Continuation<? super Unit>, Object>".
 */
public class LambdaRenderer {
    private static final String FUNCTIONS_PACKAGE = "kotlin.jvm.functions.";

    public static String render(FunctionWithArity lambda) {
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith(FUNCTIONS_PACKAGE) ? result.substring(FUNCTIONS_PACKAGE.length()) : result;
    }

    public static String renderLambdaToString(FunctionWithArity lambda) {
        return render(lambda);
    }
}
