// Stand-in for the Amazon ad listener base (shrunk name fe): both callbacks do nothing here.
package com.amazon.device.ads;

public class fe {

    /** An ad was loaded. */
    public void a(ae ad, cf data) {
    }

    /** The load failed. */
    public void a(ae ad, bb data) {
    }
}
