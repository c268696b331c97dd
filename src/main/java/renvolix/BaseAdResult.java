package renvolix;

import com.garrilia.story.android.StringDecoder;
import java.util.Arrays;
import java.util.List;

abstract class BaseAdResult<V, O> implements AdProvider<V, O> {
    final List<hm<V>> results;

    BaseAdResult(List<hm<V>> results) {
        this.results = results;
    }

    @Override public boolean isStatic() {
        return results.isEmpty() || (results.size() == 1 && results.get(0).e());
    }

    @Override public List<hm<V>> getKeyframes() {
        return results;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!results.isEmpty()) {
            sb.append(StringDecoder.decode(""))
                .append(Arrays.toString(results.toArray()));
        }
        return sb.toString();
    }
}
