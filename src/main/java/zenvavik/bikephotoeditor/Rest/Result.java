/*
 * Plain holder that Gson fills from the server JSON. Each private field is matched by its exact
 * name, capitals included, and there are no setters, so values come only from deserialization. A
 * key missing from the JSON leaves its field null, and the getter returns that null.
 */
package zenvavik.bikephotoeditor.Rest;

/**
 * The ad unit ids and app links of the ad-config server's answer, under the same names in its JSON.
 */
public class Result {
    /**
     * Each network has three numbered interstitial ids as separate fields rather than a list, so
     * the JSON must carry three distinct keys.
     */
    private String FBInterstitial1;
    private String FBInterstitial2;
    private String FBInterstitial3;
    private String FBNative;
    private String FBNativeBanner;
    private String GoogleBanner;
    private String GoogleInterstitial1;
    private String GoogleInterstitial2;
    private String GoogleInterstitial3;
    private String Native;
    private String PrivacyLink;
    private String ShareContent;
    private String PackageName;

    public String getFBInterstitial1() {
        return FBInterstitial1;
    }

    public String getFBInterstitial2() {
        return FBInterstitial2;
    }

    public String getFBInterstitial3() {
        return FBInterstitial3;
    }

    public String getFBNative() {
        return FBNative;
    }

    public String getFBNativeBanner() {
        return FBNativeBanner;
    }

    public String getGoogleBanner() {
        return GoogleBanner;
    }

    public String getGoogleInterstitial1() {
        return GoogleInterstitial1;
    }

    public String getGoogleInterstitial2() {
        return GoogleInterstitial2;
    }

    public String getGoogleInterstitial3() {
        return GoogleInterstitial3;
    }

    public String getNative() {
        return Native;
    }

    public String getPrivacyLink() {
        return PrivacyLink;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public String getPackageName() {
        return PackageName;
    }
}
