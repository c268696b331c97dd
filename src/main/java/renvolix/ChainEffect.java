package renvolix;

import com.garrilia.story.android.StringDecoder;

public class ChainEffect extends FilterGroup {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("AAAMDgxTGhsBUhQVFgAYCFBTEgMdGARJYxgLSRUbHR9ZAxMEHQlFAUYrUgwvJgwVEVUBEV9JcwUcAAsKUh5UHBMUAB4MH1dkUwEwJhwIBhwfABFIfhkTCwkbBwpFVhYXXVIPLyYMFSZPHAYLSXMGHQAJRU0SHQFaUAt4SU1FVhYXW1IVBR8AAwROEBFPT1kEFxEZEFIWRitaDC8mDBURVQERX14PLyYMFSZPHAYLW0J6UklNE0UQQE8QFQUASVBFVBYMGwcLFUAtRRB/JxEXBgwCF1hBE38nERcxFh8ADUReKlNUTxUVLzQbDAJjHBgAAFlNUh8IBhRbAgoRSlgBHQgVCBEYGgBZXVJZQ1UVX1QDBxQZHAgDBkVaXUNSSF5CQFZvXXk=");
    }

    public ChainEffect() {
        super(2);
        PipelineNode iModule = new PipelineNode();
        ShaderNameHolder shogun = new ShaderNameHolder();
        iModule.connect(shogun);
        shogun.connect(this);
        iModule.connect(this);
        setOrder(iModule, 0);
        setOrder(shogun, 1);
        addFilter(iModule);
        addInput(iModule);
        addInput(shogun);
    }
}
