package com.dorberia.galleryvault.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

/**
 * Takes a front-camera photo with no preview, and only when both the pro subscription and the
 * private camera preferences are true.
 */
public class CameraManager {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private Camera camera;
    private ImageCapture imageCapture;
    /**
     * new Handler() binds to the constructing thread's Looper, so this must be built on a thread
     * that has one, such as the main thread.
     */
    private final Handler handler = new Handler();

    public CameraManager(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @SuppressLint({"RestrictedApi", "MissingPermission"})
    public void takePicture() {
        if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION") && AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CAMERA_ENABLED")) {
            if (hasCameraPermission()) {
                startCamera();
            } else {
                // Only requests the permission. The result goes to the Activity, and capture
                // starts only if takePicture() is called again.
                requestCameraPermission();
            }
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        // The cast requires that this object was built with an Activity as its context.
        ActivityCompat.requestPermissions((Activity) context, REQUIRED_PERMISSIONS, CAMERA_PERMISSION_REQUEST_CODE);
    }


    @SuppressLint({"RestrictedApi", "MissingPermission"})
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases(cameraProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(context));
    }

    @SuppressLint({"RestrictedApi", "MissingPermission"})
    private void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();
        try{
            // Frees any camera already bound, so the front lens can be bound here without
            // conflict.
            cameraProvider.unbindAll();

            imageCapture = new ImageCapture.Builder().build();

            // Binding to the lifecycle owner stops the camera when the owner is destroyed.
            camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, imageCapture);

            // Give the camera a moment to settle before capturing
            handler.postDelayed(() -> {
                takePicture(imageCapture);
            }, 1000);
        }catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Exception in taking photo as : " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void takePicture(ImageCapture imageCapture) {
        imageCapture.takePicture(ContextCompat.getMainExecutor(context),  new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                // The conversion happens on the main executor before image.close(). After closing,
                // the proxy's buffers can no longer be read.
                Bitmap bitmap = image.toBitmap();
                // Saving to storage runs off the main thread. Only the toast is posted back to the
                // UI thread.
                AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Image Captured");
                    if (FileUtils.getInstance().saveImageToHiddenStorage(bitmap)) {
                        AppsKitSDKThreadHandler.getInstance().runOnUIThread(() -> {
                            AppsKitSDKUtils.makeToast("Your action is recorded");
                        });
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Image successfully saved");
                    } else {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Image failed to save");
                    }
                });
                image.close();
            }
            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Exception in taking photo as : " + exception.getMessage());
                exception.printStackTrace();
            }
        });
    }
}
