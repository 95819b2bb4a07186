// Stand-in for the AdMob ad request builder (shrunk name f); a() gives the request, which carries
// nothing here.
package com.google.android.gms.ads;

public class f {

    public f a() {
        return this;
    }
}
