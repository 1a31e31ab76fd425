package com.dorberia.galleryvault.cloud;

import com.amazonaws.services.s3.AmazonS3Client;
import com.dorberia.galleryvault.aws_s3.AWSCalls;
import com.dorberia.galleryvault.aws_s3.S3OperationQueuesSourceManager;
import com.dorberia.galleryvault.aws_s3.S3OperationsQueue;
import com.dorberia.galleryvault.models.S3OperationRequestModel;
import com.dorberia.galleryvault.utils.FileUtils;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules of the S3 sync queues, against an S3 address where nothing answers, and of the address itself. */
@RunWith(RobolectricTestRunner.class)
public class S3QueueTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
    private final S3OperationQueuesSourceManager queues = S3OperationQueuesSourceManager.getInstance();

    // The queue order, failed requests parked and re-queued, a fourth failure ends in the dead queue
    @Test
    public void runsUploadsRenamesDeletesDownloadsInOrderAndRequeuesFailures() throws Exception {
        System.setProperty("s3proxy.endpoint", "http://127.0.0.1:18744");
        prefs.addInPreferences("USER_ID", "user-1");
        File images = FileUtils.getInstance().createInternalDirectory(RuntimeEnvironment.getApplication(), "Images");
        File upload = new File(images, "a.jpg");
        Files.write(upload.toPath(), new byte[]{1, 2, 3});
        queues.addInS3DownloadQueue("GalleryVault/Images/d.jpg");
        queues.addInS3DeleteQueue(new File(images, "c.jpg").getAbsolutePath());
        queues.addInS3RenameQueue(new File(images, "b.jpg").getAbsolutePath(), new File(images, "b2.jpg").getAbsolutePath());
        queues.addInS3UploadQueue(upload.getAbsolutePath());

        S3OperationsQueue.getInstance().executeAllTasks();
        Cloud.waitFor(() -> queue("FAILED_REQUESTS_QUEUE").size() == 4 && !S3OperationsQueue.getInstance().isSyncInProgress());
        List<String> order = new ArrayList<>();
        for (S3OperationRequestModel failed : queue("FAILED_REQUESTS_QUEUE")) {
            order.add(failed.getQueueToSave());
            assertEquals(1, failed.getTryNumber());
            assertNotNull(failed.getError());
        }
        assertEquals(List.of("UPLOAD_QUEUE", "RENAME_QUEUE", "S3_DELETE_QUEUE", "DOWNLOAD_QUEUE"), order);
        assertFalse(S3OperationsQueue.getInstance().isSyncInProgress());

        prefs.addInPreferences("IS_FIRST_SYNC_DONE", true);
        assertTrue(queues.fillCompleteFolderStructureInQueues());
        assertTrue(queue("FAILED_REQUESTS_QUEUE").isEmpty());
        assertEquals(upload.getAbsolutePath(), queue("UPLOAD_QUEUE").get(0).getKey1());
        assertEquals(new File(images, "b2.jpg").getAbsolutePath(), queue("RENAME_QUEUE").get(0).getKey2());
        assertEquals(1, queue("S3_DELETE_QUEUE").size());
        assertEquals("GalleryVault/Images/d.jpg", queue("DOWNLOAD_QUEUE").get(0).getKey1());

        S3OperationRequestModel download = queue("DOWNLOAD_QUEUE").get(0);
        for (int i = 0; i < 2; i++) queues.addInFailedOperationsQueue(download);
        assertFalse(queues.isDeadRequestAvailable());
        queues.addInFailedOperationsQueue(download);
        assertTrue(queues.isDeadRequestAvailable());
        assertEquals(4, queue("DEAD_REQUESTS_QUEUE").get(0).getTryNumber());
    }

    // Without s3proxy.endpoint the sync's client keeps AWS's endpoint of its region (nothing is called)
    @Test
    public void withoutALocalEndpointTheClientKeepsAwsUsWest2() throws Exception {
        System.clearProperty("s3proxy.endpoint");
        Constructor<AWSCalls> create = AWSCalls.class.getDeclaredConstructor();
        create.setAccessible(true);
        Field client = AWSCalls.class.getDeclaredField("s3Client");
        client.setAccessible(true);
        assertEquals("https://s3.us-west-2.amazonaws.com", ((AmazonS3Client) client.get(create.newInstance())).getEndpoint());
    }

    private List<S3OperationRequestModel> queue(String name) {
        List<S3OperationRequestModel> list = prefs.getCustomPreference(name, new TypeToken<List<S3OperationRequestModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
