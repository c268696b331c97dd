package com.garrilia.story.utils;

/** How a template's export or use was unlocked, as ExportManager's callbacks hand it on: an ExportMode. */
public interface PurchaseOption {
}
