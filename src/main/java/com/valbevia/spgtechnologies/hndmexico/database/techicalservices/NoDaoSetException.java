/*
 * Checked exception type with no added fields or constructors.
 */
package com.valbevia.spgtechnologies.hndmexico.database.techicalservices;

public class NoDaoSetException extends Exception {

	private static final long serialVersionUID = 1L;

}
