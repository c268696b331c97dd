package renvolix;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.garrilia.story.android.StringDecoder;

public final class AdSessionContext2 {
    private final Partner4 partner;
    private final List<VerificationScriptResource2> resources = new ArrayList<>();
    private final Map<String, VerificationScriptResource2> resourcesById = new HashMap<>();
    private final WebView webView;
    private final String contentUrl;
    private final String customReferenceData;
    private final String customReferenceId;
    private final AdSessionType adSessionType;

    private AdSessionContext2(Partner4 partner, WebView webView, String contentUrl, List<VerificationScriptResource2> resources, String customReferenceData, String customReferenceId, AdSessionType adSessionType) {
        this.partner = partner;
        this.webView = webView;
        this.contentUrl = contentUrl;
        this.adSessionType = adSessionType;
        if (resources != null) {
            this.resources.addAll(resources);
            for (VerificationScriptResource2 resource : resources) {
                this.resourcesById.put(UUID.randomUUID().toString(), resource);
            }
        }
        this.customReferenceData = customReferenceData;
        this.customReferenceId = customReferenceId;
    }

    public static AdSessionContext2 create(Partner4 partner, WebView webView, String customReferenceData, String customReferenceId) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(partner, StringDecoder.decode(""));
		kotlin.jvm.internal.Intrinsics.checkNotNull(webView, StringDecoder.decode(""));
        if (customReferenceId != null) {
            Checks.checkMaxLength(customReferenceId, 256, StringDecoder.decode(""));
        }
        return new AdSessionContext2(partner, webView, null, null, customReferenceData, customReferenceId, AdSessionType.HTML);
    }

    public Partner4 getPartner() {
        return this.partner;
    }

    public List<VerificationScriptResource2> getResources() {
        return Collections.unmodifiableList(this.resources);
    }

    public Map<String, VerificationScriptResource2> getResourceMap() {
        return Collections.unmodifiableMap(this.resourcesById);
    }

    public WebView getWebView() {
        return this.webView;
    }

    public String getCustomReferenceData() {
        return this.customReferenceData;
    }

    public String getCustomReferenceId() {
        return this.customReferenceId;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public AdSessionType getAdSessionType() {
        return this.adSessionType;
    }
}
