// Stand-in for ksoap2-android (no registry serves it here): an element and its properties in order.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
	final String namespace, name;
	final ArrayList<PropertyInfo> properties = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public void addProperty(PropertyInfo property) {
		properties.add(property);
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).value;
	}

	Object getProperty(String name) {
		for (PropertyInfo p : properties) {
			if (p.name.equals(name)) return p.value;
		}
		// A name that is not found gives null in this stub, where ksoap2 throws a
		// RuntimeException.
		return null;
	}
}
