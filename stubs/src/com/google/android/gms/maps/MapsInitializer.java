// Stand-in for the Maps SDK's MapsInitializer: the map stand-in needs no initialisation.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
