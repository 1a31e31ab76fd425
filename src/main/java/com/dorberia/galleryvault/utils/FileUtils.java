/*
 * Manages the app's private storage: a private camera folder, a "GalleryVault" tree under the
 * files directory, and a separate bin folder. It copies, moves, deletes and lists files in these
 * folders, and it records each affected file path in the S3 delete, upload or rename queue held by
 * S3OperationQueuesSourceManager. It can also write a JSON string into the public
 * Downloads/VaultRecover folder, using MediaStore on Android Q and later and a direct file write
 * on older versions. Callers reach it through getInstance(). Some methods take a Context, and
 * others use the application instance.
 */
package com.dorberia.galleryvault.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.aws_s3.S3OperationQueuesSourceManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    private static final String HIDDEN_CAMERA_DIRECTORY = "private_camera";
    private static FileUtils instance;

    //Singleton class
    private FileUtils() {
    }

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * Encodes the bitmap as PNG in memory, then writes it to "<timestamp>.png" in the private
     * camera folder; returns false for a null bitmap or when the write throws.
     */
    public boolean saveImageToHiddenStorage(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        boolean failed = false;
        // The name has one-second resolution, so two saves within the same second share a name,
        // and the second write replaces the first file's content.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String timeStamp = sdf.format(Calendar.getInstance().getTime());
        ContextWrapper contextWrapper = new ContextWrapper(MyApplication.Companion.getInstance());
        // getDir creates the folder when it is missing, so the first save needs no mkdirs.
        File directory = contextWrapper.getDir(HIDDEN_CAMERA_DIRECTORY, Context.MODE_PRIVATE);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        File imageFile = new File(directory, timeStamp + ".png");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            fos.write(byteArray);
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }
        return !failed;

    }

    /**
     * Returns the absolute path of every entry in the private camera folder, in whatever order
     * listFiles gives. The list is empty when the folder is empty or cannot be listed.
     */
    public List<String> loadImageFromHiddenStorage() {
        List<String> imagePaths = new ArrayList<>();
        ContextWrapper cw = new ContextWrapper(MyApplication.Companion.getInstance());
        File directory = cw.getDir(HIDDEN_CAMERA_DIRECTORY, Context.MODE_PRIVATE);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        return imagePaths;
    }

    /**
     * Writes the JSON to Downloads/VaultRecover/analytics.json and returns the File, or null on an
     * IOException.
     */
    public File writeStringToFile(String json) {
        File file;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = writeJsonFileAboveQ("analytics.json", json);
            } else {
                // Below Q the path is built directly, and mkdirs on the parent creates
                // VaultRecover on first use.
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VaultRecover/analytics.json");
                file.getParentFile().mkdirs();
                if (!file.exists()) file.createNewFile();
                // FileWriter truncates, so an existing analytics.json is replaced rather than
                // appended to.
                try (FileWriter fileWriter = new FileWriter(file)) {
                    fileWriter.write(json);
                }
            }
            return file;
        } catch (IOException e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Exception in writeStringToFile as : " + e.getMessage());
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Inserts a new Downloads entry under VaultRecover through MediaStore and writes the bytes to
     * its content Uri. It then resolves a filesystem path through getPath. If getPath returns
     * null, new File(null) throws a NullPointerException, which the catch below turns into a null
     * result.
     */
    public File writeJsonFileAboveQ(String fileName, String json) {
        ContentResolver resolver = MyApplication.Companion.getInstance().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/json");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/VaultRecover");
        // Each call inserts a new row, so repeated calls create separate entries instead of
        // overwriting one.
        Uri fileUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if (fileUri != null) {
            // Open OutputStream for the Uri
            try (OutputStream outputStream = resolver.openOutputStream(fileUri)) {
                // Write data to the OutputStream
                outputStream.write(json.getBytes());
                // Obtain the file path
                String filePath = getPath(fileUri);

                // Create the File object using the file path
                return new File(filePath);

            } catch (Exception e) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Exception in getFileAboveAboveQ as : " + e.getMessage());
                return null;
            }
        } else {
            // A null insert result means MediaStore created no entry, so there is nothing to
            // write.
            return null;
        }
    }

    /**
     * Copies the full content behind a content Uri into destinationFile. It returns false for null
     * arguments, for a null descriptor, or when opening or copying throws an IOException.
     */
    public boolean copyUriToFile(Uri sourceUri, File destinationFile) {
        if (sourceUri == null || destinationFile == null)
            return false;

        try {
            ContentResolver resolver = MyApplication.Companion.getInstance().getContentResolver();
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(sourceUri, "r");
            if (parcelFileDescriptor == null) {
                return false;
            }
            // Listing the descriptor as a resource makes it close together with both streams,
            // including when the transfer throws.
            try (ParcelFileDescriptor pfd = parcelFileDescriptor;
                 FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

                FileChannel inChannel = inputStream.getChannel();
                FileChannel outChannel = outputStream.getChannel();

                // Copies from position 0 for the source's whole size, with the channels moving the
                // bytes directly.
                inChannel.transferTo(0, inChannel.size(), outChannel);

                inChannel.close();
                outChannel.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads the DATA column of the first row. Returns null when the query gives no cursor. With
     * zero rows getString throws, and writeJsonFileAboveQ's catch turns that into null.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        ContentResolver resolver = MyApplication.Companion.getInstance().getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns false when the file is absent; otherwise returns the result of File.delete.
     */
    public boolean deleteFileFromUri(File sourceUri) {
        return sourceUri.exists() && sourceUri.delete();
    }

    /**
     * Deletes through DocumentsContract, so the Uri must be a document Uri; any exception is
     * printed and reported as false.
     */
    public boolean deleteFileFromUri(Uri sourceUri) {
        try {
            DocumentsContract.deleteDocument(MyApplication.Companion.getInstance().getContentResolver(), sourceUri);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes depth-first and queues S3 deletes. For a folder holding a.jpg and b.jpg, each file
     * is deleted and queued, then the now-empty folder is deleted without being queued, and the
     * call returns true.
     */
    public boolean deleteFileAndSaveInQueue(File fileOrFolder) {
        if (fileOrFolder != null && fileOrFolder.exists()) {
            String pathToBeAddedInQueue = fileOrFolder.getAbsolutePath();
            // Children go first because File.delete fails on a non-empty directory.
            if (fileOrFolder.isDirectory()) {
                File[] files = fileOrFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        deleteFileAndSaveInQueue(file);
                    }
                }
            }
            // Captured before delete, because a path that no longer exists reports isDirectory as
            // false.
            boolean isDirectory = fileOrFolder.isDirectory();
            boolean result = fileOrFolder.delete();
            // Only files that were actually removed are queued; directories are never queued.
            if (result && !isDirectory) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Path added in Delete Queue : " + pathToBeAddedInQueue);
                S3OperationQueuesSourceManager.getInstance().addInS3DeleteQueue(pathToBeAddedInQueue);
            } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Path not added in Delete Queue : " + pathToBeAddedInQueue + "\n Reason result: " + result + " isDirectory : " + isDirectory);
            }
            // Only the top-level delete is reported. A failing child leaves its parent non-empty,
            // so that parent's delete then fails too.
            return result;
        } else {
            return false;
        }
    }


    /**
     * Appends the absolute path of every regular file under fileOrFolder to the caller's list.
     * Folders themselves are not added, and calling twice with the same list adds duplicates.
     * Returns false only when fileOrFolder is null or missing.
     */
    public boolean getAllFilePaths(File fileOrFolder, List<String> allFilePaths) {
        if (fileOrFolder != null && fileOrFolder.exists()) {
            String pathToBeAddedInQueue = fileOrFolder.getAbsolutePath();
            if (fileOrFolder.isDirectory()) {
                File[] files = fileOrFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        getAllFilePaths(file, allFilePaths);
                    }
                }
            }
            if (!fileOrFolder.isDirectory()) {
                allFilePaths.add(pathToBeAddedInQueue);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same depth-first walk as getAllFilePaths, but queues each file path for S3 upload
     * instead of collecting it. Returns false only for a null or missing root.
     */
    public boolean saveInUploadFileQueue(File fileOrFolder) {
        if (fileOrFolder != null && fileOrFolder.exists()) {
            String pathToBeAddedInQueue = fileOrFolder.getAbsolutePath();
            if (fileOrFolder.isDirectory()) {
                File[] files = fileOrFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        saveInUploadFileQueue(file);
                    }
                }
            }
            if (!fileOrFolder.isDirectory()) {
                S3OperationQueuesSourceManager.getInstance().addInS3UploadQueue(pathToBeAddedInQueue);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes children before their parent, just as deleteFileAndSaveInQueue does, but queues
     * nothing; returns the top-level delete result.
     */
    public boolean deleteFileWithoutSaveInQueue(File fileOrFolder) {
        if (fileOrFolder != null && fileOrFolder.exists()) {
            if (fileOrFolder.isDirectory()) {
                File[] files = fileOrFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        deleteFileWithoutSaveInQueue(file);
                    }
                }
            }
            return fileOrFolder.delete();
        } else {
            return false;
        }
    }

    /**
     * Moves into the bin folder, which sits directly under the files directory and outside the
     * GalleryVault tree; a null context gives false.
     */
    public boolean moveToBin(Context context, File fileToBeDeleted) {
        if (context == null)
            return false;
        File binDirectoryFile = createBinDirectory(context);
        return moveFileOrFolder(fileToBeDeleted, binDirectoryFile, context);
    }

    /**
     * Moves into filesDir/GalleryVault/Restored and creates that folder when needed; no toast is
     * shown if it already exists.
     */
    public boolean restoreFile(Context context, File fileToRestore) {
        if (context == null)
            return false;
        File restoredDirectory = createInternalDirectory(context, "Restored", null, false);
        return moveFileOrFolder(fileToRestore, restoredDirectory, context);
    }

    /**
     * source and destinationFolder must be non-null, since exists() is called on both. A file
     * lands at destinationFolder/name. A folder is recreated as destinationFolder/name, and its
     * contents are copied into it.
     */
    public boolean moveFileOrFolder(File source, File destinationFolder, Context context) {
        if (!source.exists()) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Source Don't Exist");
            return false;
        }
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs();
        }

        try {
            if (source.isFile()) {
                File destinationFile = new File(destinationFolder, source.getName());
                return moveFile(source, destinationFile);
            } else if (source.isDirectory()) {
                File newDestinationFolder = new File(destinationFolder, source.getName());
                if (!newDestinationFolder.exists()) {
                    newDestinationFolder.mkdirs();
                }
                // The starting relative path is empty; moveDirectoryContents appends the folder
                // name to it.
                return moveDirectoryContents("", source, newDestinationFolder, context);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached when the copy throws, or when source is neither a regular file nor a directory.
        return false;
    }

    /**
     * Walks one folder level, copying files with moveFile and recursing into subfolders.
     * currentPath grows by one name per level: "" for Album becomes "Album/", and Album's
     * subfolder Sub gets "Album/Sub/".
     */
    private boolean moveDirectoryContents(String currentPath, File sourceFolder, File
            destinationFolder, Context context) throws IOException {
        currentPath = currentPath + sourceFolder.getName() + "/";
        if (sourceFolder.exists() && sourceFolder.isDirectory()) {
            File[] files = sourceFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    File destinationFile = new File(destinationFolder, file.getName());
                    if (file.isFile()) {
                        // Stops at the first file that fails; files copied before it stay in the
                        // destination.
                        if (!moveFile(file, destinationFile))
                            return false;
                    } else if (file.isDirectory()) {
                        // Create corresponding folder in the destination directory
                        File newDestinationFolder = new File(destinationFolder, file.getName());
                        if (!newDestinationFolder.exists()) {
                            newDestinationFolder.mkdirs();
                        }
                        // Recursively move contents of the directory
                        moveDirectoryContents(currentPath, file, newDestinationFolder, context);
                    }
                }
            }
            // Reports success for this level once every file in it has copied.
            return true;
        }
        return false;
    }

    /**
     * Copies source to destinationFile, creating or truncating the destination, then records the
     * old and new absolute paths in the S3 rename queue. Returns false when the copy throws or the
     * destination is absent afterwards.
     */
    private boolean moveFile(File source, File destinationFile) throws IOException {
        if (source.exists() || source.isFile()) {
            try (FileInputStream sourceStream = new FileInputStream(source);
                 FileOutputStream destinationStream = new FileOutputStream(destinationFile);
                 FileChannel sourceChannel = sourceStream.getChannel();
                 FileChannel destinationChannel = destinationStream.getChannel()) {

                sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);

                // Verify the copy succeeded before queueing the rename
                if (destinationFile.exists()) {
                    System.out.println("File copied successfully to: " + destinationFile.getAbsolutePath());
                    // The queued pair is old path then new path, both absolute.
                    S3OperationQueuesSourceManager.getInstance().addInS3RenameQueue(source.getAbsolutePath(), destinationFile.getAbsolutePath());
                    return true;
                } else {
                    System.out.println("Failed to copy the file. Destination file does not exist.");
                }
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("Failed to copy the file.");
                return false;
            }
        }
        return false;
    }


    /**
     * parentFolderPath is appended to "GalleryVault" with no separator, so it needs a leading
     * slash. For example, "/Photos" and "Trip" give filesDir/GalleryVault/Photos/Trip, and a null
     * parent gives filesDir/GalleryVault/Trip. Nothing is created on disk.
     */
    public File getRequiredFolder(Context context, String folderName, String parentFolderPath) {
        File rootDir = new File(context.getFilesDir(), parentFolderPath != null ? ("GalleryVault" + parentFolderPath) : "GalleryVault");
        return new File(rootDir, folderName);
    }

    /**
     * Builds a path such as filesDir/GalleryVault/Photos/a.jpg from "/Photos/a.jpg", or the
     * GalleryVault root for null, without touching disk.
     */
    public File getRequiredFileByPath(Context context, String folderName) {
        return new File(context.getFilesDir(), folderName != null ? ("GalleryVault" + folderName) : "GalleryVault");
    }


    /**
     * Uses the same path rule as getRequiredFolder, but creates both the parent and the new
     * folder. The File is returned whether or not mkdirs succeeded.
     */
    public File createInternalDirectory(Context context, String directoryName, String parentDirectoryPath, boolean showFolderExistToast) {
        File rootDir = new File(context.getFilesDir(), parentDirectoryPath != null ? ("GalleryVault" + parentDirectoryPath) : "GalleryVault");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File newDirectory = new File(rootDir, directoryName);
        if (!newDirectory.exists())
            newDirectory.mkdirs();
        else if (showFolderExistToast) {
            // The toast appears only when the folder already existed and the caller asked for it.
            AppsKitSDKUtils.makeToast(context.getString(R.string.folder_already_exists));
        }
        return newDirectory;
    }

    /**
     * Deletes the bin and everything in it, queuing each file for S3 deletion. The bin is
     * recreated by the next createBinDirectory call.
     */
    public boolean emptyBin(Context context) {
        return deleteFileAndSaveInQueue(createBinDirectory(context));
    }

    /**
     * Returns filesDir/MY_VAULT_BIN_FILE_DATA, creating it when it is missing.
     */
    public File createBinDirectory(Context context) {
        File rootDir = new File(context.getFilesDir(), "MY_VAULT_BIN_FILE_DATA");
        if (!rootDir.exists())
            rootDir.mkdirs();
        return rootDir;
    }

    /**
     * Shortcut for a folder directly under the GalleryVault root, with no existence toast.
     */
    public File createInternalDirectory(Context context, String directoryName) {
        return getInstance().createInternalDirectory(context, directoryName, null, false);
    }
}
