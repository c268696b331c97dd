/*
 * A BaseAdResult over ChainResult whose getStartValue wraps the inherited results in a new
 * HttpChain on every call.
 */
package renvolix;

import java.util.List;

public class RequestChainFactory extends BaseAdResult<ChainResult, ChainResult> {
   public RequestChainFactory(List<Keyframe<ChainResult>> keyframes) {
       super(keyframes);
   }

    @Override
    public BaseKeyframeAnimation<ChainResult, ChainResult> getStartValue() {
        return new HttpChain(this.results);
    }
}
