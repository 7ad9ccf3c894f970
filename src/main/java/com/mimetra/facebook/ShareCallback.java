package com.mimetra.facebook;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Told how a Facebook share goes: started, then one of success, cancel or error.
 */
public interface ShareCallback {
    void onStart();

    void onSuccess(Sharer.Result result);

    void onCancel();

    void onError(FacebookException error);
}
