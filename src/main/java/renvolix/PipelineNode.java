package renvolix;

import com.garrilia.story.android.StringDecoder;

public class PipelineNode extends TextureFilter {
    @Override // renvolix.TextureFilter
    public String getFragmentShader() {
        return StringDecoder.decode("AAAMDgxTGhsBUhQVFgAYCFBTEgMdGARJYxgLSRUbHR9ZAxMEHQlFAUYrUgwvJgwVEVUBEV9JcwYTGxQMThRUGRcaQlIfMjFFCzcAHQsUSWMbAENAVDhSRFAEDA5WCENaXUNLRV5JXUsXQkFbXllAXFlaVxFaT2UEFhkWSQAESR1cRglzUFJJGwBDR1QMHRUfAElQRVQWDBsHCxVALUUQfycRFwYMAhdZQRN/JxEXMRYfAA1EXipTVE8UFR8THU0CUhYNT09ZUBYGGU1DHBgAAFcCFQtBRXdaT2VSWVAVBTIjUhITLB0VHwBJUEVWFhdbWh4CFxBBRUcBERZeWRcADBRJABAbAx0LXhNAVhgq");
    }
}
