// Stand-in for the Mobile Ads SDK's AdSize: names the banner size, nothing more.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
