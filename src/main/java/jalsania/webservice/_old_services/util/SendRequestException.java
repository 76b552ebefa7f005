package jalsania.webservice._old_services.util;

/**
 * Exception raised when sending a request fails; keeps the request url and body.
 */
public class SendRequestException extends Exception {
	
	/**
	 * Keep this value fixed so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 8577455652126555299L;

	/**
	 * Every constructor sets both fields as passed, so handlers can see which request failed.
	 */
	private String url;
	private String body;
	
	
	public SendRequestException(String url, String body) {
		super();
		this.url = url;
		this.body = body;
	}
	
	public SendRequestException(String url, String body, String message,
			Throwable cause) {
		super(message, cause);
		this.url = url;
		this.body = body;
	}
	
	public SendRequestException(String url, String body, String message) {
		super(message);
		this.url = url;
		this.body = body;
	}
	
	public SendRequestException(String url, String body, Throwable cause) {
		super(cause);
		this.url = url;
		this.body = body;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

}
