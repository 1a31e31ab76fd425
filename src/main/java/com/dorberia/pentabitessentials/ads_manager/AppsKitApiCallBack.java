package com.dorberia.pentabitessentials.ads_manager;

public interface AppsKitApiCallBack {
    void onSuccess(Object obj);

    void onFailure(String fail);
}
