package com.facebook;

/** Stand-in for the Facebook SDK's error, which is not rebuilt here. */
public class FacebookException extends RuntimeException {
	/**
	 * Only the message constructor is provided, unlike the SDK's FacebookException, which also
	 * takes a cause or format arguments.
	 */
	public FacebookException(String message) {
		super(message);
	}
}
