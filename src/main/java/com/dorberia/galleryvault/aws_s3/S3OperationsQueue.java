/*
 * Runs the app's S3 sync as a chain of persisted queues stored in preferences. Pending upload,
 * rename, delete and download lists are each moved into a matching temp list, and that list is
 * drained one task at a time: the AWS progress callback for the head task removes it, saves the
 * shorter list and starts the next. The stages run uploads, then renames, then deletes, then
 * downloads, and after deletes control may return to checkQueuesProgressAndSync. When no local
 * work is pending, the folder tree is sent to the server as JSON and a successful reply starts the
 * download stage. Failed tasks are moved to a failed-operations queue with the first error message
 * collected in listToStoreError.
 */
package com.dorberia.galleryvault.aws_s3;

import com.amazonaws.event.ProgressEvent;
import com.google.gson.reflect.TypeToken;
import com.dorberia.galleryvault.api.ResponseCallback;
import com.dorberia.galleryvault.api.ServerConnector;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.models.S3OperationRequestModel;
import com.dorberia.galleryvault.utils.FileUtils;
import com.dorberia.galleryvault.utils.FolderToJson;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class S3OperationsQueue {
    /**
     * Lazily created singleton shared by every caller of getInstance.
     */
    private static S3OperationsQueue INSTANCE = null;
    /**
     * Preference key for the minutes-since-epoch stamp written whenever a stage or a task's
     * transfer finishes.
     */
    private static final String LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    /**
     * Passed to every AWSCalls transfer in all four stages. On a FAILED event its first entry is
     * copied onto the task as the error and the list is cleared, so the next failure starts empty.
     */
    ArrayList<String> listToStoreError = new ArrayList<>();

    private S3OperationsQueue() {
    }

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static S3OperationsQueue getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new S3OperationsQueue();
        }
        return INSTANCE;
    }

    /**
     * Drops the current singleton so the next object starts with an empty listToStoreError.
     * Callbacks already registered still refer to the old object's field.
     */
    public static S3OperationsQueue getNewInstance() {
        INSTANCE = null;
        return getInstance();
    }

    /**
     * Local work takes precedence over the server round trip. If any pending queue has entries, or
     * a temp queue still holds tasks from an interrupted pass, the upload→rename→delete→download
     * chain runs. Only when all eight lists are null or empty is the server sync request made.
     */
    public void checkQueuesProgressAndSync() {

        if (isSyncRequired() || isSyncInProgress()) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing executeAllTasks From checkQueuesProgressAndSync ********************");
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, " in checkQueuesProgressAndSync and calling executeAllTasks because either previous operation are in progress or require Local operations to be performed first");
            executeAllTasks();
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing checkQueuesProgressAndSync Server Request ********************");
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, " in  checkQueuesProgressAndSync and Making Server call for Json");
            syncToServerJson();
        }

    }

    /**
     * Serializes the GalleryVault and MY_VAULT_BIN_FILE_DATA folders under the app's files
     * directory into JSON and sends it. A success reply starts the download stage. Either a
     * failure reply or an exception while building or sending stops PerformS3OperationsService,
     * which ends this sync pass.
     */
    public void syncToServerJson() {
        try {

            ServerConnector.getInstance().syncRequest(FolderToJson.getInstance().convertFoldersToJson(new File(
                            MyApplication.Companion.getInstance().getFilesDir(), "GalleryVault"),
                    new File(MyApplication.Companion.getInstance().getFilesDir(), "MY_VAULT_BIN_FILE_DATA")
            ), new ResponseCallback() {
                @Override
                public void onSuccess(String successMessage, Object responseData) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Received checkQueuesProgressAndSync Server Success Response ********************");
                    executeAllS3DownloadRequests();
                }

                @Override
                public void onFailure(String errorMessage) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Failed to get response from server because : " + errorMessage);
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Received checkQueuesProgressAndSync Server Failed Response ********************");
                    ServiceStopper.stopYourService();
                }
            });
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Exception in syncToServerJson as : " + e.getMessage());
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Exception in checkQueuesProgressAndSync Server Request ********************");
            e.printStackTrace();
            ServiceStopper.stopYourService();
        }
    }

    /**
     * Uploads the given file without encryption to a new key from getRequiredAnalyticsPath. If the
     * file does not exist, it only logs and nothing is uploaded.
     */
    public void sendDeadRequestToS3(File fileToSend) {

        if (fileToSend.exists()) {

            AWSCalls.Companion.getInstance().uploadFileOnS3WithoutEncryption(fileToSend, getRequiredAnalyticsPath(), progressEvent -> {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent for sendDeadRequestToS3, value : " + progressEvent.getEventCode());
                // Only terminal events act; intermediate progress events are just logged.
                if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE || progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                    if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent failed for sendDeadRequestToS3, value : ProgressEvent.FAILED_EVENT_CODE ");
                    } else {

                        // Recording the reset time and clearing the dead-request queue happen only
                        // on COMPLETED, so after a failure the queue keeps its entries.
                        AppsKitSDKPreferencesManager.getInstance().addInPreferences("LAST_DATE_OF_DEAD_QUEUE_RESET", new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US).format(new Date()));
                        S3OperationQueuesSourceManager.getInstance().clearDeadRequestQueue();
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent success for sendDeadRequestToS3, value : ProgressEvent.COMPLETED_EVENT_CODE ");
                    }
                    // Runs on both COMPLETED and FAILED, so a failed upload's local file is
                    // deleted as well.
                    FileUtils.getInstance().deleteFileWithoutSaveInQueue(fileToSend);
                }
            });

        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In sendDeadRequestToS3, file not exist");
        }

    }

    /**
     * Starts the upload of the head task only and returns before it finishes. The next task is
     * started from inside the callback when a terminal event arrives, so uploads run strictly one
     * after another.
     */
    public void executeAllS3UploadRequests(List<S3OperationRequestModel> s3OperationRequestModels) {
        if (s3OperationRequestModels != null && !s3OperationRequestModels.isEmpty()) {
            S3OperationRequestModel task = s3OperationRequestModels.get(0);
            // For uploads, key1 is an absolute local path, unlike downloads where it is relative
            // to the files directory.
            String filePath = task.getKey1();
            File fileToUpload = new File(filePath);
            if (fileToUpload.exists()) {
                // The S3 key comes from extractRequiredPath; for example
                // ".../GalleryVault/album/p.jpg" becomes
                // "users-data/<USER_ID>/GalleryVault/album/p.jpg".
                AWSCalls.Companion.getInstance().uploadFileOnS3(fileToUpload, extractRequiredPath(filePath), listToStoreError, progressEvent -> {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent for executeAllS3UploadRequests, value : " + progressEvent.getEventCode());
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE || progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        updateLastOperationListenedTime();
                        if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent failed for executeAllS3UploadRequests, value : ProgressEvent.FAILED_EVENT_CODE ");
                            if (!listToStoreError.isEmpty()) {
                                task.setError(listToStoreError.get(0));
                                listToStoreError.clear();
                            }
                            // A failed task is not retried in this pass; it is parked in the
                            // failed-operations queue and still removed from the temp list below.
                            S3OperationQueuesSourceManager.getInstance().addInFailedOperationsQueue(task);
                        } else {
                            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent success for executeAllS3UploadRequests, value : ProgressEvent.COMPLETED_EVENT_CODE ");
                        }
                        // Saving the temp list after each removal lets a later
                        // shiftRequiredActionListToRequiredTempListAndGetList call resume from the
                        // first unfinished task if the process stops midway.
                        s3OperationRequestModels.remove(task);
                        AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_UPLOAD_QUEUE", s3OperationRequestModels);
                        executeAllS3UploadRequests(s3OperationRequestModels);
                    }
                });
            } else {
                // A missing local file drops the task without adding it to the failed queue and
                // without updating the time stamp, then moves straight on to the next task.
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In executeAllS3UploadRequests, file not exist for path : " + filePath);
                s3OperationRequestModels.remove(task);
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_UPLOAD_QUEUE", s3OperationRequestModels);
                executeAllS3UploadRequests(s3OperationRequestModels);
            }

        } else {
            // A null or empty list ends the upload stage and pulls the rename stage's list from
            // RENAME_QUEUE or its unfinished temp list.
            updateLastOperationListenedTime();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In executeAllS3UploadRequests, list is empty Now");
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Ending executeAllS3UploadRequests Operation ********************");
            executeAllS3RenameRequests();
        }


    }

    /**
     * Same one-at-a-time pattern as uploads, with no local-file check. Both key1 and key2 are
     * mapped to S3 keys through extractRequiredPath, and progress is persisted to
     * TEMP_RENAME_QUEUE.
     */
    public void executeAllS3RenameRequests(List<S3OperationRequestModel> s3OperationRequestModels) {
        if (s3OperationRequestModels != null && !s3OperationRequestModels.isEmpty()) {
            S3OperationRequestModel task = s3OperationRequestModels.get(0);
            AWSCalls.Companion.getInstance().renameFileOnS3(extractRequiredPath(task.getKey1()), extractRequiredPath(task.getKey2()), listToStoreError, progressEvent -> {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent for executeAllS3RenameRequests, value : " + progressEvent.toString());
                if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE || progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                    updateLastOperationListenedTime();
                    if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent failed for executeAllS3RenameRequests, value : ProgressEvent.FAILED_EVENT_CODE ");
                        if (!listToStoreError.isEmpty()) {
                            task.setError(listToStoreError.get(0));
                            listToStoreError.clear();
                        }
                        S3OperationQueuesSourceManager.getInstance().addInFailedOperationsQueue(task);
                    } else {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent success for executeAllS3RenameRequests, value : ProgressEvent.COMPLETED_EVENT_CODE ");
                    }
                    s3OperationRequestModels.remove(task);
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_RENAME_QUEUE", s3OperationRequestModels);
                    executeAllS3RenameRequests(s3OperationRequestModels);
                }
            });
        } else {
            updateLastOperationListenedTime();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In executeAllS3RenameRequests, list is empty Now");
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Ending executeAllS3RenameRequests Operation ********************");
            // The rename stage is over, so the delete stage begins.
            executeAllS3DeleteRequests();
        }
    }

    /**
     * Deletes the object whose key is derived from key1 with extractRequiredPath, one task per
     * callback, persisting progress to TEMP_S3_DELETE_QUEUE.
     */
    public void executeAllS3DeleteRequests(List<S3OperationRequestModel> s3OperationRequestModels) {
        if (s3OperationRequestModels != null && !s3OperationRequestModels.isEmpty()) {
            S3OperationRequestModel task = s3OperationRequestModels.get(0);
            String filePath = task.getKey1();
            AWSCalls.Companion.getInstance().deleteFileOnS3(extractRequiredPath(filePath), listToStoreError, progressEvent -> {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent for executeAllS3DeleteRequests, value : " + progressEvent.getEventCode());
                if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE || progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                    updateLastOperationListenedTime();

                    if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent failed for executeAllS3DeleteRequests, value : ProgressEvent.FAILED_EVENT_CODE ");
                        if (!listToStoreError.isEmpty()) {
                            task.setError(listToStoreError.get(0));
                            listToStoreError.clear();
                        }
                        S3OperationQueuesSourceManager.getInstance().addInFailedOperationsQueue(task);
                    } else {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent success for executeAllS3DeleteRequests, value : ProgressEvent.COMPLETED_EVENT_CODE ");
                    }
                    s3OperationRequestModels.remove(task);
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_S3_DELETE_QUEUE", s3OperationRequestModels);
                    executeAllS3DeleteRequests(s3OperationRequestModels);

                }
            });
        } else {
            updateLastOperationListenedTime();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In executeAllS3DeleteRequests, list is empty Now");
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Ending executeAllS3DeleteTempRequests Operation ********************");
            // After deletes, the download stage runs directly if downloads are pending or
            // unfinished. Otherwise checkQueuesProgressAndSync is entered again: it reruns the
            // chain if new operations were queued meanwhile, or else makes the server sync call,
            // whose success leads to the download stage.
            if (
                    checkIsListsNotNullOrEmpty(getRequiredQueue("DOWNLOAD_QUEUE"),
                            getRequiredQueue("TEMP_DOWNLOAD_QUEUE"))) {
                executeAllS3DownloadRequests();
            } else {
                checkQueuesProgressAndSync();
            }
        }
    }

    /**
     * Rejects a task whose path resolves outside the files directory, for example "../x". Such a
     * task is dropped without going to the failed queue, the temp list is saved, and the next task
     * is tried.
     */
    public void executeAllS3DownloadRequests(List<S3OperationRequestModel> s3OperationRequestModels) {
        if (s3OperationRequestModels != null && !s3OperationRequestModels.isEmpty()) {
            S3OperationRequestModel task = s3OperationRequestModels.get(0);
            String filePath = task.getKey1();
            File filesDir = MyApplication.Companion.getInstance().getFilesDir();
            // For downloads, key1 is relative to the app's files directory and doubles as the
            // local destination.
            File fileToDownload = new File(filesDir, filePath);
            if (!isInsideDirectory(filesDir, fileToDownload)) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In executeAllS3DownloadRequests, path outside files directory : " + filePath);
                s3OperationRequestModels.remove(task);
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_DOWNLOAD_QUEUE", s3OperationRequestModels);
                executeAllS3DownloadRequests(s3OperationRequestModels);
                return;
            }
            // The remote key is key1 appended to the user folder without the regex mapping, so
            // "GalleryVault/a.jpg" becomes "users-data/<USER_ID>/GalleryVault/a.jpg".
            AWSCalls.Companion.getInstance().getFileFromS3(fileToDownload, getRequiredDownloadPath(filePath), listToStoreError, progressEvent -> {
                // Unlike the other stages, the stamp is refreshed on every progress event, so a
                // long download keeps counting as recent activity in getLastUpdatedTimeInMinutes.
                updateLastOperationListenedTime();
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent for executeAllS3DownloadRequests, value : " + progressEvent.getEventCode());
                if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE || progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                    updateLastOperationListenedTime();
                    if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent failed for executeAllS3DownloadRequests, value : ProgressEvent.FAILED_EVENT_CODE ");
                        if (!listToStoreError.isEmpty()) {
                            task.setError(listToStoreError.get(0));
                            listToStoreError.clear();
                        }
                        S3OperationQueuesSourceManager.getInstance().addInFailedOperationsQueue(task);
                    } else {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In progressEvent success for executeAllS3DownloadRequests, value : ProgressEvent.COMPLETED_EVENT_CODE ");


                    }
                    s3OperationRequestModels.remove(task);
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_DOWNLOAD_QUEUE", s3OperationRequestModels);
                    executeAllS3DownloadRequests(s3OperationRequestModels);

                }
            });
        } else {
            // The end of the download stage starts nothing further, so the whole chain stops here.
            updateLastOperationListenedTime();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In executeAllS3DownloadRequests, list is empty Now");
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Ending executeAllS3DownloadRequests Operation ********************");
        }
    }


    /**
     * Entry point of the chain; every stage after uploads is started by the stage before it.
     */
    public void executeAllTasks() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing executeAllTasks Operation ********************");
        executeAllS3UploadRequests();
    }

    public void executeAllS3UploadRequests() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing executeAllS3UploadRequests Operation ********************");
        // Resumes TEMP_UPLOAD_QUEUE if it is non-empty; otherwise it moves UPLOAD_QUEUE into it.
        executeAllS3UploadRequests(shiftRequiredActionListToRequiredTempListAndGetList("UPLOAD_QUEUE", "TEMP_UPLOAD_QUEUE"));

    }

    public void executeAllS3RenameRequests() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing executeAllS3RenameRequests Operation ********************");
        // Resumes TEMP_RENAME_QUEUE if it is non-empty; otherwise it moves RENAME_QUEUE into it.
        executeAllS3RenameRequests(shiftRequiredActionListToRequiredTempListAndGetList("RENAME_QUEUE", "TEMP_RENAME_QUEUE"));

    }

    public void executeAllS3DeleteRequests() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing executeAllS3DeleteTempRequests Operation ********************");
        // Resumes TEMP_S3_DELETE_QUEUE if it is non-empty; otherwise it moves S3_DELETE_QUEUE into
        // it.
        executeAllS3DeleteRequests(shiftRequiredActionListToRequiredTempListAndGetList("S3_DELETE_QUEUE", "TEMP_S3_DELETE_QUEUE"));
    }

    public void executeAllS3DownloadRequests() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "******************** Executing executeAllS3DownloadRequests Operation ********************");
        // Resumes TEMP_DOWNLOAD_QUEUE if it is non-empty; otherwise it moves DOWNLOAD_QUEUE into
        // it.
        executeAllS3DownloadRequests(shiftRequiredActionListToRequiredTempListAndGetList("DOWNLOAD_QUEUE", "TEMP_DOWNLOAD_QUEUE"));
    }

    // Resumes an unfinished temp queue if present; otherwise moves the pending queue into the temp queue and clears it.
    public List<S3OperationRequestModel> shiftRequiredActionListToRequiredTempListAndGetList(String requiredQueue, String requiredTempQueue) {
        List<S3OperationRequestModel> mList = getRequiredQueue(requiredTempQueue);
        List<S3OperationRequestModel> listFromServer = getRequiredQueue(requiredQueue);
        // When resuming, the pending queue is left untouched, so items in it wait for a later
        // pass.
        if (mList != null && !mList.isEmpty()) {
            return mList;
        } else {
            // The pending items are written to the temp key before the pending key is blanked, so
            // stopping between the two writes leaves them in both places rather than in neither.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(requiredTempQueue, listFromServer);
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(requiredQueue, "");
            return listFromServer;
        }
    }

    /**
     * True when any temp queue still holds tasks, meaning an earlier pass stopped partway through
     * a stage.
     */
    public boolean isSyncInProgress() {
        List<S3OperationRequestModel> mListTemp = getRequiredQueue("TEMP_UPLOAD_QUEUE");
        List<S3OperationRequestModel> mListRename = getRequiredQueue("TEMP_RENAME_QUEUE");
        List<S3OperationRequestModel> mListDeleteTemp = getRequiredQueue("TEMP_S3_DELETE_QUEUE");
        List<S3OperationRequestModel> mListDownloadTemp = getRequiredQueue("TEMP_DOWNLOAD_QUEUE");
        return checkIsListsNotNullOrEmpty(mListTemp, mListDownloadTemp, mListDeleteTemp, mListRename);

    }

    /**
     * True when any pending queue holds tasks that have not yet been moved to a temp queue.
     */
    public boolean isSyncRequired() {
        List<S3OperationRequestModel> mListServer = getRequiredQueue("UPLOAD_QUEUE");
        List<S3OperationRequestModel> mListRename = getRequiredQueue("RENAME_QUEUE");
        List<S3OperationRequestModel> mListS3DeleteQueue = getRequiredQueue("S3_DELETE_QUEUE");
        List<S3OperationRequestModel> mListDownload = getRequiredQueue("DOWNLOAD_QUEUE");
        return checkIsListsNotNullOrEmpty(mListServer, mListDownload, mListS3DeleteQueue, mListRename);

    }

    /**
     * Counts pending uploads, S3 deletes and renames only; downloads and all temp queues are
     * excluded. For example, 2 uploads, an empty delete queue and a null rename queue give 2.
     */
    public int getOperationQueueSize() {
        List<S3OperationRequestModel> mListUploadQueue = getRequiredQueue("UPLOAD_QUEUE");
        List<S3OperationRequestModel> mListS3DeleteQueue = getRequiredQueue("S3_DELETE_QUEUE");
        List<S3OperationRequestModel> mListRenameQueue = getRequiredQueue("RENAME_QUEUE");

        return getAllListSize(mListUploadQueue, mListS3DeleteQueue, mListRenameQueue);
    }


    /**
     * Returns true at the first list that is non-null and non-empty; with no arguments, or only
     * null or empty lists, it returns false.
     */
    public boolean checkIsListsNotNullOrEmpty(List<?>... mLists) {
        for (List<?> list : mLists) {
            if (list != null && !list.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null and empty lists add nothing, so a total of 0 means no listed queue has entries.
     */
    private int getAllListSize(List<?>... mLists) {
        int size = 0;
        for (List<?> list : mLists) {
            if (list != null && !list.isEmpty()) {
                size += list.size();
            }
        }
        return size;
    }


    /**
     * Reads the stored JSON as a list of S3OperationRequestModel through a Gson TypeToken. Callers
     * treat a null result the same as an empty queue.
     */
    private List<S3OperationRequestModel> getRequiredQueue(String requiredQueue) {
        return (List<S3OperationRequestModel>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference(requiredQueue, new TypeToken<List<S3OperationRequestModel>>() {
        }.getType());
    }

    // Maps a local vault path to its S3 key under the current user's folder.
    private String extractRequiredPath(String filePath) {
        // find() takes the first "/GalleryVault/" or "/MY_VAULT_BIN_FILE_DATA/" segment, and group
        // 2 keeps everything after it. For example, "/files/GalleryVault/album/p.jpg" gives
        // fileType GalleryVault and fileName "album/p.jpg".
        Pattern pattern = Pattern.compile("\\/(GalleryVault|MY_VAULT_BIN_FILE_DATA)\\/(.+)");
        Matcher matcher = pattern.matcher(filePath);
        if (matcher.find()) {
            String fileType = matcher.group(1);
            String fileName = matcher.group(2);
            String requiredFormattedPath = "users-data/"
                    + AppsKitSDKPreferencesManager.getInstance().getStringPreferences("USER_ID")
                    + "/"
                    + fileType
                    + "/"
                    + fileName;
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Modified path is : " + requiredFormattedPath);
            return requiredFormattedPath;
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Modified path is : Play/" + filePath);
            // When neither folder segment is found, the whole path is appended, so "x.jpg" becomes
            // "users-data/<USER_ID>/x.jpg".
            return "users-data/"
                    + AppsKitSDKPreferencesManager.getInstance().getStringPreferences("USER_ID")
                    + "/" + filePath;
        }


    }

    /**
     * Builds a new key per call from the current second, so two calls within the same second
     * produce the same key.
     */
    public String getRequiredAnalyticsPath() {
        return
                "deadRequestPool/" + AppsKitSDKPreferencesManager.getInstance().getStringPreferences("USER_ID")
                        + "/"
                        + new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US).format(new Date())
                        + "_deadRequest.json";

    }

    /**
     * Appends the path unchanged; unlike extractRequiredPath, there is no regex step.
     */
    private String getRequiredDownloadPath(String filePath) {
        return "users-data/"
                + AppsKitSDKPreferencesManager.getInstance().getStringPreferences("USER_ID")
                + "/"
                + filePath;

    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The added separator stops
     * a sibling such as "/files2" from counting as inside "/files". If resolution throws
     * IOException, the result is false and the task is dropped.
     */
    private boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = file.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void updateLastOperationListenedTime() {
        // Stores whole minutes since the epoch as an int; for example, 125000 ms stores 2.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(LAST_UPDATE_TIME, (int) (System.currentTimeMillis() / (1000 * 60)));
    }

    /**
     * Returns 0 if no stage or transfer has written the stamp yet.
     */
    public int getLastUpdatedTimeInMinutes() {
        return AppsKitSDKPreferencesManager.getInstance().getIntegerPreferences(LAST_UPDATE_TIME, 0);
    }
}
