/*
 * Stand-in for com.appsflyer.R (the AppsFlyer SDK's resource class); not the real library. The
 * app reads from it only the id of the search field in appcompat's SearchView layout, which is
 * appcompat's own id.
 */
package com.appsflyer;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int search_src_text = androidx.appcompat.R.id.search_src_text;

        private id() {
        }
    }
}
