/*
 * Shows one level of the vault's folder tree. It reads a folder title and parent path from its
 * arguments, loads that folder's media through an activity-scoped AlbumViewModel, and splits the
 * entries into "Folders" and "Files" sections for a sectioned adapter. Tapping an entry opens a
 * subfolder as a new instance of this fragment stacked on top, with a password check first for
 * locked folders. Videos open in a player, other files open in a slider, and audio plays in a
 * bottom sheet driven by a MediaPlayer and a once-per-second handler tick. Long-press selection
 * shows a bar whose actions unhide, bin, move, share or rename the chosen items, then refresh the
 * list. onViewCreated must create the view model in init before onResume calls refreshData.
 */
package com.dorberia.galleryvault.fragments.update

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.MediaSliderActivity
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity
import com.dorberia.galleryvault.activities.update.VideoPlayerActivity
import com.dorberia.galleryvault.adapters.update.UpdatedAlbumsAdapter
import com.dorberia.galleryvault.adapters.update.UpdatedSubDirectoriesAdapter
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener
import com.dorberia.galleryvault.callbacks.OnItemOptionSelected
import com.dorberia.galleryvault.callbacks.SelectionCallback
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.databinding.FragmentUpdatedAlbumBinding
import com.dorberia.galleryvault.fragments.AdBaseFragment
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.models.SubDirectoriesModel
import com.dorberia.galleryvault.utils.AppPreferencesManager
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.galleryvault.utils.RecyclerOrientation
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.Utils.Companion.formatMillisecondsToHMS
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.utils.file_operations.FileCopyManager
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UpdatedAlbumFragment : AdBaseFragment() {

    /**
     * Inflated in onCreateView, so it must not be touched before that call or after the view is
     * gone.
     */
    internal lateinit var binding: FragmentUpdatedAlbumBinding
    /**
     * Folder title from ARG_TITLE. It is the key into the shared mediaMap, the last breadcrumb
     * segment and the back-stack name used for child folders.
     */
    private var fragmentName: String? = null
    private lateinit var albumViewModel: AlbumViewModel
    /**
     * Assigned only when the host context implements OnItemOptionSelected. The move and rename
     * actions need it, so the host must implement the interface.
     */
    lateinit var callback: OnItemOptionSelected
    /**
     * Created with the fragment rather than the view. Several methods cast its "Files" child
     * adapter to UpdatedAlbumsAdapter.
     */
    internal val adapter: UpdatedSubDirectoriesAdapter = UpdatedSubDirectoriesAdapter()
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Tells the play/stop button whether a tap should pause or resume. playSong and
     * releaseMediaPlayer reset it.
     */
    internal var isPlaying = false
    /**
     * Bound to the main looper so the progress runnable can update the seek bar and time label
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The current progress tick. It is kept so releaseMediaPlayer can remove it from the handler.
     */
    private var runnable: Runnable? = null
    /**
     * Parent path, ending in "/", where "/" means root. A child folder gets previousPath +
     * fragmentName + "/", so "Trip" opened from "Images" at root gets "/Images/".
     */
    private lateinit var previousPath: String
    private lateinit var chooseMediaData: ChooseMediaData

    var screen = ScreenIDs.Images_Folder
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemOptionSelected) {
            callback = context
        }
        if (context is AdBaseActivity) {
            context.setCurrentFragment(screen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            fragmentName = it.getString(ARG_TITLE)
            // Falls back to "/" when the key is absent, which makes this a root-level folder.
            previousPath = it.getString(PREVIOUS_PATH, "/")
            // Records this folder's full path, such as "/Images/Trip/" for previousPath "/Images/"
            // and name "Trip". Each newly created instance overwrites the value.
            AppsKitSDKPreferencesManager.getInstance()
                .addInPreferences("FOLDER_HIERARCHY", previousPath + fragmentName + "/")
        }
        // The four built-in titles map to their own screen ids. Any other name, or no name at all,
        // counts as a private folder.
        fragmentName?.let { name ->
            screen = when (name) {
                "Images" -> ScreenIDs.Images_Folder
                "Videos" -> ScreenIDs.Videos_Folder
                "Documents" -> ScreenIDs.Documents_Folder
                "Voice Note" -> ScreenIDs.Voice_Notes_Folder
                else -> ScreenIDs.Private_Folder
            }
        } ?: run { screen = ScreenIDs.Private_Folder }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdatedAlbumBinding.inflate(inflater, container, false)
        // Uses the screen id that onCreate has already chosen, so each built-in folder gets its
        // own placeholder.
        adapter.setPlaceholder(screen)
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val PREVIOUS_PATH = "PREVIOUS_PATH"

        /**
         * Packs the title and parent path into arguments so onCreate can read them back after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(folderName: String, previousPath: String): UpdatedAlbumFragment =
            UpdatedAlbumFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, folderName)
                    putString(PREVIOUS_PATH, previousPath)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init has to run first because it creates albumViewModel and binds the adapter, and
        // handleFoldersChanges observes that view model.
        init()
        handleFoldersChanges()
        setToolbar()
        buttonClicks()
    }

    private fun setToolbar() {
        fragmentName?.let { name ->
            binding.albumTitleTV.text = name
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made while another screen was in
        // front.
        refreshData()
    }

    internal fun refreshData() {
        // Registers the observer first, so the data produced by fetchDirectoryData is delivered to
        // this fragment.
        handleLiveData()
        albumViewModel.fetchDirectoryData()
    }

    private fun handleLiveData() {
        // Root-level folders pass null as the parent path, and nested folders pass their parent
        // path. Clearing earlier observers stops duplicates from piling up, because this runs on
        // every resume and every folder-list change.
        albumViewModel.manageMediaList(fragmentName!!, if (previousPath != "/") previousPath else null)
        if (activity != null) {
            albumViewModel.mediaMap.removeObservers(viewLifecycleOwner)
            albumViewModel.mediaMap.observe(viewLifecycleOwner) { map ->
                adapter.setList(getListOfSubDirectories(fragmentName?.let { map[it] }))
                // Empty state is decided by this folder's entry.
                setVisibility(fragmentName?.let { map[it] }.isNullOrEmpty())
                // Reapplies the saved grid/list choice on every emission. The same key is written
                // by the view-type buttons.
                setLayoutManager(
                    AppPreferencesManager.getInstance(requireActivity()).getBooleanPreferences(
                        "IS_GRID_MODE_SUB_DIR"
                    )
                )
            }
        }
    }

    /**
     * Returns an empty list when there is no entry for this folder. Otherwise it returns one model
     * per section, holding the matching entries. For "Trip" with two directories and one file, the
     * result is Folders(2) and Files(1). For built-in "Images" at root, only a Files section is
     * built, so directories there are not listed.
     */
    private fun getListOfSubDirectories(lst: List<MediaModel>?): List<SubDirectoriesModel> {
        val list: ArrayList<SubDirectoriesModel> = ArrayList()
        if (lst == null) return list
        // Built-in folders at root get only the "Files" section. Every other folder also gets
        // "Folders".
        val sectionTypes = if (previousPath == "/" && checkName())
            arrayOf("Files")
        else
            arrayOf("Folders", "Files")
        for (sectionType in sectionTypes) {
            val model = SubDirectoriesModel()
            model.type = sectionType
            val sectionItems = ArrayList<MediaModel>()
            for (media in lst) {
                // Null entries in the list are skipped.
                media?.let {
                    if ((media.isDirectory && sectionType == "Folders") || (!media.isDirectory && sectionType == "Files")) sectionItems.add(
                        media
                    )
                }
            }
            // Each section carries its own empty message, so an empty folders section and an empty
            // files section read differently.
            model.emptyDataMsg = if (sectionType == "Folders") getString(R.string.no_data_to_display_folders)
            else getString(R.string.no_data_to_display)
            model.list = sectionItems
            list.add(model)
        }
        return list
    }

    /**
     * True only for the four built-in titles, and false for any other name or for null.
     */
    private fun checkName(): Boolean {
        return fragmentName?.let { name ->
            when (name) {
                "Images",
                "Videos",
                "Documents",
                "Voice Note" -> true

                else -> false
            }
        } ?: false
    }

    /**
     * The observer calls only handleLiveData, which rebinds this folder's slice. It does not fetch
     * again.
     */
    private fun handleFoldersChanges() {
        albumViewModel.foldersList.observe(viewLifecycleOwner) {
            handleLiveData()
        }
    }

    /**
     * noData is passed to Utils.getVisibility for the add-items area. moreFab always receives the
     * result for false.
     */
    private fun setVisibility(noData: Boolean) {
        binding.addItemsRL.visibility = Utils.getVisibility(noData)
        binding.moreFab.visibility = Utils.getVisibility(false)
    }

    private fun buttonClicks() {
        binding.backIV.setOnClickListener(object : DebounceClickListener(
            requireActivity() as AdBaseActivity,
            "back",
            AppsKitSDKEventType.DIALOG_BTN
        ) {
            override fun onDebouncedClick(v: View) {
                // Hands back navigation to the activity, which walks the back stack built by
                // navigateFragment.
                requireActivity().onBackPressed()
            }
        })
    }

    /**
     * Builds the breadcrumb from the non-empty path segments. "/Images/Trip/" with name "Beach"
     * splits into "", "Images", "Trip", "" and gives "Images   >   Trip   >   Beach".
     */
    private fun init() {
        var breadcrumb = ""
        val segments = previousPath.split("/")
        for (segment in segments) {
            if (segment.isNotEmpty()) {
                breadcrumb += segment + "   >   "
            }
        }
        breadcrumb += fragmentName
        binding.breadCrumb.text = breadcrumb
        binding.breadCrumbSv.isSmoothScrollingEnabled = true
        // Scrolls to the right end after a 100 ms delay, so the current folder name is the part
        // left visible.
        binding.breadCrumbSv.postDelayed({
            binding.breadCrumbSv.fullScroll(View.FOCUS_RIGHT)
        }, 100L)

        // initializeData comes first because the later steps and onViewCreated's observers rely on
        // albumViewModel and chooseMediaData.
        initializeData()
        handleClicks()
        handleAudioWithProgressBar()
        manageView()
        setAdapterCallbacks()
    }

    private fun handleClicks() {
        binding.bottomMusicSheet.playStopImageView.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "playStop", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // Does nothing when no player exists. Otherwise each tap switches between pause
                // and start and swaps the icon to match.
                if (mediaPlayer != null && isPlaying) {
                    isPlaying = false
                    mediaPlayer!!.pause()
                    binding.bottomMusicSheet.playStopImageView.setImageResource(R.drawable.ic_play)
                } else if (mediaPlayer != null) {
                    isPlaying = true
                    binding.bottomMusicSheet.playStopImageView.setImageResource(R.drawable.pause_icon)
                    mediaPlayer!!.start()
                }
            }
        })

        binding.viewTypeGrid.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "viewTypeGrid", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // Saves the choice under the key that handleLiveData reads, so the mode survives
                // revisits.
                AppPreferencesManager.getInstance(requireActivity()).addInPreferences(
                    "IS_GRID_MODE_SUB_DIR",
                    true
                )
                setLayoutManager(true)
            }
        })

        binding.viewTypeList.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "viewTypeList", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                AppPreferencesManager.getInstance(requireActivity()).addInPreferences(
                    "IS_GRID_MODE_SUB_DIR",
                    false
                )
                setLayoutManager(false)
            }
        })
    }

    private fun handleAudioWithProgressBar() {
        binding.bottomMusicSheet.musicSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The seek bar works in percent of the track. Progress 25 on a 200000 ms track
                    // seeks to 50000 ms. Only user drags seek, so the progress tick's own updates
                    // do not feed back into seekTo.
                    val newPosition = (progress / 100f * mediaPlayer!!.duration).toInt()
                    if (mediaPlayer != null) {
                        mediaPlayer?.seekTo(newPosition)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun initializeData() {
        // Scoped to the activity, so every stacked folder fragment shares one AlbumViewModel and
        // reads its own entry from mediaMap by name.
        albumViewModel = ViewModelProvider(requireActivity())[AlbumViewModel::class.java]
        // Given this fragment so that results arrive through onActivityResult below.
        chooseMediaData = ChooseMediaData(requireActivity(),this)
    }

    private fun manageView() {
        // The audio sheet stays hidden until handleAudioMedia starts a track.
        binding.bottomNavCardView.visibility = Utils.getVisibility(false)
        binding.addItemsTV.text = getString(R.string.tap_to_add) + " " + fragmentName
    }

    /**
     * Switches the adapter between grid and vertical layouts and rebinds every row. The list
     * button receives isGrid and the grid button its negation, so the two toggles are always in
     * opposite states.
     */
    internal fun setLayoutManager(isGrid: Boolean) {
        adapter.setOrientation(if (isGrid) RecyclerOrientation.GRID else RecyclerOrientation.VERTICAL)
        adapter.notifyDataSetChanged()
        AppsKitSDKUtils.setVisibility(isGrid, binding.viewTypeList)
        AppsKitSDKUtils.setVisibility(!isGrid, binding.viewTypeGrid)
    }

    private fun setAdapterCallbacks() {
        adapter.setActivity(requireActivity())
        adapter.setOnLongClickListener(object : OnItemLongClickListener {
            override fun itemLongClick(item: String, position: Int, flag: Boolean) {
                // A long click with flag true enters selection mode.
                if (flag) setDeleteVisibility()
            }
        })
        adapter.setFileOptionsSelectListener { model ->
            model?.let {
                // Opens the action dialog for the entry's absolute path.
                val actionDialog = CustomActionDialogFragment.newInstance(File(model.content!!).absolutePath)
                actionDialog.show(requireActivity().supportFragmentManager, "CustomActionDialogFragment")
            }
        }
        adapter.setOnItemSelectedListener(object : SelectionCallback {
            override fun onItemsSelected(selectedItems: MutableList<MediaModel>) {
                // Rename applies to one item, so it is hidden when two or more are selected. Zero
                // or one selected leaves it visible.
                binding.rename.visibility = if (selectedItems.isNotEmpty() && selectedItems.size > 1) View.GONE else View.VISIBLE
                if (selectedItems.isEmpty()) {
                    setAddVisibility()
                } else {
                    // Rebinds the action buttons on every selection change, so each action works
                    // on the latest selection list.
                    handleAdapterButtonClicks(selectedItems)
                }
            }
        })
        // For directories, flag chooses between opening the folder and showing its action dialog.
        // For audio, flag chooses between playing and stopping.
        adapter.setOnItemClickListener { model, i, flag ->
            Utils.updateClicks(requireActivity())
            if (model.isDirectory) {
                if (flag) {
                    // Locked folders open only after verifyPassword succeeds.
                    if (FoldersActions.getInstance().isLocked(model.content!!)) verifyPassword(model)
                    else navigateFragment(model.title!!)
                } else {
                    val actionDialog = CustomActionDialogFragment.newInstance(File(model.content!!).absolutePath)
                    actionDialog.show(requireActivity().supportFragmentManager, "CustomActionDialogFragment")
                }
            } else {
                // Audio plays in-page, and video opens in VideoPlayerActivity with its path. Any
                // other file opens MediaSliderActivity with the folder name, the file and subPath,
                // so the slider can find its siblings.
                if (Utils.isAudio(model.content!!)) handleAudioMedia(model.content!!, model.title, i, flag)
                else if (Utils.isVideo(model.content!!)) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            VideoPlayerActivity::class.java
                        ).putExtra("path", model.content!!)
                    )
                } else startActivity(
                    Intent(
                        requireActivity(),
                        MediaSliderActivity::class.java
                    ).putExtra(
                        "folderName",
                        fragmentName
                    ).putExtra("content", model.content!!).putExtra("subPath", previousPath)
                )
            }
        }
        // The adapter is attached only after all callbacks are set, so the first bound rows
        // already have listeners.
        binding.albumRV.adapter = adapter
    }

    private fun handleAdapterButtonClicks(selectedItems: MutableList<MediaModel>) {
        binding.unhide.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "unhide", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // The confirmation cannot be cancelled by tapping outside. Only "yes" runs
                // unHideMedia on the selection captured when the listener was bound.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(requireActivity().resources.getString(R.string.unhide_txt)).setCancelable(
                    false
                )
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        unHideMedia(selectedItems)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                val alert: AlertDialog = builder.create()
                alert.show()
            }
        })

        binding.delete.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "delete", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // Same confirmation flow as unhide, ending in deleteMedia.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(requireActivity().resources.getString(R.string.delete_title)).setCancelable(
                    false
                )
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        deleteMedia(selectedItems)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                val alert: AlertDialog = builder.create()
                alert.show()
            }
        })

        binding.move.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "move", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // Collects the file paths and hands them to the host, then leaves selection mode
                // without refreshing here.
                val list: ArrayList<String> = ArrayList()
                for (model in selectedItems) {
                    list.add(model.content!!)
                }
                callback.onMoveList(list)
                setAddVisibility()
            }
        })

        binding.share.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "share", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // Wraps each selected path in a File for shareMultiple, then leaves selection
                // mode.
                val list = ArrayList<File>()
                for (model in selectedItems) {
                    list.add(File(model.content!!))
                }
                shareMultiple(list, requireContext())
                setAddVisibility()
            }
        })

        binding.rename.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "rename", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                // Only the first selected item is renamed, and selection mode ends either way.
                if (selectedItems.isNotEmpty()) {
                    callback.onRename(selectedItems[0].content!!)
                }
                setAddVisibility()
            }
        })
    }

    /**
     * Returns early without a context or model. The local binding shadows the fragment's binding.
     * Hiding the folder-name and confirm fields leaves only the password entry.
     */
    private fun verifyPassword(key: MediaModel?) {
        if (context == null || key == null) return
        val binding = FolderDialogLayoutBinding.inflate(layoutInflater)
        AppsKitSDKUtils.setVisibility(false, binding.folderNameET, binding.confirmPassword)
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).setView(binding.root)
            .setTitle(getString(R.string.enter_password))
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
                val password = binding.password.text.toString().trim()
                // Input that is blank after trimming is ignored.
                if (password.isNotEmpty()) {
                    if (FoldersActions.getInstance().verifyPassword(key.content!!, password)) {
                        navigateFragment(key.title!!)
                        dialogInterface.dismiss()
                    } else {
                        AppsKitSDKUtils.makeToast(getString(R.string.password_is_incorrect))
                    }
                }
            }.create()
        alertDialog.show()
        // AlertDialog buttons exist only after show(), so the positive button is fetched and
        // disabled here. The watcher below enables it once the trimmed text is non-empty.
        val positiveButton: Button? = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.isEnabled = false

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                positiveButton?.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
    }

    /**
     * Shows a toast and stops for a null context or a null or empty list. Each file becomes a
     * content URI under the authority packageName + ".fileprovider". FileProvider throws for a
     * file outside its configured paths.
     */
    fun shareMultiple(files: List<File>?, context: Context?) {
        if (context == null || files == null || files.isEmpty()) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        val fileProviderURIs = ArrayList<Uri>()
        for (file in files) {
            val fileUri =
                FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", file)
            fileProviderURIs.add(fileUri)
        }
        val sharingIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        sharingIntent.type = "*/*"
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileProviderURIs)
        // Launches the chooser through the base class helper rather than calling startActivity
        // directly.
        moveToNextScreenWithAd(Intent.createChooser(sharingIntent, context.getString(R.string.share_txt)))
    }

    override fun onDestroy() {
        // Stops playback and the progress tick before the fragment is torn down.
        releaseMediaPlayer()
        super.onDestroy()
    }

    override fun setScreen(): ScreenIDs? {
        return screen
    }

    private fun navigateFragment(albumTitle: String) {
        (requireActivity() as AdBaseActivity).performActionWithAd(Runnable {
            // Runs after the ad step. add keeps this fragment underneath, so back returns here.
            // The child's parent path extends this one, turning "/" and "Images" into "/Images/".
            requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    R.id.chooseMediaFragment_FL,
                    newInstance(albumTitle, previousPath + fragmentName + "/"),
                    fragmentName
                )
                .addToBackStack(fragmentName)
                .commit()
        })
    }


    private fun handleAudioMedia(
        path: String,
        title: String?,
        currentPlayingPos: Int,
        play: Boolean
    ) {
        (adapter.getAdapterAt("Files") as UpdatedAlbumsAdapter).updateCurrentPlayingPosition(
            currentPlayingPos
        )
        // play shows the sheet with the title and starts the track. Otherwise it hides the sheet
        // and releases the player.
        if (play) {
            binding.bottomMusicSheet.fileNameTextView.text = title
            binding.bottomNavCardView.visibility = View.VISIBLE
            playSong(path)
        } else {
            binding.bottomNavCardView.visibility = View.GONE
            releaseMediaPlayer()
        }
    }

    private fun playSong(path: String) {
        // Releases any earlier player and its tick first, so only one track plays at a time.
        releaseMediaPlayer()
        isPlaying = true
        mediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(path)
                // prepare() loads the source synchronously before start.
                prepare()
            } catch (e: Exception) {
                // On failure, the player is released, the flag is reset, the sheet is hidden and a
                // toast is shown. return exits playSong itself, because apply is inline.
                release()
                this@UpdatedAlbumFragment.isPlaying = false
                binding.bottomNavCardView.visibility = View.GONE
                AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
                return
            }
            start()
            // Starts the once-per-second UI updates after playback begins.
            handleAudioProgress()
            // At the end of the track, the sheet is hidden, the player is freed, and the playing
            // position is reset to -1 so no row stays marked.
            setOnCompletionListener {
                binding.bottomNavCardView.visibility = View.GONE
                releaseMediaPlayer()
                (adapter.getAdapterAt("Files") as UpdatedAlbumsAdapter).updateCurrentPlayingPosition(
                    -1
                )
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called before a new track, on stop, on completion and in onDestroy. Removing the runnable
     * ends the progress loop.
     */
    private fun releaseMediaPlayer() {
        isPlaying = false
        mediaPlayer?.release()
        runnable?.let { handler.removeCallbacks(it) }
    }

    private fun handleAudioProgress() {
        runnable = object : Runnable {
            override fun run() {
                mediaPlayer?.let {
                    val currentPosition = it.currentPosition
                    val totalDuration = it.duration
                    binding.bottomMusicSheet.fileDurationTextView.text =
                        formatMillisecondsToHMS(currentPosition)
                    // Converts the position to percent. 30000 ms of a 120000 ms track gives 25.
                    val progress = (currentPosition / totalDuration.toFloat() * 100).toInt()
                    binding.bottomMusicSheet.musicSeekBar.progress = progress
                }
                // Reposts itself every second until releaseMediaPlayer removes it.
                handler.postDelayed(this, 1000)
            }
        }
        // The first tick runs right away, so the sheet shows a position without waiting a second.
        handler.post(runnable!!)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picked-media results with this folder's name and parent. As in handleLiveData,
        // root folders pass null for the parent.
        chooseMediaData.handleActivityResult(
            requestCode,
            resultCode,
            data,
            albumViewModel,
            fragmentName,
            if (previousPath != "/") previousPath else null
        )
    }

    /**
     * Shows the selection bar and hides the activity's main FAB. The context is cast to
     * UpdatedMainActivity, so the host must be that activity.
     */
    private fun setDeleteVisibility() {
        binding.selectionBar.visibility = View.VISIBLE
        if (context != null) {
            (requireContext() as UpdatedMainActivity).mainFab.visibility = View.GONE
        }
    }

    internal fun unHideMedia(selectedItems: MutableList<MediaModel>) {
        // MainScope runs this on the main thread. Each existing file is switched back with its
        // MIME type and is deleted from the vault only when that switch succeeds.
        MainScope().launch {
            for (model in selectedItems) {
                try {
                    if (File(model.content!!).exists()) {
                        val file = File(model.content!!)
                        if (FileCopyManager.switchFileToMobile(
                                file,
                                Utils.getMIMEType(model.content!!)
                            )
                        ) FileUtils.getInstance().deleteFileAndSaveInQueue(File(model.content!!))
                    }
                } catch (e: Exception) {
                    // A failing item is logged and skipped, and the loop continues with the rest.
                    AppsKitSDKLogManager.getInstance().log(
                        AppsKitSDKLogType.ERROR,
                        " error in unHiding as : $e in unHideMedia at ${this}"
                    )
                    e.printStackTrace()
                }
            }
            // After the loop, the list is refreshed, long-press mode is cleared in the files
            // adapter, and the add button returns.
            refreshData()
            (adapter.getAdapterAt("Files") as UpdatedAlbumsAdapter).setLongPressState(
                false,
                false
            )
            setAddVisibility()
        }
    }

    internal fun deleteMedia(selectedItems: MutableList<MediaModel>) {
            // Runs on the caller's thread. A file is deleted only after moveToBin reports success,
            // and missing files are skipped.
            for (model in selectedItems) {
                if (File(model.content!!).exists()) if (FileUtils.getInstance()
                        .moveToBin(
                            requireContext(),
                            File(model.content!!)
                        )
                ) FileUtils.getInstance().deleteFileWithoutSaveInQueue(File(model.content!!))
            }
            // Refreshes the list, clears long-press mode and restores the add button, as
            // unHideMedia does.
            refreshData()
            (adapter.getAdapterAt("Files") as UpdatedAlbumsAdapter).setLongPressState(
                false,
                false
            )
            setAddVisibility()
    }

    /**
     * Reverses setDeleteVisibility: the selection bar is hidden and the main FAB shows again when
     * a context is present.
     */
    internal fun setAddVisibility() {
        binding.selectionBar.visibility = View.GONE
        if (context != null) {
            (requireContext() as UpdatedMainActivity).mainFab.visibility = View.VISIBLE
        }
    }
}
