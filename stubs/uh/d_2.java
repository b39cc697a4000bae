// Stand-in for the NCMB SDK's find callback (named uh.d_2 in the decompiled app code), which is not
// available here. Gets the objects a query found, or the error.
package uh;

import com.solrelor.mbaas.core.NCMBException;

import java.util.List;

public interface d_2 {
    void b(List<?> results, NCMBException error);
}
