// Stand-in for the Mobile Ads SDK's internal description of a Tink key type.
package adsdk;

public final class KeyTypeInfo {
    private final String typeUrl;
    private final String primitiveName;
    private final String catalogueName;
    private final boolean newKeyAllowed;

    public KeyTypeInfo(String typeUrl, String primitiveName, String catalogueName, boolean newKeyAllowed) {
        this.typeUrl = typeUrl;
        this.primitiveName = primitiveName;
        this.catalogueName = catalogueName;
        this.newKeyAllowed = newKeyAllowed;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public String getPrimitiveName() {
        return primitiveName;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public boolean getNewKeyAllowed() {
        return newKeyAllowed;
    }
}
