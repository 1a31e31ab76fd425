/*
 * Stops PerformS3OperationsService through the application context. S3OperationsQueue calls it
 * when the server sync request fails or throws, which ends the current sync pass.
 */
package com.dorberia.galleryvault.aws_s3;

import android.content.Intent;

import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

public class ServiceStopper {
    public static void stopYourService() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Forcefully stopped service ");
        Intent serviceIntent = new Intent(MyApplication.Companion.getInstance(), PerformS3OperationsService.class);
        MyApplication.Companion.getInstance().stopService(serviceIntent);
    }
}
