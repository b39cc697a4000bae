// Stand-in for an NCMB SDK class (named g in the decompiled app code), which is not available here.
// The app's initializer only creates one and stores it in NCMB.b; nothing of it is called.
package com.solrelor.mbaas.core;

public class g {
    public g() {
    }
}
