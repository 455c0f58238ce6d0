// Stand-in for ksoap2-android (no registry serves it here): the SOAP version constant.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
}
