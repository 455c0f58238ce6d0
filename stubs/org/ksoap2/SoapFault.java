// Stand-in for ksoap2-android (no registry serves it here): a soap:Fault in a reply.
package org.ksoap2;

public class SoapFault extends java.io.IOException {
	/**
	 * Keeps only the fault string, as the message; ksoap2's SoapFault also holds the fault code
	 * and detail.
	 */
	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
