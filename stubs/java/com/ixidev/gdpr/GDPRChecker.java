// Stand-in for the consent checker, not served here: it asks no consent service.
package com.ixidev.gdpr;

import android.content.Context;

public class GDPRChecker {
    public GDPRChecker withContext(Context context) {
        return this;
    }

    public GDPRChecker withPrivacyUrl(String privacyUrl) {
        return this;
    }

    public GDPRChecker withPublisherIds(String... publisherIds) {
        return this;
    }

    public void check() {}
}
