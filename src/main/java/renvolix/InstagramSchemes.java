package renvolix;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The starts of the links that open an Instagram profile; the user name is the link's last path segment. */
public final class InstagramSchemes {
    public static final List<String> SCHEMES = Collections.unmodifiableList(Arrays.asList(
            "https://www.instagram.com/", "https://instagram.com/", "http://www.instagram.com/", "http://instagram.com/"));

    private InstagramSchemes() {
    }
}
