package renvolix;

import com.garrilia.story.android.StringDecoder;

public class TintEffect extends MultiTextureFilter {

    public static String label = StringDecoder.decode("AAAMDgxTGhsBUhQVFgAYCFBTEgMdGARJYxgLSRUbHR9ZAxMEHQlFAUYrUgwvJgwVEVUBEV9JcwUcAAsKUh5UHBMUAB4MH1dkUwEwJhwIBhwfABFIfhkTCwkbBwpFVhYXXVIPLyYMFSZPHAYLSXMGHQAJRU0SHQFaUAt4SU1FVhYXW1IaHx4GH1QATlQbFwEEBxsIV2RbATAmHAgGHB8AEF8CMCYcCDEGAhdEWk9lUllQBAwOUQAQGwMdC0JSVE0RRQsAGgAcQjZBGDp0FgwbBwsVQ0UbOnQWDCwdFgIWQFZvAFNUCB4mNgAICiZPHxsdUkRQBAwOUQgeHQFaGh8eBh9XDgETDVJTUBEGAQpSQloOXlkTHQUCFxFdBggQWVpSCgIJTwFGQRNQUFlJDgpMHAZdXAsXEElHRQhCWl9SVFARBgEKUkJaDltZW1IKAglPAUVBAB4SUkNNTRFdRE9fWRMdBQIXEl0VRl5ZQVxZRF4qDn4=");

    public TintEffect() {
        super(2);
    }

    @Override
    public String getFragmentShader() {
        return label;
    }
}
