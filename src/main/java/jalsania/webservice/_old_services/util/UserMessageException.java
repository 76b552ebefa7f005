package jalsania.webservice._old_services.util;

/**
 * Wrapper Exception class that provides Message that could be visible to the 
 * user at the UI level.
 *
 */
public class UserMessageException extends Exception {

	/**
	 * Keep this value fixed so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 6056741801994144680L;

	public UserMessageException() {
		super();
	}

	public UserMessageException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UserMessageException(String detailMessage) {
		super(detailMessage);
	}

	public UserMessageException(Throwable throwable) {
		super(throwable);
	}

	
}
