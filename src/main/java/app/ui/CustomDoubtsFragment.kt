/*
 * Lists the doubts of one course and lets the user post a new doubt with text, an exam and teacher
 * choice, an optional picture and an optional file path. onViewCreated registers the result
 * launchers, reads the course id and asks the view model for exams and teachers. The view model
 * answers through the show callbacks, which fill the two spinners and the doubt list. Each way of
 * choosing a picture (gallery, camera permission, TakePicture, crop) ends by storing a Base64 copy
 * in encodedImage, which postDoubt sends. clearForm, onDoubtDeleted and onResume all reload the
 * list with the same userId and courseId pair.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DoubtsAdapter
import app.binding.FormBinding
import app.listeners.DoubtCommentCallbacks
import timber.log.Timber
import util.AppUtils
import com.tornevo.core.Appx
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.examo.android.R
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage
import java.util.Objects
import java.util.stream.Collectors

class CustomDoubtsFragment : CheckoutFragment2(), DoubtCommentCallbacks, DoubtsAdapter.DoubtActionListener {
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var documentLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<String>
    private lateinit var videoLauncher: ActivityResultLauncher<Uri>
    /**
     * Points back at this fragment once onViewCreated has run, and stays null before that.
     */
    @JvmField var fragment: CustomDoubtsFragment? = null
    // Read by the click listeners (Java): storage request for the gallery, camera capture into a
    // temp file whose path is kept in pendingSelection.
    lateinit var storagePermission: ActivityResultLauncher<String>
    lateinit var takePicture: ActivityResultLauncher<Uri>
    // Audio picker opened from the attach dialog (CoursePurchaseClickListener kind 8)
    lateinit var audioLauncher: ActivityResultLauncher<Intent>

    /**
     * Set by the gallery callback and read by the cameraLauncher callback; postDoubt resets it to
     * null after sending.
     */
    @JvmField var selectedImageUri: Uri? = null
    /**
     * Base64 of the picture last chosen by any of the pickers. postDoubt sends it, or an empty
     * string when it is null, and clearForm clears it.
     */
    private var encodedImage: String? = null

    lateinit var binding: FormBinding
    /**
     * Set only through newInstance; when true, the heading changes and userId becomes the
     * logged-in user's id, so the list is limited to that user's doubts.
     */
    private var isMyDoubts: Boolean = false

    lateinit var courseId: String
  
    /**
     * "-1" when the fragment shows all doubts, otherwise the logged-in user's id; used for every
     * list reload.
     */
    private lateinit var userId: String

    lateinit var viewModel: CustomDoubtsViewModel

    /**
     * Filled by showExamFilter in the same order as the exam spinner, so a spinner position
     * doubles as an index here.
     */
    private lateinit var examList: MutableList<DoubtExamDataModel>
    /**
     * Kept in the same order as the teacher spinner for the same index lookup in postDoubt.
     */
    private lateinit var teachersList: MutableList<TeacherModel>
    private lateinit var doubtAdapter: DoubtsAdapter

    private var hideHeader:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("isMyDoubts - %s", isMyDoubts)
        fragment = this
        if (isMyDoubts) {
            binding.doubtsHeading.text = AppUtils.getAppString(R.string.my_doubts)
        }

        // hideHeader only hides the heading; the my-doubts text from the line above is still set.
        binding.doubtsHeading.visibility = if (hideHeader) View.GONE else View.VISIBLE

        // All launchers are registered here, before the fragment reaches STARTED, which the
        // Activity Result API requires.
        cameraPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()

        ) { isGranted ->
            if (isGranted) {
                // On grant this asks for CAMERA again through cameraLauncher, whose callback
                // previews selectedImageUri when one is set.
                cameraLauncher.launch(Manifest.permission.CAMERA)
            } else {
                Toast.makeText(
                    Appx.getAppContext(), "Permission to access camera denied!!", Toast.LENGTH_SHORT
                ).show()
            }
        }

        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // A RESULT_OK answer is taken to carry an Intent, which the non-null assertion
                // relies on.
                selectedImageUri = intent!!.data
                selectedImageUri?.let { uri ->
                    // Display the selected image in the ImageView
                    binding.uploadedImage.visibility = View.VISIBLE
                    binding.uploadedImage.setImageURI(uri)

                    // Convert the selected image to a Bitmap
                    val inputStream = requireActivity().contentResolver.openInputStream(uri)
                    // use closes the stream after decoding, even if decoding throws.
                    val selectedBitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                    // Encode the bitmap for the doubt request
                    encodedImage = AppUtils.bitmapToBase64(selectedBitmap)

                }
            }
        }

        documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        cameraLauncher = registerForActivityResult (ActivityResultContracts.RequestPermission(),

            ActivityResultCallback { result ->
                if (result) {
                    if (selectedImageUri != null) {

                        binding.uploadedImage.visibility = View.VISIBLE
                        binding.uploadedImage.setImageURI(selectedImageUri)

                        // Convert the selected image to a Bitmap

                        val inputStream = requireActivity().contentResolver.openInputStream(selectedImageUri!!)
                        val selectedBitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                        // Encode the bitmap for the doubt request
                        encodedImage = AppUtils.bitmapToBase64(selectedBitmap)

                    }

                }

            }

        )

        // A grant opens nothing; the user taps the picker again.
        storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                Toast.makeText(
                    Appx.getAppContext(), "Permission to access storage denied!!", Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A picked audio file is shown by name in the audio row.
        audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.selectedFileTV.text = result.data?.data?.lastPathSegment
                binding.audioLayout.visibility = View.VISIBLE
            } else {
                Toast.makeText(requireContext(), "Audio Not Picked", Toast.LENGTH_SHORT).show()
            }
        }

        // The photo is written to the file at pendingSelection; it is previewed and encoded for
        // the doubt request like a picked image.
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val path = pendingSelection
            if (saved && path != null) {
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap != null) {
                    binding.uploadedImage.visibility = View.VISIBLE
                    binding.uploadedImage.setImageBitmap(bitmap)
                    encodedImage = AppUtils.bitmapToBase64(bitmap)
                }
            }
        }

        // Registered with an empty callback, so a recorded video changes nothing in this screen.
        videoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo(),

            ActivityResultCallback { }

        )

        viewModel = ViewModelProvider(this)[CustomDoubtsViewModel::class.java]

        examList = mutableListOf()

        teachersList = mutableListOf()

        try {
            // A missing argument gives "-1", and any exception from requireArguments, such as no
            // arguments bundle at all, also falls back to "-1".
            courseId = requireArguments().getString("courseid", "-1")
        } catch (e: Exception) {
            courseId = "-1"
        }


        userId = if (isMyDoubts) {
            loginManager.userId
        } else {
            "-1"
        }

        viewModel.getDoubtExams(this)

        // courseId must parse as an Int here; the "-1" fallback becomes -1, while a non-numeric id
        // throws NumberFormatException.
        viewModel.getTeachers(this, courseId.toInt())

        // Post sends the doubt (with the picked file, if any) through ClickDispatcher kind 16.
        binding.postDoubt.setOnClickListener(app.listeners.ClickDispatcher(this, 16))

        binding.uploadImage.setOnClickListener {
           startImageIntent()
        }

        binding.clearAudio.setOnClickListener {
            binding.audioLayout.visibility = View.GONE
        }


    }


    /**
     * The spinner shows exam names in examList order, so position 2 in the spinner is examList[2].
     * When the list is empty, the filter row is hidden and examList keeps its earlier value.
     */
    override fun showExamFilter(list: List<DoubtExamDataModel?>?) {
        if (!AppUtils.isEmptyList(list)) {
            examList = list as MutableList<DoubtExamDataModel>
            binding.filterByExam.visibility = View.VISIBLE
            binding.examSpinner.adapter = ArrayAdapter(Appx.context,
                R.layout.doubt_spinner_item,
                examList
                    .stream()
                    .map { it.examName }
                    .collect(Collectors.toList()) as ArrayList<String>
            ).apply {
                this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        } else {
            binding.filterByExam.visibility = View.GONE
        }
    }

    /**
     * Same pattern as showExamFilter, with teacher names shown in teachersList order.
     */
    override fun showTeacherSpinner(list: List<TeacherModel?>?){
        if (!AppUtils.isEmptyList(list)) {
            teachersList = list as MutableList<TeacherModel>
            binding.teacherLayout.visibility = View.VISIBLE
            binding.teacherSpinner.adapter = ArrayAdapter(Appx.context,
                R.layout.doubt_spinner_item,
                teachersList
                    .stream()
                    .map { it.name }
                    .collect(Collectors.toList()) as ArrayList<String>
            ).apply {
                this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }else{
            binding.teacherLayout.visibility = View.GONE
        }
    }

    override fun showDoubts(list: List<DoubtListDataModel?>?) {
        if (!AppUtils.isEmptyList(list)) {
            // The non-null assertion relies on isEmptyList having let the list through.
            val doubtList = list!! as MutableList<DoubtListDataModel>
            // A new adapter is built on every load. It receives the examList object held at this
            // moment; a later showExamFilter replaces the field, not that object.
            doubtAdapter = DoubtsAdapter(doubtList, this, examList)
            binding.noDataLayout.visibility = View.GONE
            binding.doubtRecycler.visibility = View.VISIBLE
            binding.doubtRecycler.run {
                this.layoutManager = LinearLayoutManager(requireContext())
                this.adapter = doubtAdapter
            }
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.doubtRecycler.visibility = View.GONE
        }
    }

    override fun showComments(list: List<DoubtCommentDataModel?>?) {

    }

    /**
     * Empties the question box and picture, then reloads the list so a newly posted doubt shows
     * up.
     */
    override fun clearForm() {
        binding.askQuestion.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        encodedImage = null
        viewModel.getDoubtList(this, userId, courseId)
    }

    /**
     * On failure nothing is shown and the list stays as it was.
     */
    override fun onDoubtDeleted(failed: Boolean) {
        if (!failed){
            Toast.makeText(
                requireContext(),
                "Doubt Deleted Successfully",
                Toast.LENGTH_SHORT
            ).show()
            viewModel.getDoubtList(this, userId, courseId)

        }
    }

    override fun onResume() {
        super.onResume()
        // isAdded skips the reload if the fragment has already been detached from its activity.
        if (isAdded) {
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results from the cropper are handled; any other request code passes straight
        // through to the super call.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = result.uri
                    binding.uploadedImage.visibility = View.VISIBLE
                    binding.uploadedImage.setImageURI(resultUri)

                    val bitmap = requireActivity().contentResolver
                        .openInputStream(resultUri)
                        .use { BitmapFactory.decodeStream(it) }

                    encodedImage = AppUtils.bitmapToBase64(bitmap)
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    // Only checks that a result object came back; a null one throws
                    // NullPointerException.
                    Objects.requireNonNull(result)
                }
            }
        }
    }

    /**
     * Sends nothing when the trimmed text is blank. Otherwise exam and teacher ids come from the
     * spinner positions, with "" when the matching list is empty; for example, a teacher spinner
     * at position 1 sends teachersList[1].id and teachersList[1].name.
     */
    override fun postDoubt(filePath:String) {
        val doubtText = binding.askQuestion.text.toString().trim()
        if (!AppUtils.isBlank(doubtText)) {
            val examId:String
            if (!AppUtils.isEmptyList(examList)) {
                examId = examList[binding.examSpinner.selectedItemPosition].id
            } else {
                examId = ""
            }

            val userId = loginManager.userId
            val userName = loginManager.name
            val teacherId:String
            if (!AppUtils.isEmptyList(teachersList)){
                teacherId = teachersList[binding.teacherSpinner.selectedItemPosition].id
            } else {
                teacherId = ""
            }

            // No chosen picture is sent as an empty Base64 string, not as null.
            val base64Image = encodedImage ?: ""

            val doubtModel = AddDoubtModel(
                doubtText,
                examId,
                userId,
                userName,
                courseId,
                teacherId,
                base64Image,
                if (!AppUtils.isEmptyList(teachersList))  teachersList[binding.teacherSpinner.selectedItemPosition].name else "",
                filePath
            )

            viewModel.addNewDoubt(this, doubtModel)


            // Only the audio row and the gallery uri are reset here; the text and encodedImage are
            // cleared by clearForm.
            binding.audioLayout.visibility = View.GONE
            selectedImageUri = null
        } else {
            Toast.makeText(requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT)
                .show()
        }
    }
    /**
     * Called on an existing instance but returns a fresh fragment. The two flags are set as fields
     * and never stored in the arguments bundle; courseId still has to come from the arguments.
     */
    fun newInstance(isMine: Boolean, hideHeader: Boolean): CustomDoubtsFragment {
        val customDoubtsFragment = CustomDoubtsFragment()
        customDoubtsFragment.isMyDoubts = isMine
        customDoubtsFragment.hideHeader = hideHeader
        return customDoubtsFragment
    }

   /**
    * Path of the file that TakePicture writes into; the takePicture callback decodes from it.
    */
   @JvmField var pendingSelection: String? = null

    /**
     * Deletes the doubt with this id through the view model; onDoubtDeleted reloads the list when
     * it reports success.
     */
    override fun onImageSelected(doubtId: String) {
        viewModel.removeDoubt(this,doubtId)
    }

    override fun onDoubtSelected(model: DoubtListDataModel) {
        // The doubt is passed to DoubtCommentActivity only through this JSON entry, since the
        // Intent carries no extras. apply updates the in-memory preferences at once, so the entry
        // can be read even before the disk write finishes.
        preferences.edit().putString("DOUBT", Gson().toJson(model)).apply()

        val intent = Intent(activityContext, DoubtCommentActivity::class.java)
        startActivity(intent)
    }

    override fun onRecordSelected(url: AllRecordModel?) {
        // The chosen record is stored in the view model before StreamingActivity starts, and the
        // Intent itself carries nothing.
        viewModel.setSelectedRecordVideo(url)
        val intent = Intent(activity, StreamingActivity::class.java)
        startActivity(intent)
    }

    // Opens the gallery; the picked image comes back to galleryLauncher's callback.
    private fun startImageIntent() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_POSITION = 0
        const val DEFAULT_INDEX = 0
    }

}
