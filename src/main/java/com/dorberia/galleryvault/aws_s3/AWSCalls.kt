package com.dorberia.galleryvault.aws_s3

import android.util.Base64
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.event.ProgressListener
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CopyObjectRequest
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.amazonaws.services.s3.model.GetObjectRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler
import java.io.File

/**
 * The S3 calls of the sync queues. Each call runs on a background thread, appends the failure's
 * message to errors and reports exactly one terminal event (COMPLETED or FAILED) to the listener;
 * byte progress is passed on as it comes. A missing object counts as done for download, rename
 * and delete.
 */
class AWSCalls private constructor() {

    private val bucket = "ptb-gallery-vault"
    private val s3Client = useLocalEndpoint(AmazonS3Client(BasicAWSCredentials(String(Base64.decode(APIData.getAccessKey(), Base64.DEFAULT)), String(Base64.decode(APIData.getKeyId(), Base64.DEFAULT))), Region.getRegion("us-west-2")))

    fun uploadFileOnS3WithoutEncryption(file: File, key: String, progressListener: ProgressListener) {
        perform("uploadFileOnS3WithoutEncryption", null, progressListener) {
            s3Client.putObject(PutObjectRequest(bucket, key, file).apply { generalProgressListener = bytesOnly(progressListener) })
        }
    }

    fun uploadFileOnS3(file: File, key: String, errors: ArrayList<String>, progressListener: ProgressListener) {
        perform("uploadFileOnS3", errors, progressListener) {
            val metadata = ObjectMetadata().apply { sseAlgorithm = ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION }
            s3Client.putObject(PutObjectRequest(bucket, key, file).withMetadata(metadata).apply { generalProgressListener = bytesOnly(progressListener) })
        }
    }

    fun renameFileOnS3(oldKey: String, newKey: String, errors: ArrayList<String>, progressListener: ProgressListener) {
        perform("renameFileOnS3", errors, progressListener) {
            if (s3Client.doesObjectExist(bucket, oldKey)) {
                s3Client.copyObject(CopyObjectRequest(bucket, oldKey, bucket, newKey))
                s3Client.deleteObject(DeleteObjectRequest(bucket, oldKey))
            }
        }
    }

    fun deleteFileOnS3(key: String, errors: ArrayList<String>, progressListener: ProgressListener) {
        perform("deleteFileOnS3", errors, progressListener) {
            if (s3Client.doesObjectExist(bucket, key)) s3Client.deleteObject(DeleteObjectRequest(bucket, key))
        }
    }

    fun getFileFromS3(file: File, key: String, errors: ArrayList<String>, progressListener: ProgressListener) {
        perform("getFileFromS3", errors, progressListener) {
            if (s3Client.doesObjectExist(bucket, key)) {
                file.parentFile?.mkdirs()
                s3Client.getObject(GetObjectRequest(bucket, key).apply { generalProgressListener = bytesOnly(progressListener) }, file)
            }
        }
    }

    private fun bytesOnly(listener: ProgressListener) = ProgressListener { if (it.eventCode == 0) listener.progressChanged(it) }

    private fun perform(name: String, errors: ArrayList<String>?, listener: ProgressListener, work: () -> Unit) {
        AppsKitSDKThreadHandler.getInstance().runOnBackground {
            val code = try {
                work()
                ProgressEvent.COMPLETED_EVENT_CODE
            } catch (e: Exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "In $name error : " + e.message)
                errors?.add(e.message ?: e.toString())
                ProgressEvent.FAILED_EVENT_CODE
            }
            listener.progressChanged(ProgressEvent(code, 0))
        }
    }

    companion object {
        private var instance: AWSCalls? = null

        fun getInstance(): AWSCalls = instance ?: AWSCalls().also { instance = it }

        /**
         * Points the client at the S3 server named by the system property s3proxy.endpoint, with
         * the bucket in the path. Without the property the client keeps its region's AWS endpoint.
         */
        fun useLocalEndpoint(client: AmazonS3Client): AmazonS3Client {
            client.setEndpoint(System.getProperty("s3proxy.endpoint") ?: return client)
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            return client
        }
    }
}
