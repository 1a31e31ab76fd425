/*
 * Keeps the S3 work queues (upload, temp upload, download, rename, delete, failed and dead) as
 * lists of S3OperationRequestModel stored through AppsKitSDKPreferencesManager under string keys.
 * Each change reads a whole list with getRequiredQueue, edits it in memory and writes the whole
 * list back. On the first sync, fillCompleteFolderStructureInQueues clears the work queues and
 * fills the upload queue from two folders. On later calls it moves failed requests back to the
 * queue each one names. Rename and delete first rewrite or drop a pending upload entry, and only
 * create a new S3 request when no such entry exists.
 */
package com.dorberia.galleryvault.aws_s3;

import com.google.gson.reflect.TypeToken;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.models.S3OperationRequestModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class S3OperationQueuesSourceManager {

    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static S3OperationQueuesSourceManager instance;
    /**
     * Preference keys for the retry list and for requests that have used up their retries.
     */
    private static final String FAILED_REQUESTS_QUEUE = "FAILED_REQUESTS_QUEUE";
    private static final String DEAD_REQUESTS_QUEUE = "DEAD_REQUESTS_QUEUE";

    private S3OperationQueuesSourceManager() {
    }

    public static S3OperationQueuesSourceManager getInstance() {
        if (instance == null) {
            instance = new S3OperationQueuesSourceManager();
        }
        return instance;
    }

    /**
     * Returns whether the queues are ready. addInUploadQueue returns true unconditionally, so both
     * branches as shown yield true. The IS_FIRST_SYNC_DONE flag is only read here, never set.
     */
    public boolean fillCompleteFolderStructureInQueues() {
        boolean isFilled = false;
        if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_FIRST_SYNC_DONE", false)) {
            // Only these four queues are reset. The failed, dead and temp upload lists keep their
            // contents across a first sync.
            emptyAllStoredOperations("UPLOAD_QUEUE", "DOWNLOAD_QUEUE", "S3_DELETE_QUEUE", "RENAME_QUEUE");
            // Each regular file under the folder, at any depth, becomes one upload entry keyed by
            // its absolute path.
            boolean isGalleryFolderListingDone = addInUploadQueue(new File(MyApplication.Companion.getInstance().getFilesDir(), "GalleryVault"));
            boolean isBinFolderListingDone = addInUploadQueue(new File(MyApplication.Companion.getInstance().getFilesDir(), "MY_VAULT_BIN_FILE_DATA"));
            if (isBinFolderListingDone && isGalleryFolderListingDone) {
                isFilled = true;
            }
        } else {
            isFilled = true;
            // After the first sync, earlier failures are put back into their own queues instead of
            // rescanning the folders.
            transferFailedRequestsInRespectiveQueues();
        }
        return isFilled;
    }

    /**
     * The failed list is emptied only after every entry has been redistributed. If a step throws
     * part way, the stored failed list is left as it was.
     */
    private void transferFailedRequestsInRespectiveQueues() {

        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue(FAILED_REQUESTS_QUEUE);
        if (s3OperationRequestModelList != null && !s3OperationRequestModelList.isEmpty()) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Failed Queue is started distributing requests");
            for (S3OperationRequestModel s3OperationRequestModel : s3OperationRequestModelList) {
                // getQueueToSave names the preference key of the target queue.
                // addInRespectiveQueue does no duplicate check, so a request already present in
                // that queue gains a second entry.
                addInRespectiveQueue(s3OperationRequestModel.getQueueToSave(), s3OperationRequestModel);
            }
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(FAILED_REQUESTS_QUEUE, new ArrayList<S3OperationRequestModel>());
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Failed Queue is Empty");
        }
    }

    public boolean isDeadRequestAvailable() {
        // True only when the stored dead list parses to a non-empty list.
        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue(DEAD_REQUESTS_QUEUE);
        return s3OperationRequestModelList != null && !s3OperationRequestModelList.isEmpty();
    }

    public String getDeadRequestJson() {
        // Returns the stored value as a string instead of parsing it, and gives "" when nothing is
        // stored.
        String deadRequestQueue = AppsKitSDKPreferencesManager.getInstance().getStringPreferences(DEAD_REQUESTS_QUEUE, "");
        return deadRequestQueue;
    }

    public void clearDeadRequestQueue() {
        // Clears by storing an empty string, whereas emptyAllStoredOperations stores an empty
        // list.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(DEAD_REQUESTS_QUEUE,"");
    }

    private void addInRespectiveQueue(String namePrefName, S3OperationRequestModel s3OperationRequestModel) {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Failed Operation reloaded in respective Queue as : " + s3OperationRequestModel.toString());
        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue(namePrefName);

        // A missing or empty stored list is replaced by a new ArrayList before the append.
        if (s3OperationRequestModelList == null || s3OperationRequestModelList.isEmpty()) {
            s3OperationRequestModelList = new ArrayList<>();
        }
        s3OperationRequestModelList.add(s3OperationRequestModel);
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(namePrefName, s3OperationRequestModelList);
    }

    /**
     * Walks the tree depth first. listFiles returns null for a non-directory or on an I/O error,
     * and that folder is then skipped. Every file found costs one full read and one full write of
     * UPLOAD_QUEUE.
     */
    public boolean addInUploadQueue(File file) {
        File[] files = file.listFiles();

        if (files != null) {
            for (File fileInSide : files) {
                if (fileInSide.isDirectory()) {
                    addInUploadQueue(fileInSide);
                } else {
                    addInS3UploadQueue(fileInSide.getAbsolutePath());
                }
            }
        }
        return true;
    }

    public void addInS3UploadQueue(String pathOfFileToUpload) {
        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue("UPLOAD_QUEUE");

        if (s3OperationRequestModelList == null) {
            s3OperationRequestModelList = new ArrayList<>();
        }

        // The match is on key1 with exact, case-sensitive String.equals.
        if (!isPathExistInList(s3OperationRequestModelList, pathOfFileToUpload))  // Not adding duplicate record in Queue, Same file added already in queue.
        {
            s3OperationRequestModelList.add(new S3OperationRequestModel(pathOfFileToUpload, null, "UPLOAD_QUEUE"));
        }
        // Written back even when nothing was added, which also creates the stored list on first
        // use.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("UPLOAD_QUEUE", s3OperationRequestModelList);
    }

    /**
     * Example: with "/a.jpg" pending in UPLOAD_QUEUE, renaming to "/b.jpg" removes the "/a.jpg"
     * entry and appends an upload of "/b.jpg". Nothing goes to RENAME_QUEUE, because the upload
     * will carry the new name.
     */
    public void addInS3RenameQueue(String oldName, String newName) {

        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue("UPLOAD_QUEUE");
        List<S3OperationRequestModel> tempS3OperationRequestModelList = getRequiredQueue("TEMP_UPLOAD_QUEUE");

        if (s3OperationRequestModelList != null && isPathExistInList(s3OperationRequestModelList, oldName))  // If requested rename file already in Upload queue, we'll just change the record in upload queue and add new record in it without adding it in Rename Queue.
        {
            // The new entry is appended to the end of the queue rather than taking the old entry's
            // position.
            findAndDeleteFromList(s3OperationRequestModelList, oldName);
            s3OperationRequestModelList.add(new S3OperationRequestModel(newName, null, "UPLOAD_QUEUE"));
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("UPLOAD_QUEUE", s3OperationRequestModelList);
        } else if (tempS3OperationRequestModelList != null && isPathExistInList(tempS3OperationRequestModelList, oldName))  // If requested rename file already in temp Upload queue, we'll just change the record in temp upload queue without adding it in Rename Queue.
        {
            findAndDeleteFromList(tempS3OperationRequestModelList, oldName);
            // The rewritten entry stays in TEMP_UPLOAD_QUEUE but records UPLOAD_QUEUE as its
            // queueToSave.
            tempS3OperationRequestModelList.add(new S3OperationRequestModel(newName, null, "UPLOAD_QUEUE"));
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_UPLOAD_QUEUE", tempS3OperationRequestModelList);
        } else // If requested rename file not found in Upload queue, we'll make new record in Rename queue.
        {
            List<S3OperationRequestModel> s3OperationRequestModelListRenameQueue = getRequiredQueue("RENAME_QUEUE");

            if (s3OperationRequestModelListRenameQueue == null) {
                s3OperationRequestModelListRenameQueue = new ArrayList<>();
            }

            // A rename entry counts as a duplicate only when both the old name (key1) and the new
            // name (key2) match.
            if (!isPathExistInList(s3OperationRequestModelListRenameQueue, oldName, newName)) // Not adding duplicate record in Queue, We've already a request for same rename.
            {
                s3OperationRequestModelListRenameQueue.add(new S3OperationRequestModel(oldName, newName, "RENAME_QUEUE"));
            }

            AppsKitSDKPreferencesManager.getInstance().addInPreferences("RENAME_QUEUE", s3OperationRequestModelListRenameQueue);
        }
    }

    /**
     * Mirrors addInS3RenameQueue. A file still waiting in either upload list only has its pending
     * entry dropped, and a delete request is made only for a file not found in those lists.
     */
    public void addInS3DeleteQueue(String pathOfFileToRemove) {

        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue("UPLOAD_QUEUE");
        List<S3OperationRequestModel> tempS3OperationRequestModelList = getRequiredQueue("TEMP_UPLOAD_QUEUE");

        if (s3OperationRequestModelList != null && isPathExistInList(s3OperationRequestModelList, pathOfFileToRemove))  // If requested delete file already in Upload queue, we'll just remove the record from upload queue without adding it in Delete Queue.
        {
            // Only the first entry with this path is removed.
            findAndDeleteFromList(s3OperationRequestModelList, pathOfFileToRemove);
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("UPLOAD_QUEUE", s3OperationRequestModelList);
        } else if (tempS3OperationRequestModelList != null && isPathExistInList(tempS3OperationRequestModelList, pathOfFileToRemove))  // If requested delete file already in temp Upload queue, we'll just remove the record from temp upload queue without adding it in Delete Queue.
        {
            findAndDeleteFromList(tempS3OperationRequestModelList, pathOfFileToRemove);
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("TEMP_UPLOAD_QUEUE", tempS3OperationRequestModelList);
        } else  // If requested delete file not found in Upload queue, we'll make new record in Delete Queue.
        {
            List<S3OperationRequestModel> s3OperationRequestModelListDeleteQueue = getRequiredQueue("S3_DELETE_QUEUE");

            if (s3OperationRequestModelListDeleteQueue == null) {
                s3OperationRequestModelListDeleteQueue = new ArrayList<>();
            }

            if (!isPathExistInList(s3OperationRequestModelListDeleteQueue, pathOfFileToRemove)) // Not adding duplicate record in Queue, We've already a delete request for same file.
            {
                s3OperationRequestModelListDeleteQueue.add(new S3OperationRequestModel(pathOfFileToRemove, null, "S3_DELETE_QUEUE"));
            }

            AppsKitSDKPreferencesManager.getInstance().addInPreferences("S3_DELETE_QUEUE", s3OperationRequestModelListDeleteQueue);
        }
    }

    /**
     * Each call counts one more try. Example: a model that arrives with tryNumber 3 becomes 4,
     * exceeds 3 and goes to the dead queue. A model that arrives with 2 becomes 3 and is kept in
     * the failed list for another pass.
     */
    public void addInFailedOperationsQueue(S3OperationRequestModel s3OperationRequestModel) {
        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue(FAILED_REQUESTS_QUEUE);

        if (s3OperationRequestModelList == null) {
            s3OperationRequestModelList = new ArrayList<>();
        }

        s3OperationRequestModel.incrementInTryNumber();

        // In this branch the failed list read above is not written, so the model is not added to
        // it.
        if (s3OperationRequestModel.getTryNumber() > 3) {
            addInDeadOperationsQueue(s3OperationRequestModel);
        } else {
            s3OperationRequestModelList.add(s3OperationRequestModel);
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(FAILED_REQUESTS_QUEUE, s3OperationRequestModelList);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Model Added In Failed Queue as : " + s3OperationRequestModel.toString());
        }
    }

    /**
     * Appends without a duplicate check and stores the full model, so getDeadRequestJson returns
     * every dead request with its try count.
     */
    private void addInDeadOperationsQueue(S3OperationRequestModel s3OperationRequestModel) {
        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue(DEAD_REQUESTS_QUEUE);

        if (s3OperationRequestModelList == null) {
            s3OperationRequestModelList = new ArrayList<>();
        }

        s3OperationRequestModelList.add(s3OperationRequestModel);
        AppsKitSDKPreferencesManager.getInstance().addInPreferences(DEAD_REQUESTS_QUEUE, s3OperationRequestModelList);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Model Added In Dead Queue as : " + s3OperationRequestModel.toString());
    }

    public void addInS3DownloadQueue(String nameOfFileToDownload) {

        List<S3OperationRequestModel> s3OperationRequestModelList = getRequiredQueue("DOWNLOAD_QUEUE");

        if (s3OperationRequestModelList == null) {
            s3OperationRequestModelList = new ArrayList<>();
        }

        // Duplicates are matched by exact equality of key1.
        if (!isPathExistInList(s3OperationRequestModelList, nameOfFileToDownload))  // Not adding duplicate record in Queue, Same file added already in queue.
        {
            s3OperationRequestModelList.add(new S3OperationRequestModel(nameOfFileToDownload, null, "DOWNLOAD_QUEUE"));
        }

        AppsKitSDKPreferencesManager.getInstance().addInPreferences("DOWNLOAD_QUEUE", s3OperationRequestModelList);
    }

    /**
     * Replaces the whole download queue rather than appending to it. A null list stores an empty
     * queue, and repeated keys are kept as separate entries.
     */
    public void setS3DownloadQueue(List<String> keyList) {
        List<S3OperationRequestModel> s3OperationRequestModelList = new ArrayList<>();

        if (keyList != null)
            for (String key : keyList) {
                s3OperationRequestModelList.add(new S3OperationRequestModel(key, null, "DOWNLOAD_QUEUE"));
            }

        AppsKitSDKPreferencesManager.getInstance().addInPreferences("DOWNLOAD_QUEUE", s3OperationRequestModelList);
    }

    /**
     * Only key1 is compared, so for a rename entry this matches its old name, not its new one.
     */
    private boolean isPathExistInList(List<S3OperationRequestModel> s3OperationRequestModelList, String key1) {
        for (S3OperationRequestModel s3OperationRequestModel : s3OperationRequestModelList) {
            if (s3OperationRequestModel.getKey1().equals(key1))
                return true;
        }
        return false;
    }

    /**
     * Requires both key1 and key2 to be equal. It is used on the rename queue, whose entries are
     * built with both keys set.
     */
    private boolean isPathExistInList(List<S3OperationRequestModel> s3OperationRequestModelList, String key1, String key2) {
        for (S3OperationRequestModel s3OperationRequestModel : s3OperationRequestModelList) {
            if (s3OperationRequestModel.getKey1().equals(key1) && s3OperationRequestModel.getKey2().equals(key2))
                return true;
        }
        return false;
    }

    /**
     * The method returns right after remove, so the for-each loop never advances over the modified
     * list. This avoids a ConcurrentModificationException, and it means only the first match is
     * removed.
     */
    private boolean findAndDeleteFromList(List<S3OperationRequestModel> queue, String pathToSearch) {
        for (S3OperationRequestModel s3OperationRequestModel : queue) {
            if (s3OperationRequestModel.getKey1().equals(pathToSearch))
                return queue.remove(s3OperationRequestModel);
        }
        return false;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so the preference manager
     * gets List<S3OperationRequestModel> rather than a raw List. Callers check for a null result,
     * so a missing key is expected to yield null.
     */
    private List<S3OperationRequestModel> getRequiredQueue(String queuePrefName) {
        Type type = new TypeToken<List<S3OperationRequestModel>>() {
        }.getType();
        return (List<S3OperationRequestModel>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference(queuePrefName, type);
    }

    /**
     * Each given key is overwritten with an empty list. Calling with no arguments changes nothing.
     */
    public void emptyAllStoredOperations(String... prefKeyList) {

        for (String prefKey : prefKeyList) {
            AppsKitSDKPreferencesManager.getInstance().addInPreferences(prefKey, new ArrayList<S3OperationRequestModel>());
        }
    }
}
