/*
 * Wraps one S3 client tied to a single bucket and runs uploads, downloads, deletes, renames and
 * item counts on a background thread, reporting outcomes to listeners the caller supplies.
 * Credentials come from the native APIData getters and are Base64-decoded when the singleton is
 * first built. Both put methods copy the AES-256 server-side encryption setting from the shared
 * metadata field into their requests. Exceptions are caught inside each background task and
 * reported as a FAILED progress event or a fallback count, not thrown. getImage is the only
 * synchronous call, and it returns a presigned GET URL valid for one hour.
 */
package com.dorberia.galleryvault.aws_s3;

import android.util.Base64;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CopyObjectRequest;
import com.amazonaws.services.s3.model.CopyObjectResult;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;

import java.io.File;
import java.net.URL;
import java.util.Date;

public class AWSManager {

    private static AWSManager instance;
    /**
     * Only its SSE algorithm is used: the constructor sets it to AES-256, and each put copies it
     * into fresh per-request metadata.
     */
    ObjectMetadata metadata = new ObjectMetadata();
    /**
     * Each native value is Base64-decoded with Base64.DEFAULT and turned into a String with the
     * platform charset. The decoded getAccessKey value becomes the access key and the decoded
     * getKeyId value becomes the secret key.
     */
    AWSCredentials credentials = new BasicAWSCredentials(new String(Base64.decode(APIData.getAccessKey(), Base64.DEFAULT)), new String(Base64.decode(APIData.getKeyId(), Base64.DEFAULT)));
    /**
     * The client is built for us-west-2 and then passed to AWSCalls.Companion.useLocalEndpoint.
     * Every method uses the instance that call returns.
     */
    AmazonS3Client s3Client = AWSCalls.Companion.useLocalEndpoint(new AmazonS3Client(credentials, Region.getRegion("us-west-2")));

    /**
     * Field initializers run before this body, so metadata already exists when its algorithm is
     * set.
     */
    private AWSManager() {
        metadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
    }

    /**
     * Creates the instance on first call, so the native library is loaded and the credentials and
     * client are built only at that point.
     */
    public static AWSManager getInstance() {
        if (instance == null) {
            instance = new AWSManager();
        }
        return instance;
    }

    /**
     * Queues a put of file under key and returns at once. Success is signalled only through the
     * events the SDK sends to progressListener on the request. Any exception becomes one
     * FAILED_EVENT_CODE event, which is skipped when the listener is null.
     */
    public void uploadFileOnS3(File file, String key, ProgressListener progressListener) {

        AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
            try {

                PutObjectRequest putObjectRequest = new PutObjectRequest("ptb-gallery-vault", key, file);
                // A new metadata object per request stops puts from sharing one mutable instance;
                // only the encryption algorithm is carried over.
                ObjectMetadata requestMetadata = new ObjectMetadata();
                requestMetadata.setSSEAlgorithm(metadata.getSSEAlgorithm());
                putObjectRequest.setMetadata(requestMetadata);
                putObjectRequest.setGeneralProgressListener(progressListener);
                s3Client.putObject(putObjectRequest);

            } catch (Exception exception) {
                if (progressListener != null) {
                    ProgressEvent progressEvent = new ProgressEvent(8);
                    progressEvent.setEventCode(ProgressEvent.FAILED_EVENT_CODE);
                    progressListener.progressChanged(progressEvent);
                }
            }
        });

    }

    /**
     * Downloads key into file on the background thread. A missing key ends with a COMPLETED event
     * and no download, which is the same code a finished transfer gives.
     */
    public void getFileFromS3(File file, String key, ProgressListener progressListener) {

        AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
            try {
                // The existence check is its own request, made before the download starts.
                if (!s3Client.doesObjectExist("ptb-gallery-vault", key)) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In getFileFromS3 handler object don't exist for : " + key);
                    if (progressListener != null) {
                        ProgressEvent progressEvent = new ProgressEvent(4);
                        progressEvent.setEventCode(ProgressEvent.COMPLETED_EVENT_CODE);
                        progressListener.progressChanged(progressEvent);
                    }
                    return;
                }
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In getFileFromS3 download started for : " + key);
                GetObjectRequest getObjectRequest = new GetObjectRequest("ptb-gallery-vault", key);
                getObjectRequest.setGeneralProgressListener(progressListener);
                // The SDK writes the object body into file and reports progress through the
                // listener set on the request.
                s3Client.getObject(getObjectRequest, file);

            } catch (Exception exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in download as : " + exception.getMessage());
                if (progressListener != null) {
                    ProgressEvent progressEvent = new ProgressEvent(8);
                    progressEvent.setEventCode(ProgressEvent.FAILED_EVENT_CODE);
                    progressListener.progressChanged(progressEvent);
                }
            }
        });

    }

    /**
     * Reports COMPLETED both when key is already absent and after a successful delete, and FAILED
     * when any step throws. The listener is dereferenced without a null check here, so it must be
     * non-null.
     */
    public void deleteFileOnS3(String key, ProgressListener progressListener) {

        AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
            try {
                if (!s3Client.doesObjectExist("ptb-gallery-vault", key)) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In deleteFileOnS3 handler object don't exist for : " + key);
                    ProgressEvent progressEvent = new ProgressEvent(4);
                    progressEvent.setEventCode(ProgressEvent.COMPLETED_EVENT_CODE);
                    progressListener.progressChanged(progressEvent);
                    return;
                }

                DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest("ptb-gallery-vault",key);
                deleteObjectRequest.setGeneralProgressListener(progressListener);
                s3Client.deleteObject(deleteObjectRequest);
                // deleteObject returns nothing to inspect, so completion is sent as soon as it
                // returns without throwing.
                ProgressEvent progressEvent = new ProgressEvent(4);
                progressEvent.setEventCode(ProgressEvent.COMPLETED_EVENT_CODE);
                progressListener.progressChanged(progressEvent);

            } catch (Exception exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In deleteFileOnS3 error : " + exception.getMessage());
                ProgressEvent progressEvent = new ProgressEvent(8);
                progressEvent.setEventCode(ProgressEvent.FAILED_EVENT_CODE);
                progressListener.progressChanged(progressEvent);
            }
        });

    }

    // Method to rename a file on S3
    public void renameFileOnS3(String oldKey, String newKey, ProgressListener progressListener) {
        // The rename is a copy to newKey followed by a delete of oldKey in the same bucket. If the
        // delete throws after the copy succeeded, the listener gets FAILED while both keys exist.
        AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
            try {
                // Check if the source object exists
                if (!s3Client.doesObjectExist("ptb-gallery-vault", oldKey)) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In renameFileOnS3 handler object don't exist for : " + oldKey);
                    if (progressListener != null) {
                        ProgressEvent progressEvent = new ProgressEvent(4);
                        progressEvent.setEventCode(ProgressEvent.COMPLETED_EVENT_CODE);
                        progressListener.progressChanged(progressEvent);
                    }
                    return;
                }

                // Copy the object to the new key
                CopyObjectRequest copyRequest = new CopyObjectRequest(
                        "ptb-gallery-vault", oldKey, "ptb-gallery-vault", newKey);
                copyRequest.setGeneralProgressListener(progressListener);
                CopyObjectResult copyResult = s3Client.copyObject(copyRequest);

                // Delete the old object after successful copy
                DeleteObjectRequest deleteRequest = new DeleteObjectRequest("ptb-gallery-vault", oldKey);
                s3Client.deleteObject(deleteRequest);

                // If the copy was successful, notify the listener
                if (copyResult != null && copyResult.getETag() != null && progressListener != null) {
                    ProgressEvent progressEvent = new ProgressEvent(4);
                    progressEvent.setEventCode(ProgressEvent.COMPLETED_EVENT_CODE);
                    progressListener.progressChanged(progressEvent);
                }
            } catch (Exception e) {
                if (progressListener != null) {
                    ProgressEvent progressEvent = new ProgressEvent(8);
                    progressEvent.setEventCode(ProgressEvent.FAILED_EVENT_CODE);
                    progressListener.progressChanged(progressEvent);
                }
            }
        });
    }

    /**
     * Does the same put as uploadFileOnS3, so an object already at key is replaced by file, with
     * the same encryption setting and failure-only reporting.
     */
    public void updateFileOnS3(File file, String key, ProgressListener progressListener) {

        AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
            try {
                PutObjectRequest putObjectRequest = new PutObjectRequest("ptb-gallery-vault", key, file);
                ObjectMetadata requestMetadata = new ObjectMetadata();
                requestMetadata.setSSEAlgorithm(metadata.getSSEAlgorithm());
                putObjectRequest.setMetadata(requestMetadata);
                putObjectRequest.setGeneralProgressListener(progressListener);
                s3Client.putObject(putObjectRequest);
            } catch (Exception exception) {

                if (progressListener != null) {
                    ProgressEvent progressEvent = new ProgressEvent(8);
                    progressEvent.setEventCode(ProgressEvent.FAILED_EVENT_CODE);
                    progressListener.progressChanged(progressEvent);
                }
            }
        });


    }


    /**
     * Runs on the calling thread; the client signs the URL locally rather than fetching the
     * object.
     */
    public String getImage(String key) {
        Date expiration = new Date();
        long msec = expiration.getTime();
        // 1000 * 60 * 60 = 3,600,000 ms, which moves the expiry one hour past the current time.
        msec += 1000 * 60 * 60;
        expiration.setTime(msec);
        GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest("ptb-gallery-vault", key)
                .withMethod(HttpMethod.GET)
                .withExpiration(expiration);

        URL url = s3Client.generatePresignedUrl(request);

        return url.toString();
    }

    /**
     * Counts objects directly under prefix and passes the total to taskCompleteListener on the
     * background thread. Zero objects and any exception are both reported as 1, so the listener
     * never receives 0.
     */
    public void getItemCount(String prefix, TaskCompleteListener taskCompleteListener) {
        AppsKitSDKThreadHandler.getInstance().runOnBackground(() -> {
            try {
                ListObjectsV2Request request = new ListObjectsV2Request()
                        .withBucketName("ptb-gallery-vault")
                        .withPrefix(prefix)
                        .withDelimiter("/");
                ListObjectsV2Result result;
                int count = 0;
                // Pages are followed with the continuation token until a result is no longer
                // truncated; for example, pages of 1000 and 250 summaries give a count of 1250.
                do {
                    result = s3Client.listObjectsV2(request);
                    count += result.getObjectSummaries().size();
                    request.setContinuationToken(result.getNextContinuationToken());
                } while (result.isTruncated());
                taskCompleteListener.taskComplete(count > 0 ? count : 1);
            } catch (Exception e) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Get Items Count : " + e.getLocalizedMessage());
                taskCompleteListener.taskComplete(1);
            }
        });
    }

    /**
     * Callback for getItemCount; it is called on the background thread with a count of at least 1.
     */
    public interface TaskCompleteListener {
        void taskComplete(int itemCount);
    }

    /**
     * This is an inner, non-static class, so an AWSManager is needed to create one. It adds each
     * event's transferred bytes to a running total and prints that total as a whole-number
     * percentage of totalBytes.
     */
    public class PercentageProgressListener implements ProgressListener {
        private final long totalBytes;
        private long currentBytes;

        public PercentageProgressListener(long totalBytes) {
            this.totalBytes = totalBytes;
            this.currentBytes = 0;
        }

        @Override
        public void progressChanged(com.amazonaws.event.ProgressEvent progressEvent) {

            currentBytes += progressEvent.getBytesTransferred();
            // Integer division truncates: 999 of 1000 bytes gives 99900 / 1000 = 99%.
            int percentage = (int) ((currentBytes * 100) / totalBytes);
            System.out.println("Progress: " + percentage + "%");

        }
    }
}
