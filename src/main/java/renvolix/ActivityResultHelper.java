package renvolix;

/**
 * The app's purchase and entitlement checks that its callers name under this class (as INSTANCE,
 * instance or Companion, one object). Each reads billing through SubHelper, which answers unpaid
 * unless a purchase is recorded, so none of them passes a purchase or VIP check by itself.
 */
public final class ActivityResultHelper {
    public static final ActivityResultHelper INSTANCE = new ActivityResultHelper();
    public static final ActivityResultHelper instance = INSTANCE;
    public static final ActivityResultHelper Companion = INSTANCE;

    private ActivityResultHelper() {
    }

    /** No ads for a VIP or a remove-ads purchase, as the splash's ad check reads it. */
    public final boolean isAdFree() {
        return SubHelper.instance.isRemoveAdVip();
    }

    public final boolean shouldSkipAds() {
        return isAdFree();
    }

    public final boolean isAdsDisabled() {
        return isAdFree();
    }

    /** The editor's bottom unlock tip is for users who are not VIP. */
    public final boolean shouldHideTip() {
        return SubHelper.instance.isVip();
    }

    /** The paid filter, as the crop editor's pay menu checks it (the yearly filter plan). */
    public final boolean hasFilterAccess() {
        return SubHelper.hasProSku("subs_yearly_filter");
    }

    /** The paid stickers and effects, as the crop editor's pay menu checks them (the yearly edit plan). */
    public final boolean hasStickerAccess() {
        return SubHelper.hasProSku("subs_yearly_edit");
    }

    public final boolean isFilterUnlocked() {
        return hasFilterAccess();
    }

    public final boolean isEffectUnlocked() {
        return hasStickerAccess();
    }

    /** The yearly watermark plan, which removes the watermark as VIP does (renvolix.VideoShareView). */
    public final boolean isVipTrial() {
        return SubHelper.hasProSku("subs_yearly_watermark");
    }

    /** A subscriber gets none of the prompts that PromptScheduler picks from. */
    public final boolean isBlocked() {
        return SubHelper.instance.isVip();
    }

    /** The VIP state, as the H5 page's base info (WebBridgeHandler) and the subscription dialog launcher read it. */
    public final boolean isEnabled() {
        return SubHelper.instance.isVip();
    }

    /** A timed VIP that the H5 page's awards gave (SubHelper.isTimedVipActive), as the template buttons read it. */
    public final boolean isMember() {
        return SubHelper.isTimedVipActive();
    }

    /** The trial plan, as the template buttons read it (isVipTrial). */
    public final boolean isTrial() {
        return isVipTrial();
    }

    public final boolean isFirstSession() {
        return SettingsStore.INSTANCE.isFirstLaunch();
    }
}
