/*
 * Shows a screen with gallery and camera buttons, a cropped-image preview and retry and submit
 * buttons. onCreate inflates the layout, builds the binding only if every required child view
 * exists, registers four result launchers and attaches the click listeners. onActivityResult for
 * request code 203 reads the crop result, hides the choice area, shows the preview and displays
 * the returned Uri. takePicture wraps takePhotoLauncher, so it may only be launched after onCreate
 * has registered that launcher.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CourseBinding;

import app.refresh.FreeClassRefreshListener;

import com.tornevo.core.viewmodel.UserProfileViewModel;
import com.examo.android.R;
import com.theartofdev.edmodo.cropper.CropImage;

import app.dispatch.ActivityCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import app.dispatch.PickImageCallback;

import listener.CloseListener;

import timber.log.Timber;

import toolbar.ToolbarBinding;

import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;

import androidx.viewbinding.ViewBindings;

/**
 * closeActivity is this class's way of closing itself; it simply finishes the activity.
 */
public final class AadharActivity extends CheckoutActivity implements CloseListener, ActionHost {

    //绑定
    public CourseBinding binding;

    //裁剪得到的图片
    public Uri selectedImageUri;
    public String selectedFileName;
    /**
     * All four are set in onCreate by registerForActivityResult. pickImageLauncher and
     * permissionLauncher both carry a RequestPermission contract, whatever their names say.
     */
    public ActivityResultLauncher<String> pickImageLauncher;
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<Uri> takePhotoLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;

    public static final int DEFAULT = 0;

    // The same launchers and view model under the names the click and result handlers use them by.
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public UserProfileViewModel userProfileViewModel;

    // Where the camera writes the photo; PickImageCallback hands it to the cropper.
    public Uri photoUri;

    // The camera launcher under the name the take-photo click uses; it keeps the photo's Uri.
    public final ActivityResultLauncher<Uri> takePicture = new ActivityResultLauncher<Uri>() {
        @Override
        public void launch(Uri uri, ActivityOptionsCompat options) {
            // The Uri is stored before delegating, so the result callback can read it. launch(uri)
            // without options also reaches this method, because the base class forwards it with
            // null options.
            photoUri = uri;
            takePhotoLauncher.launch(uri, options);
        }

        @Override
        public void unregister() {
            takePhotoLauncher.unregister();
        }

        @Override
        public ActivityResultContract<Uri, ?> getContract() {
            // Callers see the wrapped TakePicture contract, so this wrapper stands in for the real
            // launcher.
            return takePhotoLauncher.getContract();
        }
    };

    @Override
    public void closeActivity(){
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 203 is handled here. Results from cropLauncher go to its registered
        // callback instead.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // -1 is Activity.RESULT_OK. On cancel or failure the choice area stays visible and
            // selectedImageUri keeps its previous value.
            if (resultCode == -1) {
                //预览viee显示
                binding.previewLayout.setVisibility(View.VISIBLE);
                binding.choiceLayout.setVisibility(View.GONE);
                //拿到数据
                selectedImageUri = result.getUri();
                //给当前页面ImageView显示图片Uri
                binding.previewImage.setImageURI(selectedImageUri);
            }
        }
    }

    /**
     * Holds the same instance as userProfileViewModel; both are set once in onCreate.
     */
    public UserProfileViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can become the content view below.
        View root = getLayoutInflater().inflate(R.layout.activity_aadhar, null, false);
        //逐个查找必需的子视图，缺失时用其 id 报错
        int missingId = R.id.bottom_layout;
        CourseBinding inflated = null;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottom_layout);
        if (bottomLayout != null) {
            missingId = R.id.options_layout;
            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.options_layout);
            if (optionsLayout != null) {
                missingId = R.id.pick_from_gallery;
                ImageButton pickFromGallery = (ImageButton) ViewBindings.findChildViewById(root, R.id.pick_from_gallery);
                if (pickFromGallery != null) {
                    missingId = R.id.preview;
                    RelativeLayout preview = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.preview);
                    if (preview != null) {
                        missingId = R.id.preview_image;
                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(root, R.id.preview_image);
                        if (previewImage != null) {
                            missingId = R.id.retry;
                            Button retry = (Button) ViewBindings.findChildViewById(root, R.id.retry);
                            if (retry != null) {
                                missingId = R.id.submit;
                                Button submit = (Button) ViewBindings.findChildViewById(root, R.id.submit);
                                if (submit != null) {
                                    missingId = R.id.take_photo;
                                    ImageButton takePhoto = (ImageButton) ViewBindings.findChildViewById(root, R.id.take_photo);
                                    if (takePhoto != null) {
                                        missingId = R.id.toolbar;
                                        View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
                                        if (toolbarView != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top element must be one. The toolbar child is
                                            // wrapped through ToolbarBinding.bind.
                                            inflated = new CourseBinding((LinearLayout) root, bottomLayout, optionsLayout,
                                                    pickFromGallery, preview, previewImage, retry, submit, takePhoto,
                                                    ToolbarBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails at once with the resource name of the missing view, not with a later
        // NullPointerException on a binding field.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(binding.getRoot());
        // The toolbar must be set as the action bar before getSupportActionBar can return it. If
        // it still returns null, the else branch only logs.
        setSupportActionBar((Toolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            getSupportActionBar().show();
        } else {
            Timber.d("TOOLBAR NULL");
        }
        // A provider scoped to this activity returns the same view model across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // Registration stays inside onCreate because registerForActivityResult must be called
        // before the activity is started. Each callback object receives this activity.
        pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallbackDispatcher(this, 1));
        permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 2));
        takePhotoLauncher = this.registerForActivityResult(new ActivityResultContracts.TakePicture(), new PickImageCallback(this, 2));
        cropLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FreeClassRefreshListener(this, 2));
        // These aliases share objects with the fields above, so launching or unregistering under
        // either name acts on the same launcher.
        readStoragePermission = pickImageLauncher;
        cameraPermission = permissionLauncher;
        galleryLauncher = cropLauncher;
        userProfileViewModel = viewModel;
        //隐藏预览框
        binding.previewLayout.setVisibility(View.GONE);
        //显示选择区域
        binding.choiceLayout.setVisibility(View.VISIBLE);
        // No image is selected until onActivityResult stores a cropped Uri.
        selectedImageUri = null;
        selectedFileName="";
        //预览显示示例
        binding.previewImage.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(),
                R.drawable.sample_image_placeholder, this.getResources().newTheme()));
        // Each listener object gets this activity and an int that its own class interprets.
        binding.imageButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 1));

        binding.otherImageButton.setOnClickListener(new ViewClickDispatcher(this, 0));
        binding.button.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 1));
        binding.otherButton.setOnClickListener(new ActionClickListener2(this, 0));

    }
}
