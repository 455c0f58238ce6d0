// Stand-in for ksoap2-android (no registry serves it here): a named property of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {
	/**
	 * This stub keeps only a name and a value; ksoap2's PropertyInfo also carries a type and a
	 * namespace.
	 */
	String name;
	Object value;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
