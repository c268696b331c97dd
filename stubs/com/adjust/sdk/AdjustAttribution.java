// Stand-in for the Adjust SDK (attribution and revenue reporting, not rebuilt): an attribution that the server answers; offline none arrives.
package com.adjust.sdk;

public final class AdjustAttribution {
}
