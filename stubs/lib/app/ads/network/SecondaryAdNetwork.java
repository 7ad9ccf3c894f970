package lib.app.ads.network;

import android.content.Context;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public interface SecondaryAdNetwork {
    boolean isAvailable(Context context);
}
