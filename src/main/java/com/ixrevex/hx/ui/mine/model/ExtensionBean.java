/*
 * The Gson target for the invitation-link reply. Gson fills the private fields by name, so each
 * field name must match its JSON key exactly, and renaming a field silently leaves it null.
 */
package com.ixrevex.hx.ui.mine.model;

public class ExtensionBean {
    private String appLingInfoUrl;
    private String appLinkImage;
    private String appLinkInfoSlogan;
    private String appLinkInfoTest;

    public String getAppLingInfoUrl() {
        return appLingInfoUrl;
    }

    public String getAppLinkImage() {
        return appLinkImage;
    }

    public String getAppLinkInfoSlogan() {
        return appLinkInfoSlogan;
    }

    public String getAppLinkInfoTest() {
        return appLinkInfoTest;
    }
}
