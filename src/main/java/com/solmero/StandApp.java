package com.solmero;

import com.solmero.host.APP;
import com.vivo.unionsdk.open.VivoUnionSDK;

public  class StandApp extends APP {

    public StandApp() {
        super(0);
    }

    public void onCreate() {
        super.onCreate();
        // The SDK starts after super.onCreate, so the host APP setup has already run.
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
    }
}
