/*
 * Shows one vault folder as a "Folders" section and a "Files" section, and lets the user act on
 * selected items. The actions are unhide, delete, move, share and rename. Subfolders, including
 * locked ones after a password check, open by stacking a new instance of this fragment, and audio
 * files play in a bottom sheet. Data flows from onResume to refreshData to handleLiveData, which
 * asks the activity-scoped AlbumViewModel for this folder's list and observes mediaMap.
 * handleLiveData then splits this folder's entry into section models for SubDirectoriesAdapter.
 * Audio playback shares mediaPlayer, isPlaying, runnable and handler, and playSong releases any
 * previous player before creating a new one. init must run before handleFoldersChanges because
 * albumViewModel is only assigned inside init.
 */
package com.dorberia.galleryvault.fragments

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
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.MainActivity
import com.dorberia.galleryvault.activities.MediaSliderActivity
import com.dorberia.galleryvault.adapters.AlbumsAdapter
import com.dorberia.galleryvault.adapters.SubDirectoriesAdapter
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener
import com.dorberia.galleryvault.callbacks.OnItemOptionSelected
import com.dorberia.galleryvault.callbacks.SelectionCallback
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.databinding.FragmentAlbumBinding
import com.dorberia.galleryvault.models.MediaModel
import com.dorberia.galleryvault.models.SubDirectoriesModel
import com.dorberia.galleryvault.utils.AppPreferencesManager
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.FileUtils
import com.dorberia.galleryvault.utils.FoldersActions
import com.dorberia.galleryvault.utils.RecyclerOrientation
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.galleryvault.utils.file_operations.FileCopyManager
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.utils.media_utils.ChooseMediaData
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Reports ALBUM_SCREEN through setScreen and to MainActivity on attach.
 */
class AlbumFragment : AdBaseFragment() {

    /**
     * Scoped to the hosting activity, so every stacked AlbumFragment shares the same instance and
     * the same mediaMap.
     */
    private lateinit var albumViewModel: AlbumViewModel

    /**
     * The folder title from the arguments; it is the key into mediaMap, the last breadcrumb
     * element and the back stack name for child folders.
     */
    private var fragmentName: String? = null

    /**
     * Parent path ending in "/", or just "/" for a top-level folder; being lateinit, any read
     * before onCreate assigns it throws.
     */
    private lateinit var previousPath: String

    private lateinit var chooseMediaData: ChooseMediaData
    lateinit var binding: FragmentAlbumBinding

    /**
     * Assigned only when the host implements OnItemOptionSelected; move and rename call it without
     * checking.
     */
    lateinit var callback: OnItemOptionSelected
    /**
     * One adapter instance lives for the whole fragment and receives a fresh list on every
     * mediaMap emission.
     */
    val adapter = SubDirectoriesAdapter()

    val screen: ScreenIDs = ScreenIDs.ALBUM_SCREEN

    /**
     * Stores the host as callback when possible and tells MainActivity which screen is now shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemOptionSelected) {
            callback = context
        }
        (context as? MainActivity)?.setCurrentFragment(screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragmentName = it.getString(ARG_TITLE)
            // Defaults to "/" when no parent path was passed.
            previousPath = it.getString(PREVIOUS_PATH, "/")
            // Saves the full path of this folder, e.g. previousPath "/Trips/" with name "Beach"
            // stores "/Trips/Beach/".
            AppsKitSDKPreferencesManager.getInstance()
                .addInPreferences("FOLDER_HIERARCHY", previousPath + fragmentName + "/")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Order matters: init assigns albumViewModel, which handleFoldersChanges observes right after.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        handleFoldersChanges()
        setToolbar()
        buttonClicks()
    }

    private fun setToolbar() {
        fragmentName?.let {
            binding.albumTitleTV.text = it
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Re-registers the mediaMap observer before asking the view model to reload, so the reload's
     * result reaches this fragment.
     */
    fun refreshData() {
        handleLiveData()
        albumViewModel.fetchDirectoryData()

    }

    /**
     * Called on every resume and every foldersList change; fragmentName!! throws if the title
     * argument was missing.
     */
    private fun handleLiveData() {

        // A root folder passes null instead of "/" as its parent path; onActivityResult uses the
        // same rule.
        albumViewModel.manageMediaList(
            fragmentName!!,
            if (previousPath != "/") previousPath else null
        )

        activity?.let {
            // Removing observers first keeps repeated calls from stacking several observers that
            // would each resubmit the list.
            albumViewModel.mediaMap.removeObservers(viewLifecycleOwner)
            albumViewModel.mediaMap.observe(viewLifecycleOwner) { map ->
                adapter.submitList(getListOfSubDirectories(map[fragmentName]))
                // An empty or missing entry shows the "tap to add" placeholder.
                setVisibility(map[fragmentName].isNullOrEmpty())
                // The grid/list preference is re-read on each emission, so a change made elsewhere
                // applies on the next update.
                setLayoutManager(
                    AppPreferencesManager.getInstance(requireActivity())
                        .getBooleanPreferences("IS_GRID_MODE_SUB_DIR")
                )
            }
        }

    }

    /**
     * Builds one model per section, each with its own empty message and a filtered slice of lst. A
     * null lst returns an empty list, so no sections are shown.
     */
    private fun getListOfSubDirectories(lst: List<MediaModel?>?): List<SubDirectoriesModel> {
        val subList = arrayListOf<SubDirectoriesModel>()
        lst?.let {
            // Top-level folders named by checkName get only a "Files" section; any other folder
            // gets both sections.
            val stringArray = if (previousPath == "/" && checkName()) {
                arrayOf("Files")
            } else {
                arrayOf("Folders", "Files")
            }
            stringArray.forEach { s ->
                SubDirectoriesModel().apply {
                    type = s
                    emptyDataMsg = if (s == "Folders") getString(R.string.no_data_to_display_folders) else getString(
                        R.string.no_data_to_display
                    )
                    // Null entries are dropped, and each model lands in exactly one section by
                    // isDirectory.
                    list = it.filter { model ->
                        model != null && ((model.isDirectory && s == "Folders") || (!model.isDirectory && s == "Files"))
                    }
                }.also { model -> subList.add(model) }
            }
        }
        return subList
    }

    /**
     * Returns false when fragmentName is null; the comparison is exact and case-sensitive.
     */
    private fun checkName(): Boolean {
        return fragmentName?.let {
            it == "Images" || it == "Videos" || it == "Documents" || it == "Voice Note"
        } ?: return false
    }

    /**
     * A folder list change re-requests this folder's media but does not call fetchDirectoryData.
     */
    private fun handleFoldersChanges() {
        albumViewModel.foldersList.observe(viewLifecycleOwner) {
            handleLiveData()
        }
    }

    private fun setVisibility(noData: Boolean) {
        binding.addItemsRL.visibility = Utils.getVisibility(noData)
        // The more button stays hidden whatever the data state.
        binding.moreFab.visibility = Utils.getVisibility(false)

    }

    private fun buttonClicks() {
        binding.backIV.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "back", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                requireActivity().onBackPressed()
            }
        })
    }

    /**
     * Builds the breadcrumb from previousPath, e.g. "/Trips/Beach/" with name "Day1" splits into
     * "", "Trips", "Beach", "" and becomes "Trips   >   Beach   >   Day1".
     */
    private fun init() {

        var pathWithArrows = ""
        previousPath.split("/").forEach {
            if (it.isNotEmpty()) pathWithArrows += "$it   >   "
        }
        pathWithArrows += fragmentName

        binding.breadCrumb.text = pathWithArrows


        binding.breadCrumbSv.isSmoothScrollingEnabled = true
        // Scrolls only after a short delay, once the new text has been laid out, so the rightmost
        // segment (the current folder) is in view.
        binding.breadCrumbSv.postDelayed({
            binding.breadCrumbSv.fullScroll(View.FOCUS_RIGHT)
        }, 100)

        // initializeData comes first because the later steps and onViewCreated's observers rely on
        // albumViewModel.
        initializeData()
        handleClicks()
        handleAudioWithProgressBar()
        manageView()
        setAdapterCallbacks()
    }

    private fun handleClicks() {

        // Toggles between pause and start and swaps the icon to match; it does nothing when no
        // player was ever created.
        binding.bottomMusicSheet.playStopImageView.setOnClickListener(object :
            DebounceClickListener(requireActivity() as AdBaseActivity, "playStop", AppsKitSDKEventType.BUTTON) {
            override fun onDebouncedClick(v: View) {
                mediaPlayer?.let { mp ->
                    if (isPlaying) {
                        isPlaying = false
                        mp.pause()
                        binding.bottomMusicSheet.playStopImageView.setImageResource(R.drawable.ic_play)
                    } else {
                        isPlaying = true
                        binding.bottomMusicSheet.playStopImageView.setImageResource(R.drawable.pause_icon)

                        mp.start()
                    }
                }
            }
        })
    }

    /**
     * The seek bar works in percent of the track. For example, dragging to 25 on a 200000 ms track
     * seeks to 50000 ms.
     */
    private fun handleAudioWithProgressBar() {
        binding.bottomMusicSheet.musicSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the progress written every second by handleAudioProgress
                // has fromUser false and is ignored here.
                if (fromUser) {
                    val playerPosition =
                        (progress.toFloat() / 100 * mediaPlayer!!.getDuration()).toInt()
                    mediaPlayer?.seekTo(playerPosition)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Periodic progress updater; kept so releaseMediaPlayer can remove it from the handler.
     */
    private var runnable: Runnable? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Posts to the main thread because the runnable writes to views.
     */
    private val handler =
        Handler(Looper.getMainLooper()) // Initialize handler with main looper
    /**
     * Mirrors whether playback should be running; the play/pause button reads it to pick an
     * action.
     */
    var isPlaying = false

    private fun initializeData() {

        // requireActivity() as owner shares one view model across this fragment, its stacked
        // children and the activity.
        albumViewModel = ViewModelProvider(requireActivity())[AlbumViewModel::class.java]

        // Given this fragment so results can come back through onActivityResult, which forwards
        // them here.
        chooseMediaData = ChooseMediaData(
            requireActivity(),
            this
        )

    }

    /**
     * Hides the activity's bottom navigation and the music sheet; the sheet reappears only when
     * audio starts.
     */
    private fun manageView() {
        requireActivity().findViewById<LinearLayout>(R.id.homeBottomNav_cardView).visibility =
            Utils.getVisibility(false)
        binding.bottomNavCardView.visibility = Utils.getVisibility(false)
        // Placeholder text is the "tap to add" prefix followed by the folder name.
        binding.addItemsTV.text = "${getString(R.string.tap_to_add)} $fragmentName"

    }

    private fun setLayoutManager(isGrid: Boolean) {
        adapter.setOrientation(
            if (isGrid) RecyclerOrientation.GRID else RecyclerOrientation.VERTICAL)
        // A full rebind is needed because changing orientation alters how every row is laid out.
        adapter.notifyDataSetChanged()
    }

    /**
     * Wires the adapter's long press, options, selection and item click events, then attaches the
     * adapter to the RecyclerView.
     */
    private fun setAdapterCallbacks() {
        adapter.setActivity(requireActivity())

        adapter.setOnLongClickListener(object : OnItemLongClickListener {
            override fun itemLongClick(item: String, position: Int, longletState: Boolean) {
                // Long press with an active state enters selection mode, showing the selection bar
                // and hiding the main FAB.
                if (longletState) {
                    setDeleteVisibility()
                }
            }
        })

        adapter.setFileOptionsSelectListener {
            it?.let {
                // Opens the action dialog for the item's file path; content!! throws if the item
                // has no path.
                CustomActionDialogFragment.newInstance(File(it.content!!).absolutePath)
                    .show(requireActivity().supportFragmentManager, "CustomActionDialogFragment")
            }
        }

        adapter.setOnItemSelectedListener(object : SelectionCallback {
            override fun onItemsSelected(selectedItems: MutableList<MediaModel>) {
                // Rename is shown only for zero or one selected item; the isNotEmpty check adds
                // nothing to size > 1.
                binding.rename.visibility =
                    if (selectedItems.isNotEmpty() && selectedItems.size > 1) View.GONE else View.VISIBLE

                // Clearing the selection leaves selection mode. Otherwise every action button gets
                // a new listener, so each one captures the current selectedItems.
                if (selectedItems.isEmpty()) {
                    setAddVisibility()
                } else {
                    binding.unhide.setOnClickListener(object :
                        DebounceClickListener(
                            requireActivity() as AdBaseActivity,
                            "unhide",
                            AppsKitSDKEventType.BUTTON
                        ) {
                        override fun onDebouncedClick(v: View) {
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity())
                            // Not cancelable, so only Yes or No closes the dialog; Yes starts
                            // unHideMedia.
                            builder.setMessage(requireActivity().resources.getString(R.string.unhide_txt))
                                .setCancelable(false)
                                .setPositiveButton(
                                    getString(R.string.yes),
                                    DialogInterface.OnClickListener { dialog, id ->
                                        unHideMedia(selectedItems)
                                    })
                                .setNegativeButton(
                                    getString(R.string.no),
                                    DialogInterface.OnClickListener { dialog, id ->
                                        dialog.dismiss()
                                    })
                            builder.create().show()
                        }
                    })
                    binding.delete.setOnClickListener(object : DebounceClickListener(
                        requireActivity() as AdBaseActivity,
                        "delete",
                        AppsKitSDKEventType.BUTTON
                    ) {
                        override fun onDebouncedClick(v: View) {
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity())
                            // Same confirm pattern; Yes moves the selected files to the bin via
                            // deleteMedia.
                            builder.setMessage(requireActivity().resources.getString(R.string.delete_title))
                                .setCancelable(false)
                                .setPositiveButton(
                                    getString(R.string.yes),
                                    DialogInterface.OnClickListener { dialog, id ->
                                        deleteMedia(selectedItems)
                                    })
                                .setNegativeButton(
                                    getString(R.string.no),
                                    DialogInterface.OnClickListener { dialog, id ->
                                        dialog.dismiss()
                                    })
                            builder.create().show()
                        }
                    })

                    binding.move.setOnClickListener(object : DebounceClickListener(
                        requireActivity() as AdBaseActivity,
                        "move",
                        AppsKitSDKEventType.BUTTON
                    ) {
                        override fun onDebouncedClick(v: View) {
                            // Hands only the file paths to the host, then leaves selection mode
                            // without waiting for the move to finish.
                            val list = arrayListOf<String>()
                            selectedItems.forEach {
                                list.add(it.content!!)
                            }
                            callback.onMoveList(list)
                            setAddVisibility()
                        }
                    })

                    binding.share.setOnClickListener(object : DebounceClickListener(
                        requireActivity() as AdBaseActivity,
                        "share",
                        AppsKitSDKEventType.BUTTON
                    ) {
                        override fun onDebouncedClick(v: View) {
                            // Converts paths to File objects for shareMultiple and then leaves
                            // selection mode.
                            val list = arrayListOf<File>()
                            selectedItems.forEach {
                                list.add(File(it.content!!))
                            }
                            shareMultiple(list, requireContext())
                            setAddVisibility()
                        }
                    })
                    binding.rename.setOnClickListener(object : DebounceClickListener(
                        requireActivity() as AdBaseActivity,
                        "rename",
                        AppsKitSDKEventType.BUTTON
                    ) {
                        override fun onDebouncedClick(v: View) {
                            // Renames only the first selected item, which is the only one allowed,
                            // since the button is hidden for multiple selections.
                            if (selectedItems.isNotEmpty()) {
                                callback.onRename(selectedItems[0].content!!)
                            }
                            setAddVisibility()
                        }
                    })
                }
            }
        })

        adapter.setOnItemClickListener { media, pos, callingFromAdapter ->
            Utils.updateClicks(requireActivity())
            // A directory tapped in the adapter opens, after a password check when locked. A
            // directory event with callingFromAdapter false opens its action dialog instead.
            if (media.isDirectory) {
                if (callingFromAdapter) {
                    if (FoldersActions.getInstance().isLocked(media.content!!)) {
                        verifyPassword(media)
                    } else {
                        navigateFragment(media.title!!)
                    }

                } else {
                    CustomActionDialogFragment.newInstance(File(media.content!!).absolutePath)
                        .show(
                            requireActivity().supportFragmentManager,
                            "CustomActionDialogFragment"
                        )
                }
            } else {
                // Audio plays inside this screen; other files open in MediaSliderActivity with the
                // folder name, the file path and the parent path.
                if(Utils.isAudio(media.content!!)){
                    handleAudioMedia(media.content!!, media.title,pos,callingFromAdapter)
                }else{
                    (context as AdBaseActivity).moveToNextScreenWithAd(
                        Intent(requireActivity(), MediaSliderActivity::class.java)
                            .putExtra("folderName", fragmentName)
                            .putExtra("content", media.content!!)
                            .putExtra("subPath", previousPath)
                    )
                }

            }
        }

        binding.albumRV.adapter = this.adapter
    }

    /**
     * Returns without a dialog when detached or when key is null. The folder name and confirm
     * fields are hidden, so only the password field is shown.
     */
    private fun verifyPassword(key: MediaModel?) {
        if (context == null || key == null) {
            return
        }


        val dialogLayoutBinding: FolderDialogLayoutBinding =
            FolderDialogLayoutBinding.inflate(layoutInflater)
        AppsKitSDKUtils.setVisibility(false, dialogLayoutBinding.folderNameET)
        AppsKitSDKUtils.setVisibility(false, dialogLayoutBinding.confirmPassword)

        // Navigation happens only when FoldersActions accepts the password for the folder path;
        // otherwise a toast is shown. Because the OK button is set through the builder, the dialog
        // closes after the click in both cases.
        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogLayoutBinding.getRoot()).setTitle(getString(R.string.enter_password))
            .setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }).setPositiveButton(
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    val pass: String = dialogLayoutBinding.password.getText().toString().trim()
                    // Blank input does nothing, which also backs up the disabled OK button.
                    if (pass.length > 0) {
                        if (FoldersActions.getInstance()
                                .verifyPassword(key.content!!, pass)
                        ) {
                            navigateFragment(key.title!!)
                            dialog.dismiss()
                        } else {
                            AppsKitSDKUtils.makeToast(getString(R.string.password_is_incorrect))

                        }
                    }
                }).create()

        // getButton only returns the button after show(), so disabling it must come after this
        // call.
        dialog.show()
        // Disable positive button initially
        // OK stays disabled until the field holds non-blank text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false

        // Add text change listener to enable/disable button based on input
        dialogLayoutBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming keeps whitespace-only input from enabling OK.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = s.toString().trim().length > 0
            }
        })
    }


    /**
     * method to send multiple media to other apps
     * @param files list of files to be sent to other apps
     */
    fun shareMultiple(files: List<File?>?, context: Context?) {
        // A null context, a null list or an empty list falls through to the error toast below.
        context?.let {
            files?.let {
                if (it.isNotEmpty()) {
                    val imageUris = ArrayList<Uri>()
                    for (f in files) {
                        // Each file is exposed through this app's FileProvider authority (package
                        // name plus ".fileprovider"); f!! throws on a null element.
                        imageUris.add(
                            FileProvider.getUriForFile(
                                context,
                                context.applicationContext.packageName + ".fileprovider",
                                f!!
                            )
                        )
                    }

                    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    shareIntent.setType("*/*")
                    // The read grant lets the receiving app open the content URIs.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                    (context as AdBaseActivity).moveToNextScreenWithAd(
                        Intent.createChooser(
                            shareIntent, context.getString(
                                R.string.share_txt
                            )
                        )
                    )
                    // Returns here so that the error toast only shows when nothing was shared.
                    return
                }
            }

        }
        AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))


    }


    /**
     * Stops playback and pending progress updates before the fragment is destroyed.
     */
    override fun onDestroy() {
        releaseMediaPlayer()

        super.onDestroy()
    }

    override fun setScreen(): ScreenIDs {
        return screen
    }


    /**
     * Adds a child AlbumFragment on top of this one instead of replacing it, with the path
     * extended by this folder. For example, "/Trips/" with name "Beach" gives the child
     * "/Trips/Beach/", and back returns here.
     */
    private fun navigateFragment(albumTitle: String) {
        val fragmentTransaction: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.chooseMediaFragment_FL,
            newInstance(albumTitle, previousPath + fragmentName + "/"),
            fragmentName
        )
        fragmentTransaction.addToBackStack(fragmentName)
        fragmentTransaction.commit()
    }

    /**
     * Marks the tapped position as playing in the Files section; the cast assumes that section's
     * adapter is an AlbumsAdapter. A tap from the adapter shows the sheet and plays, while any
     * other call hides it and stops.
     */
    private fun handleAudioMedia(originalPath: String,title:String?,currentPlayingPos: Int, callingFromAdapter: Boolean) {
        (adapter.getAdapterAt("Files") as AlbumsAdapter).updateCurrentPlayingPosition(currentPlayingPos)

        if(callingFromAdapter){
            binding.bottomMusicSheet.fileNameTextView.text = title
            binding.bottomNavCardView.visibility = View.VISIBLE
            playSong(originalPath)
        }else{
            binding.bottomNavCardView.visibility = View.GONE
            releaseMediaPlayer()
        }

    }

    /**
     * Releases any earlier player and progress updater first, so only one track and one updater
     * run at a time.
     */
    private fun playSong(songPath: String) {
        releaseMediaPlayer()

        isPlaying = true

        mediaPlayer = MediaPlayer()
        // prepare() is synchronous; if the source or prepare fails, the sheet hides and a toast
        // shows, and nothing starts.
        try {
            mediaPlayer!!.setDataSource(songPath)
            mediaPlayer!!.prepare()
        } catch (e: Exception) {
            releaseMediaPlayer()
            binding.bottomNavCardView.visibility = View.GONE
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong))
            return
        }
        mediaPlayer!!.start()

        // Starts the once-a-second progress loop only after playback has begun.
        handleAudioProgress()


        // Set OnCompletionListener to handle when the music completes
        mediaPlayer?.setOnCompletionListener {
            // When a track ends, the sheet hides, the player is released and the playing marker is
            // cleared with -1. The whole list is then redrawn.
            binding.bottomNavCardView.visibility = View.GONE
            releaseMediaPlayer()
            (adapter.getAdapterAt("Files") as AlbumsAdapter).updateCurrentPlayingPosition(-1)
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Clears the playing flag, frees the player and removes the pending progress tick, so the loop
     * stops.
     */
    private fun releaseMediaPlayer() {
        isPlaying = false
        mediaPlayer?.release()

        runnable?.let {
            handler.removeCallbacks(it)
        }

    }

    /**
     * The runnable reposts itself every 1000 ms until releaseMediaPlayer removes it. For example,
     * 30000 ms into a 120000 ms track sets the seek bar to 25.
     */
    private fun handleAudioProgress() {
        runnable = object : Runnable {
            override fun run() {
                mediaPlayer?.let { mp ->
                    val currentPosition = mp.currentPosition
                    val duration = mp.duration
                    binding.bottomMusicSheet.fileDurationTextView.text =
                        Utils.formatMillisecondsToHMS(currentPosition)
                    binding.bottomMusicSheet.musicSeekBar.progress =
                        (currentPosition.toFloat() / duration.toFloat() * 100).toInt()
                }
                handler.postDelayed(this, 1000) // Update progress every second
            }
        }
        handler.post(runnable!!)
    }

    /**
     * Forwards the picker result together with this folder's name and parent path (null for root),
     * so imports land in this folder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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
     * Enters selection mode; the host is cast to MainActivity to hide its FAB.
     */
    private fun setDeleteVisibility() {
        binding.selectionBar.visibility = View.VISIBLE
        if (context != null) {
            (requireContext() as MainActivity).mainFab.visibility = View.GONE
        }
    }

    /**
     * Runs on the main dispatcher; paths that no longer exist are skipped. A file leaves the vault
     * only after switchFileToMobile reports success for its MIME type. Afterwards the list
     * reloads, long-press mode ends and the screen leaves selection mode.
     */
    fun unHideMedia(selectedItems: List<MediaModel>) {
        MainScope().launch {
            selectedItems.forEach {
                if (File(it.content!!).exists()) {
                    if (FileCopyManager.switchFileToMobile(
                            File(it.content!!), Utils.getMIMEType(
                                it.content!!
                            )
                        )
                    ) {
                        FileUtils.getInstance().deleteFileAndSaveInQueue(File(it.content!!))
                    }

                }
            }


            refreshData()
            (adapter.getAdapterAt("Files") as AlbumsAdapter).setLongPressState(false, false)
            setAddVisibility()
        }
    }

    /**
     * Runs synchronously; files that no longer exist are skipped. Each original is deleted only
     * when moveToBin succeeded for it. Then the list reloads, long-press mode ends and the screen
     * leaves selection mode.
     */
    fun deleteMedia(selectedItems: List<MediaModel>) {
        selectedItems.forEach {
            if (File(it.content!!).exists()) {
                if (FileUtils.getInstance().moveToBin(requireContext(), File(it.content!!))
                ) {
                    FileUtils.getInstance().deleteFileWithoutSaveInQueue(
                        File(it.content!!)
                    )
                }


            }
        }

        refreshData()
        (adapter.getAdapterAt("Files") as AlbumsAdapter).setLongPressState(false, false)
        setAddVisibility()
    }

    /**
     * Leaves selection mode and shows MainActivity's FAB again when attached.
     */
    fun setAddVisibility() {
        binding.selectionBar.visibility = View.GONE
        if (context != null) {
            (requireContext() as MainActivity).mainFab.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val PREVIOUS_PATH = "PREVIOUS_PATH"

        /**
         * Packs the folder title and parent path that onCreate reads back; navigateFragment uses
         * this to open child folders.
         */
        fun newInstance(folderName: String, previousPath: String) = AlbumFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, folderName)
                putString(PREVIOUS_PATH, previousPath)
            }
        }
    }
}
