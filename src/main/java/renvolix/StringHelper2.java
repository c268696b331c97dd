package renvolix;

public final class StringHelper2 {

    public static String encode(String scriptContent, String html) {
        return ScriptInjector2.inject(scriptContent, html);
    }

}
