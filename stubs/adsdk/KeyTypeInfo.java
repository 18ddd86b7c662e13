// Stand-in for the Mobile Ads SDK's internal description of a Tink key type.
package adsdk;

public interface KeyTypeInfo {
    String getTypeUrl();

    String getPrimitiveName();

    String getCatalogueName();

    boolean getNewKeyAllowed();
}
