package renvolix;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.garrilia.story.android.StringDecoder;

public final class SessionContext {

    private final Partner2 partner;
    private final List<VerificationResource> resources = new ArrayList<>();
    private final Map<String, VerificationResource> resourceMap = new HashMap<>();
    private final WebView webView;
    private final String contentId;
    private final SessionType contextType;
    private final String customData;
    private final String referenceId;

    private SessionContext(Partner2 partner,
                           WebView webView,
                           String contentId,
                           List<VerificationResource> resources,
                           String customData,
                           String referenceId,
                           SessionType type) {
        this.partner = partner;
        this.webView = webView;
        //内容id
        this.contentId = contentId;
        //会话类型
        this.contextType = type;
        if (resources != null) {
            this.resources.addAll(resources);
            for (VerificationResource res : resources) {
                resourceMap.put(UUID.randomUUID().toString(), res);
            }
        }

        this.customData = customData;

        this.referenceId = referenceId;
    }

    public static SessionContext createForWebView(Partner2 partner,
                                                  WebView webView,
                                                  String customData,
                                                  String referenceId) {
        StringChecks.checkNotNull(partner, StringDecoder.decode(""));
        StringChecks.checkNotNull(webView, StringDecoder.decode(""));
        if (referenceId != null) {
            StringChecks.checkMaxLength(referenceId, 256, StringDecoder.decode(""));
        }

        return new SessionContext(partner, webView, null, null, customData, referenceId, SessionType.WEB_VIEW);
    }

    public static SessionContext createForResources(Partner2 partner,
                                                    String contentId,
                                                    List<VerificationResource> resources,
                                                    String customData,
                                                    String referenceId) {
        StringChecks.checkNotNull(partner, StringDecoder.decode(""));
        StringChecks.checkNotNull((Object) contentId, StringDecoder.decode(""));
        StringChecks.checkNotNull(resources, StringDecoder.decode(""));
        if (referenceId != null) {
            StringChecks.checkMaxLength(referenceId, 256, StringDecoder.decode(""));
        }

        return new SessionContext(partner, null, contentId, resources, customData, referenceId, SessionType.RESOURCES);
    }

    public Partner2 getPartner() {
        return partner;
    }

    public List<VerificationResource> getResources() {
        return Collections.unmodifiableList(resources);
    }

    public Map<String, VerificationResource> getResourceMap() {
        return Collections.unmodifiableMap(resourceMap);
    }

    public WebView getWebView() {
        return webView;
    }

    public String getCustomData() {
        return customData;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getContentId() {
        return contentId;
    }

    public SessionType getContextType() {
        return contextType;
    }
}
