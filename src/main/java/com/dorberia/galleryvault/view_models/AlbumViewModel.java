package com.dorberia.galleryvault.view_models;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorberia.galleryvault.models.FoldersModel;
import com.dorberia.galleryvault.models.MediaModel;
import com.dorberia.galleryvault.utils.DirectoryManager;
import com.dorberia.galleryvault.utils.FileUtils;
import com.dorberia.galleryvault.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The vault's folders (filesDir/GalleryVault), the media of opened folders keyed by folder name,
 * the slider's media list and the recycle bin. Values are set on the main thread, else posted.
 */
public class AlbumViewModel extends AndroidViewModel {
    public static final List<String> DEFAULT_FOLDERS = Arrays.asList("Images", "Videos", "Documents", "Voice Note");
    private final MutableLiveData<HashMap<String, List<MediaModel>>> mediaMap = new MutableLiveData<>(new HashMap<>());
    private final MutableLiveData<List<FoldersModel>> foldersList = new MutableLiveData<>();
    private final MutableLiveData<List<MediaModel>> mediaList = new MutableLiveData<>();
    private final MutableLiveData<List<MediaModel>> binList = new MutableLiveData<>();
    private final DirectoryManager directoryManager;

    public AlbumViewModel(@NonNull Application application) {
        super(application);
        directoryManager = new DirectoryManager(application);
    }

    public MutableLiveData<HashMap<String, List<MediaModel>>> getMediaMap() {
        return mediaMap;
    }

    public LiveData<List<FoldersModel>> getFoldersList() {
        return foldersList;
    }

    public LiveData<List<MediaModel>> getMediaList() {
        return mediaList;
    }

    /**
     * Reads the bin folder again on every call, so callers use it to refresh.
     */
    public LiveData<List<MediaModel>> getBinList() {
        update(binList, new ArrayList<>(directoryManager.fetchBinList()));
        return binList;
    }

    /**
     * Creates the four default folders if missing, then lists every folder of the vault root
     * (defaults first, the rest by name) with its entry count.
     */
    public void fetchDirectoryData() {
        for (String name : DEFAULT_FOLDERS) FileUtils.getInstance().createInternalDirectory(getApplication(), name);
        File[] dirs = FileUtils.getInstance().getRequiredFileByPath(getApplication(), null).listFiles(File::isDirectory);
        List<File> others = new ArrayList<>();
        if (dirs != null) for (File dir : dirs) if (!DEFAULT_FOLDERS.contains(dir.getName())) others.add(dir);
        others.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        ArrayList<FoldersModel> folders = new ArrayList<>();
        for (String name : DEFAULT_FOLDERS) folders.add(folderModel(FileUtils.getInstance().getRequiredFolder(getApplication(), name, null)));
        for (File dir : others) folders.add(folderModel(dir));
        update(foldersList, folders);
    }

    private FoldersModel folderModel(File dir) {
        String[] entries = dir.list();
        return new FoldersModel(Utils.Companion.getFolderTypeIcon(dir.getName()), dir.getName(), entries == null ? 0 : entries.length);
    }

    /**
     * Lists the folder into mediaMap[name]; the map is only re-emitted when that entry changed, so
     * observers that refetch on each emission come to rest.
     */
    public void manageMediaList(String name, String subPath) {
        List<MediaModel> list = new ArrayList<>(directoryManager.fetchMediaFilesFromInternalStorage(name, subPath));
        HashMap<String, List<MediaModel>> current = mediaMap.getValue();
        if (current != null && list.equals(current.get(name))) return;
        setMediaList(name, list, subPath);
    }

    /**
     * The slider's list: the folder's files of fileType ("Images" or else videos), with ad slots.
     */
    @SuppressWarnings("unchecked")
    public void manageMediaList(String name, String subPath, String fileType) {
        List<MediaModel> list = new ArrayList<>();
        for (MediaModel model : directoryManager.fetchMediaFilesFromInternalStorage(name, subPath)) {
            if (model.isDirectory()) continue;
            String path = model.getContent();
            if ("Images".equals(fileType) ? Utils.Companion.isImage(path) : Utils.Companion.isVideo(path)) list.add(model);
        }
        setMediaList((List<MediaModel>) (List<?>) Utils.Companion.getAdBufferedList(list, false));
    }

    public void setMediaList(String key, List<MediaModel> list, String subPath) {
        HashMap<String, List<MediaModel>> current = mediaMap.getValue();
        HashMap<String, List<MediaModel>> map = current == null ? new HashMap<>() : new HashMap<>(current);
        map.put(key, list);
        update(mediaMap, map);
    }

    public void setMediaList(List<MediaModel> list) {
        update(mediaList, list);
    }

    public void addNewDirectory(String name, String subFolderPath) {
        FileUtils.getInstance().createInternalDirectory(getApplication(), name, subFolderPath, true);
        fetchDirectoryData();
    }

    public void moveToRecycleBin(MediaModel item) {
        moveToRecycleBin(item.getContent());
    }

    /**
     * Copies the file into the bin, deletes the original (its S3 rename is already queued) and
     * drops it from the lists.
     */
    public void moveToRecycleBin(String path) {
        File file = new File(path);
        if (FileUtils.getInstance().moveToBin(getApplication(), file)) {
            FileUtils.getInstance().deleteFileWithoutSaveInQueue(file);
            deleteMedia(path);
        }
    }

    public void deleteMedia(MediaModel item) {
        deleteMedia(item.getContent());
    }

    /**
     * Deletes the vault file (queued for S3 deletion, as the album's unhide does) if it is still
     * there, then drops the path from the slider list and every mediaMap entry.
     */
    public void deleteMedia(String path) {
        FileUtils.getInstance().deleteFileAndSaveInQueue(new File(path));
        List<MediaModel> current = mediaList.getValue();
        if (current != null) {
            List<MediaModel> list = new ArrayList<>();
            for (MediaModel model : current) if (model == null || !path.equals(model.getContent())) list.add(model);
            update(mediaList, list);
        }
        HashMap<String, List<MediaModel>> map = new HashMap<>();
        HashMap<String, List<MediaModel>> currentMap = mediaMap.getValue();
        if (currentMap != null) for (String key : currentMap.keySet()) {
            List<MediaModel> list = new ArrayList<>();
            for (MediaModel model : currentMap.get(key)) if (!path.equals(model.getContent())) list.add(model);
            map.put(key, list);
        }
        update(mediaMap, map);
        fetchDirectoryData();
    }

    public boolean clearBin() {
        boolean cleared = FileUtils.getInstance().emptyBin(getApplication());
        getBinList();
        return cleared;
    }

    private static <T> void update(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value);
        else liveData.postValue(value);
    }
}
