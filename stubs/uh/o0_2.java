// Stand-in for the NCMB SDK's device-token callback (named uh.o0_2 in the decompiled app code),
// which is not available here. Gets the token, or the error.
package uh;

import com.solrelor.mbaas.core.NCMBException;

public interface o0_2 {
    void f(String deviceToken, NCMBException error);
}
