// Stand-in for the Google Mobile Ads SDK (not served): loads nothing, reports no fill.
package com.google.android.gms.ads;

import android.os.Bundle;

public interface ResponseInfo {
    AdapterResponseInfo getLoadedAdapterResponseInfo();

    Bundle getResponseExtras();
}
