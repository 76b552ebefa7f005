/*
 * String codes for a message's status, each a three-letter value.
 */
package jalsania.webservice._old_services.util;

public class MessageStatuses {
	
	public static final String MESSAGE_STATUS_NEW = "NEW";
	public static final String MESSAGE_STATUS_READ = "RED";
	public static final String MESSAGE_STATUS_DELETED = "DEL";

}
