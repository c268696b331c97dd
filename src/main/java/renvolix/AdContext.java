package renvolix;

import android.webkit.WebView;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AdContext {

    private final List<VerificationScript> verificationScripts = new ArrayList<>();

    private final Map<String, VerificationScript> verificationMap = new HashMap<>();

    private final Partner3 owner;

    private final String customReferenceData;

    private final WebView webView;

    private final String description;
    private final String contentId;
    private final AdSessionType type;

    private AdContext(
            Partner3 owner,
            WebView webView,
            String contentId,
            List<VerificationScript> verificationScripts,
            String customReferenceData,
            String description,
            AdSessionType type) {
        this.owner = owner;
        this.webView = webView;
        this.contentId = contentId;
        this.type = type;
        if (verificationScripts != null) {
            this.verificationScripts.addAll(verificationScripts);

            for (VerificationScript script : verificationScripts) {
                this.verificationMap.put(UUID.randomUUID().toString(), script);
            }
        }
        this.customReferenceData = customReferenceData;
        this.description = description;
    }

    public static AdContext createForView(
            Partner3 owner,
            WebView webView,
            String customReferenceData,
            String description) {
        StringChecks.checkNotNull(owner, StringDecoder.decode(""));
        StringChecks.checkNotNull(webView, StringDecoder.decode(""));
        if (description != null) {
            StringChecks.checkMaxLength(description, 256, StringDecoder.decode(""));
        }
        return new AdContext(owner, webView, null, null, customReferenceData, description,
                AdSessionType.HTML);
    }

    public static AdContext createForContent(
            Partner3 owner,
            String contentId,
            List<VerificationScript> verificationScripts,
            String customReferenceData,
            String description) {
        StringChecks.checkNotNull(owner, StringDecoder.decode(""));
        StringChecks.checkNotNull((Object) contentId, StringDecoder.decode(""));
        StringChecks.checkNotNull(verificationScripts, StringDecoder.decode(""));
        if (description != null) {
            StringChecks.checkMaxLength(description, 256, StringDecoder.decode(""));
        }

        return new AdContext(owner, null, contentId, verificationScripts, customReferenceData,
                description, AdSessionType.NATIVE);
    }

    public Partner3 getOwner() {
        return owner;
    }

    public List<VerificationScript> getVerificationScripts() {
        return Collections.unmodifiableList(verificationScripts);
    }

    public Map<String, VerificationScript> getVerificationMap() {
        return Collections.unmodifiableMap(verificationMap);
    }

    public WebView getWebView() {
        return webView;
    }

    public String getCustomReferenceData() {
        return customReferenceData;
    }

    public String getDescription() {
        return description;
    }

    public String getContentId() {
        return contentId;
    }

    public AdSessionType getType() {
        return type;
    }
}
