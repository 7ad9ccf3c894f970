/*
 * Callback for the stages of a Facebook share: its start, then a success carrying the result, a
 * cancel, or an error.
 */
package com.mimetra.facebook;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public interface ShareCallback {
	void onStart();

	void onSuccess(Sharer.Result result);

	void onCancel();

	void onError(FacebookException error);
}
