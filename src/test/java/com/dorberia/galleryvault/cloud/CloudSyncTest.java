package com.dorberia.galleryvault.cloud;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.ResetPinActivity;
import com.dorberia.galleryvault.activities.private_cloud.PrivateCloudDetailActivity;
import com.dorberia.galleryvault.api.BackendServer;
import com.dorberia.galleryvault.aws_s3.PerformS3OperationsService;
import com.dorberia.galleryvault.aws_s3.VaultNDK;
import com.dorberia.galleryvault.utils.FileUtils;
import com.dorberia.galleryvault.utils.FirebasePushNotification;
import com.dorberia.galleryvault.vault.Vault;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The private cloud with a storage subscription in place: the sync service against the local backend and S3 replacement. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private static final int BACKEND_PORT = 18742, S3_PORT = 18743;
    private static final String BUCKET = "ptb-gallery-vault", EMAIL = "sync@vault.test";
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer backend = new BackendServer();
    @Rule public final TemporaryFolder disk = new TemporaryFolder();
    private BlobStore store;
    private S3Proxy s3;

    @Before
    public void setUp() throws Exception {
        Cloud.asOnDevice();
        System.setProperty("s3proxy.endpoint", "http://127.0.0.1:" + S3_PORT);
        Properties basedir = new Properties();
        basedir.setProperty("jclouds.filesystem.basedir", disk.getRoot().getPath());
        store = ContextBuilder.newBuilder("filesystem-nio2").credentials("", "").overrides(basedir).build(BlobStoreContext.class).getBlobStore();
        store.createContainerInLocation(null, BUCKET);
        s3 = S3Proxy.builder().blobStore(store).endpoint(URI.create("http://127.0.0.1:" + S3_PORT)).ignoreUnknownHeaders(true)
                .awsAuthentication(AuthenticationType.AWS_V2_OR_V4, VaultNDK.identity(), VaultNDK.credential()).build();
        s3.start();
        while (!s3.getState().equals("STARTED")) Thread.sleep(20);
        backend.start(BACKEND_PORT);
        prefs.addInPreferences("API_BASE_URL", "http://127.0.0.1:" + BACKEND_PORT + "/");
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        s3.stop();
    }

    // Two hidden files uploaded, their size on the cloud screen reached from the launcher, a removed one fetched back, the sync switches
    @Test
    public void syncsHiddenFilesToTheCloudAndBack() throws Exception {
        verifyEmail();
        prefs.addInPreferences("STORED_STORAGE_SUBS_ID", "storage_basic_monthly");
        File images = FileUtils.getInstance().createInternalDirectory(app, "Images");
        File hidden = new File(images, "beach.jpg"), other = new File(images, "hill.jpg");
        Files.write(hidden.toPath(), "sixteen bytes!!!".getBytes(StandardCharsets.UTF_8));
        Files.write(other.toPath(), "four".getBytes(StandardCharsets.UTF_8));
        String keys = "users-data/" + prefs.getStringPreferences("USER_ID") + "/GalleryVault/Images/";

        Robolectric.buildService(PerformS3OperationsService.class).create();
        Cloud.waitFor(() -> store.blobExists(BUCKET, keys + "beach.jpg") && store.blobExists(BUCKET, keys + "hill.jpg"));
        Cloud.waitFor(() -> prefs.getStringPreferences("DOWNLOAD_QUEUE").isEmpty()); // the pass ends with the server's download list

        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "1234");
        HomeScreenActivity home = AppFlow.next(lock);
        AppFlow.click(home.findViewById(R.id.private_cloud));
        PrivateCloudDetailActivity cloud = AppFlow.next(home);
        Cloud.waitFor(() -> ((TextView) cloud.findViewById(R.id.used_space)).getText().toString().equals("0 GB")); // 20 bytes
        assertEquals("10 GB", ((TextView) cloud.findViewById(R.id.total_space)).getText().toString());
        assertEquals(EMAIL, ((TextView) cloud.findViewById(R.id.email)).getText().toString());

        assertTrue(hidden.delete());
        Robolectric.buildService(PerformS3OperationsService.class).create();
        Cloud.waitFor(hidden::exists);
        Cloud.waitFor(() -> hidden.length() == 16);
        assertEquals("sixteen bytes!!!", new String(Files.readAllBytes(hidden.toPath()), StandardCharsets.UTF_8));

        cloud.findViewById(R.id.pause_cloud_sync_switch).performClick();
        assertTrue(prefs.getBooleanPreferences("PAUSE_SYNC"));
        assertEquals(cloud.getString(R.string.paused), ((TextView) cloud.findViewById(R.id.status)).getText().toString());
        cloud.findViewById(R.id.sync_on_wifi_only).performClick();
        assertTrue(prefs.getBooleanPreferences("SYNC_WITH_WIFI"));
    }

    // A stored size past 2 GiB (a sparse file in the S3 store) on a 10 GB plan: the used GB and the bar at that fraction
    @Test
    public void showsUsagePastTwoGiBOnTheBar() throws Exception {
        verifyEmail();
        prefs.addInPreferences("STORED_STORAGE_SUBS_ID", "storage_basic_monthly");
        String video = "users-data/" + prefs.getStringPreferences("USER_ID") + "/GalleryVault/Videos/trip.mp4";
        store.putBlob(BUCKET, store.blobBuilder(video).payload(new byte[0]).build());
        try (RandomAccessFile sparse = new RandomAccessFile(new File(disk.getRoot(), BUCKET + "/" + video), "rw")) {
            sparse.setLength(2560L * 1024 * 1024); // 2.5 GiB that takes no room on the disk
        }

        HomeScreenActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.private_cloud));
        PrivateCloudDetailActivity cloud = AppFlow.next(home);
        TextView used = cloud.findViewById(R.id.used_space);
        Cloud.waitFor(() -> used.getText().toString().equals("2.5 GB"));
        ProgressBar bar = cloud.findViewById(R.id.stackedhorizontalprogressbar);
        assertEquals(0.25, (double) bar.getProgress() / bar.getMax(), 0.001);
    }

    // The service's periodic restart starts it in the foreground (a plain background start is refused from Android 8)
    @Test
    public void theRestartAlarmStartsTheSyncServiceInTheForeground() {
        Robolectric.buildService(PerformS3OperationsService.class).create();
        assertTrue(shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).isForegroundService());
    }

    // A push message shows a notification
    @Test
    public void aPushMessageShowsANotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Backup").putExtra("body", "Your vault is synced");
        Robolectric.buildService(FirebasePushNotification.class, push).create().startCommand(0, 1);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Backup", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your vault is synced", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    // A data-only push message (no title or body) is ignored, without closing the app
    @Test
    public void aDataOnlyPushMessageShowsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("sync", "1");
        Robolectric.buildService(FirebasePushNotification.class, push).create().startCommand(0, 1);
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    private void verifyEmail() {
        prefs.addInPreferences("STORED_EMAIL", EMAIL);
        ResetPinActivity verify = AppFlow.open(new Intent(app, ResetPinActivity.class).putExtra("IS_VERIFY_EMAIL_SCREEN", true));
        AppFlow.click(verify.findViewById(R.id.send_code));
        Cloud.waitFor(() -> !prefs.getStringPreferences("STORED_JWT_TOKEN").isEmpty());
        ((EditText) verify.findViewById(R.id.verification_code)).setText(backend.codeFor(EMAIL));
        AppFlow.click(verify.findViewById(R.id.verify));
        Cloud.waitFor(() -> prefs.getBooleanPreferences("IS_EMAIL_VERIFIED"));
    }
}
