/*
 * BaseRequest that adds nothing and only passes both dependencies to its superclass.
 */
package renvolix;

public final class RequestTask extends BaseRequest {
    public RequestTask(RequestContext requestContext, CutoutHelper cutoutHelper) {
        super(requestContext, cutoutHelper);
    }
}
