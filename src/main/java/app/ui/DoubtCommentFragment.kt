/*
 * Shows one doubt with its exam name, image and audio, lists its comments and lets the user post a
 * reply with an optional photo and audio file. The doubt comes from the fragment arguments and the
 * exam list from JSON kept in preferences. CustomDoubtsViewModel is handed this fragment and
 * answers through callback methods such as showComments, clearInputs and onDeleteResult. A gallery
 * image goes through the crop screen and comes back in onActivityResult, while a camera photo is
 * read from takePhotoPath; both end as a base64 string in imageData. The picked audio URI is kept
 * in imageUri and sent as the path of postComment, which then drops both selections.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DoubtCommentAdapter
import app.binding.DoubtCommentBinding
import app.listeners.DoubtCommentCallbacks
import util.AppUtils
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.util.Objects
import timber.log.Timber

class DoubtCommentFragment : CheckoutFragment2(), DoubtCommentCallbacks,
    DoubtCommentAdapter.DoubtActionListener {

    private lateinit var binding: DoubtCommentBinding
    /**
     * Null when the DOUBT_EXAMS preference is missing, because Gson returns null for null JSON
     * input.
     */
    private var doubtExams: List<DoubtExamDataModel>? = null
    private lateinit var doubtsCommentAdapter: DoubtCommentAdapter
    lateinit var viewModel: CustomDoubtsViewModel
    private lateinit var doubt: DoubtListDataModel
    /**
     * Base64 text of the chosen photo, or null when none is chosen; postComment sends it as an
     * empty string when null.
     */
    private var imageData: String? = null
    // The click listeners (Java) read these launchers and fields directly.
    lateinit var storagePermission: ActivityResultLauncher<String>
    @JvmField var imageUri: Uri? = null
    lateinit var cameraPermission: ActivityResultLauncher<String>
    /**
     * Holds this instance once onViewCreated has run; before that it is null.
     */
    @JvmField var fragment: DoubtCommentFragment? = null
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var audioLauncher : ActivityResultLauncher<Intent>
    lateinit var takePicture: ActivityResultLauncher<Uri>
    // Path of the temp file the camera writes into; set before takePicture is launched.
    @JvmField var takePhotoPath: String? = null

    companion object {
        const val DEFAULT_INDEX = 0
        // Read by ClickDispatcher kind 15 only to touch the class before the image dialog
        const val DEFAULT_REQUEST = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DoubtCommentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All launchers are registered here, while the fragment is still being created, because
        // the Activity Result API refuses registration after the fragment has started.
        fragment = this
        cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                Toast.makeText(
                    requireContext(),
                    "Permission required to access the camera",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The picked URI goes to the crop library with this fragment as target, so the cropped
        // image returns through onActivityResult, not through a launcher. An OK result without a
        // URI does nothing and shows no toast.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    CropImage.activity(it).setGuidelines(CropImageView.Guidelines.ON)
                        .start(requireContext(), this)
                }
            } else {
                Toast.makeText(requireContext(), "File Not Picked", Toast.LENGTH_SHORT).show()
            }
        }
        // Shared by the image and audio pickers, so a grant opens neither; the user taps again.
        // Denial only shows a toast.
        storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                Toast.makeText(
                    requireContext(),
                    "Permission required to access the gallery",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The audio URI is stored in imageUri, and its last path segment is shown as the file
        // name; an OK result with no URI still shows the layout, with a null name.
        audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val audioUri = result.data?.data
                imageUri = audioUri
                binding.audioFileName.text = audioUri?.lastPathSegment
                binding.audioLayout.visibility = View.VISIBLE
            } else {
                Toast.makeText(requireContext(), "Audio Not Picked", Toast.LENGTH_SHORT).show()
            }
        }
        // The captured photo is in the file at takePhotoPath; it is previewed and kept as base64
        // like a cropped gallery image.
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val path = takePhotoPath
            // Both the saved flag and a known path are needed; if the file fails to decode, the
            // preview and imageData stay as they were.
            if (saved && path != null) {
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap != null) {
                    binding.uploadedImage.visibility = View.VISIBLE
                    binding.uploadedImage.setImageBitmap(bitmap)
                    imageData = AppUtils.bitmapToBase64(bitmap)
                }
            }
        }
        // The arguments must hold a DoubtListDataModel under "doubt"; a missing or different value
        // makes this cast throw.
        this.doubt = requireArguments().get("doubt") as DoubtListDataModel
        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        viewModel.getDoubtComments(this, doubt.id)
        // The TypeToken keeps the element type, so Gson builds DoubtExamDataModel items rather
        // than maps.
        val type = object : TypeToken<List<DoubtExamDataModel>>() {}.type
        doubtExams = Gson().fromJson<List<DoubtExamDataModel>>(
            preferences.getString("DOUBT_EXAMS", null),
            type
        )
        // The exam name is the first exam whose id equals doubt.examId. If none matches, indexing
        // the empty filtered list throws, the catch only logs it, and exam_name stays null, so the
        // label is hidden. With exam ids 1 and 2 and examId 3, for example, no name is shown.
        var exam_name: String? = null
        try {
            if (doubtExams != null) {
                exam_name = doubtExams!!
                    .filter { batch: DoubtExamDataModel ->
                        batch.id == doubt.examId
                    }[DEFAULT_INDEX]?.examName
            }
        } catch (e: Exception) {
            Timber.d("Error $e")
        }
        binding.username.text = doubt.userName
        binding.time.text = AppUtils.getTimeAgo(doubt.datetime)
        binding.doubtText.text = doubt.doubt
        if (!AppUtils.isEmptyList(doubtExams) && exam_name != null) {
            binding.examName.text = exam_name.toString()
            binding.examName.visibility = View.VISIBLE
        } else {
            binding.examName.visibility = View.GONE
        }
        if (!AppUtils.isBlank(doubt.image)) {
            binding.doubtImage.visibility = View.VISIBLE
            Glide.with(binding.root).load(doubt.image).into(binding.doubtImage)
        } else {
            binding.doubtImage.visibility = View.GONE
        }
        // The listener is set even when the image is hidden, because it only parses doubt.image at
        // click time.
        binding.doubtImage.setOnClickListener {_ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(doubt.image)))
        }
        if (AppUtils.isBlank(doubt.audio)) {
            binding.audio.visibility = View.GONE
        } else {
            binding.audio.visibility = View.VISIBLE
            binding.audio.setOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(doubt.audio), "audio/*")
                )
            }
        }
        // Only the audio selection is reset; a chosen photo in imageData is kept.
        binding.clearAudio.setOnClickListener {
            imageUri = null
            binding.audioFileName.text = ""
            binding.audioLayout.visibility = View.GONE
        }
        // Without storage permission the tap only asks for it, and the picker opens on a later
        // tap.
        binding.uploadImage.setOnClickListener {
            if (AppUtils.hasStoragePermission(requireActivity())) {
                galleryLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
            } else {
                AppUtils.requestMediaPermission(storagePermission)
            }
        }
        // The audio URI as text is the path argument, or an empty string when no audio is picked.
        binding.postReply.setOnClickListener {
            postComment(imageUri?.toString() ?: "")
        }
    }

    /**
     * Text that is empty or only whitespace is rejected before the view model is called. The
     * comment is sent trimmed, together with the logged-in user's id and name.
     */
    override fun postComment(path: String) {
        if (AppUtils.isBlank(binding.comment.text.toString().trim())) {
            Toast.makeText(
                requireContext(), "Enter a comment to post", Toast.LENGTH_SHORT
            ).show()
            return
        }
        viewModel.addNewDoubtComment(
            this,
            AddDoubtCommentModel(
                doubt.id,
                binding.comment.text.toString().trim(),
                loginManager.userId,
                loginManager.name,
                imageData ?: "",
                path
            )
        )
        // Dropping the selections after posting stops the next reply from sending the same audio
        // path or photo again.
        binding.audioLayout.visibility = View.GONE
        imageUri = null
        imageData = null
    }

    /**
     * After clearing the text and photo preview, the comments are fetched again so the list shows
     * the latest state.
     */
    override fun clearInputs() {
        binding.comment.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        viewModel.getDoubtComments(this, doubt.id)
    }

    /**
     * Each non-empty call builds a new adapter and layout manager from the given list. A null or
     * empty list only hides the recycler and leaves the old adapter attached.
     */
    override fun showComments(comments: List<DoubtCommentDataModel>?) {
        if (!AppUtils.isEmptyList(comments)) {
            binding.commentsRecycler.visibility = View.VISIBLE
            doubtsCommentAdapter = DoubtCommentAdapter(comments!! as MutableList<DoubtCommentDataModel>, this)
            binding.commentsRecycler.layoutManager = (LinearLayoutManager(requireContext()))
            binding.commentsRecycler.adapter = (doubtsCommentAdapter)
        } else {
            binding.commentsRecycler.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the crop screen
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The same URI feeds the preview and the base64 data; use closes the input
                    // stream once decodeStream returns.
                    val resultUri = result.uri
                    binding.uploadedImage.visibility = View.VISIBLE
                    binding.uploadedImage.setImageURI(resultUri)
                    imageData = AppUtils.bitmapToBase64(
                        requireActivity().contentResolver.openInputStream(resultUri).use {
                            BitmapFactory.decodeStream(it)
                        }
                    )
                }

                // crop failed
                204 -> {
                    Objects.requireNonNull(result)
                }
            }
        }
    }

    /**
     * The chosen record is stored in the view model before StreamingActivity starts; the Intent
     * itself carries no extras.
     */
    override fun onRecordSelected(recordLink: AllRecordModel) {
        viewModel.setSelectedRecordVideo(recordLink)
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /**
     * Asks the view model to remove the comment with this id; the outcome comes back through
     * onDeleteResult.
     */
    override fun onUrlSelected(commentId: String) {
        viewModel.removeDoubtComment(this, commentId)
    }

    override fun onExamsLoaded(exams: List<DoubtExamDataModel>) {
        TODO("Not yet implemented")
    }

    override fun onTeachersLoaded(teachers: List<TeacherModel>) {
        TODO("Not yet implemented")
    }

    override fun onDoubtsLoaded(doubts: List<DoubtListDataModel>) {
        TODO("Not yet implemented")
    }

    /**
     * Only a successful delete shows a toast and reloads the comments; a false status does
     * nothing.
     */
    override fun onDeleteResult(status: Boolean) {
        if (status) {
            Toast.makeText(
                requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT
            ).show()
            viewModel.getDoubtComments(this, doubt.id)
        }
    }
}
