package renvolix;

import com.garrilia.story.android.StringDecoder;

public class BlurEffect extends MultiTextureFilter {

    public static String label = StringDecoder.decode("AAAMDgxTGhsBUhQVFgAYCFBTEgMdGARJYxgLSRUbHR9ZAxMEHQlFAUYrUgwvJgwVEVUBEV9JcwUcAAsKUh5UHBMUAB4MH1dkUwEwJhwIBhwfABFIfhkTCwkbBwpFVhYXXVIPLyYMFSZPHAYLSXMGHQAJRU0SHQFaUAt4SU1FVhYXW1IaHx4GH1QATlQbFwEEBxsIV2RbATAmHAgGHB8AEF8CMCYcCDEGAhdEWk9lUllQBAwOUQAQGwMdC0JSVE0RRQsAGgAcQjZBGDp0FgwbBwsVQ0UbOnQWDCwdFgIWQFZvAFNUGRcaRFIeBQxUFjcAHhYCUlRNE0UQQEdDV0BbUmdFAFMTAy0/AhMOLgpMHAZPT1kHGgAZAGMcGAAAWV1SQRoNSQcRLB0VHwBJQEVDHBgAAEhZUkZNBk8fGx1AQnoPYw==");

    public BlurEffect() {
        super(2);
    }

    @Override // renvolix.MultiTextureFilter
    public String getFragmentShader() {
        return label;
    }
}
