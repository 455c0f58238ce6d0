// Stand-in for ksoap2-android, which no registry serves here: a soap:Fault in a reply.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
