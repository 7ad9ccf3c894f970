package lib.app.ads.network;

import android.content.Context;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public interface SecondaryAdNetwork {
    boolean isAvailable(Context context);
}
