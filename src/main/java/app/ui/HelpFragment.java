/*
 * Drives a form screen where the user picks an issue from a spinner, fills in text fields and can
 * attach one photo from the camera or a picker. onCreateView looks up every required view and
 * builds the binding, and onViewCreated fills the spinner, reads the paymentFailed argument and
 * shows or hides four rows from AppConfig flags. A photo arrives in onActivityResult, which
 * decodes it, rotates it by the angle readRotation leaves in rotation, shows it and keeps a Base64
 * JPEG copy in encodedImage. Permission results lead to showImageChooser or openCamera, and the
 * click listener objects are built with this fragment and an int tag.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.binding.SliderLayoutBinding;
import listener.HelpListener;

import com.tornevo.core.viewmodel.HelpViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public class HelpFragment extends CheckoutFragment2 implements HelpListener {
   /**
    * Points at this same instance once onViewCreated runs and is null before that.
    */
   public HelpFragment fragment;
   /**
    * Built in onCreateView from the fourteen looked-up views; the casts in this class show each
    * field's view type, such as ratingText being the issue Spinner and iconView an ImageView.
    */
   public SliderLayoutBinding binding;
   /**
    * Backing list of the spinner adapter: index 0 is the select_issue hint and the issue_list
    * entries follow, so entry n of that array sits at position n+1.
    */
   public final ArrayList<String> issueOptions = new ArrayList<>();
   /**
    * Holds the chooser dialog from showImageChooser and is replaced each time the chooser opens.
    */
   public Dialog dialog;
   public ProgressDialog progressDialog;
   /**
    * Set to the capture file's Uri by openCamera and cleared at its start; onActivityResult takes
    * it over the Uri in the result intent whenever it is non-null.
    */
   public Uri imageUri;
   public HelpViewModel viewModel;
   /**
    * Read from the arguments; when true the spinner starts on position 1, the first real issue.
    */
   public boolean paymentFailed;
   /**
    * Stays empty until onActivityResult encodes a shown photo.
    */
   public String encodedImage = "";
   /**
    * Degrees passed to Matrix.postRotate for the decoded photo: 0, 90, 180 or 270, as set by
    * readRotation.
    */
   public int rotation = 0;
   public static final int DEFAULT_ROTATION = 0;
   // the listeners read the submit dialog under this name
   public ProgressDialog progressDialog7;

   /** Sets rotation from the EXIF orientation of the file at path. */
   private void readRotation(String path) {
      // Resetting first means any orientation other than 3, 6 or 8, and any read failure, leaves 0
      // rather than the previous photo's angle.
      this.rotation = 0;
      try {
         ExifInterface e = new ExifInterface(path);
         // A missing tag defaults to 1, the normal orientation, which falls through the switch and
         // keeps 0.
         int orientation = e.getAttributeInt("Orientation", 1);
         // Only EXIF values 3, 6 and 8 map to an angle; every other value, mirrored ones included,
         // keeps 0.
         switch (orientation) {
            case 3:
               this.rotation = 180;
               break;
            case 6:
               this.rotation = 90;
               break;
            case 8:
               this.rotation = 270;
         }

         Timber.d("Rotate Choose  : %s", new Object[]{this.rotation});
      } catch (IOException ioException) {
         // An unreadable file only logs here; rotation keeps the 0 set above.
         Timber.d("Rotation Error :%s", new Object[]{ioException.getMessage()});
         ioException.printStackTrace();
      }
   }

   public final void openCamera() {
      // Cleared first so a failed storage check leaves no stale Uri for onActivityResult to pick
      // up.
      this.imageUri = null;
      // Proceeds only when external storage reports the mounted state; otherwise a toast is shown
      // and no activity starts.
      if (!Environment.getExternalStorageState().equals("mounted")
         || Environment.getExternalStorageState().equals("checking")) {
         Toast.makeText(this.getActivity(), this.getResources().getString(com.examo.android.R.string.no_activity_found), 0).show();
      } else {
         Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
         // The capture always targets the same issue.jpg at the storage root, so each new photo
         // replaces the last one.
         File photo = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "issue.jpg");
         // Rotation is taken from the EXIF orientation of the capture file
         readRotation(photo.getAbsolutePath());

         // "output" is the MediaStore EXTRA_OUTPUT key, which tells the camera app to write the
         // full image to this file Uri.
         takePictureIntent.putExtra("output", Uri.fromFile(photo));
         // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
         takePictureIntent.addFlags(1);
         // Kept in the field because onActivityResult needs the file location to read the photo
         // back.
         this.imageUri = Uri.fromFile(photo);
         // 1888 is the request code onActivityResult matches for a camera result.
         this.startActivityForResult(takePictureIntent, 1888);
      }
   }

   public final void showImageChooser() {
      // Inflated without a parent because it becomes the whole content of the dialog.
      final LinearLayout contentView = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(com.examo.android.R.layout.dialog_choose_image, null, false);
      TextView camera = ViewBindings.findChildViewById(contentView, com.examo.android.R.id.choose_image_camera);
      // Both rows must exist before the dialog is built; if either is missing the code after the
      // nested ifs throws.
      if (camera != null) {
         TextView gallery = ViewBindings.findChildViewById(contentView, com.examo.android.R.id.choose_image_gallery);
         if (gallery != null) {
            this.dialog = new Dialog(this.getActivity());
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView.
            this.dialog.requestWindowFeature(1);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the content.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.dialog.setContentView(contentView);
            this.dialog.show();
            // These listener classes are built again in onViewCreated with tag 0 for other views.
            camera.setOnClickListener(new ActionClickListener3(this, 1));
            gallery.setOnClickListener(new ImagePickClickListener(this, 1));
            return;
         }
      }

      // Names the first missing view: the camera row when it is null, else the gallery row.
      // Example: camera found and gallery missing reports choose_image_gallery.
      String resourceName = contentView.getResources().getResourceName(camera != null ? com.examo.android.R.id.choose_image_gallery
                                                                                     : com.examo.android.R.id.choose_image_camera);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      ((ImageView)this.binding.iconView).setVisibility(8);
      ((CircleImageView)this.binding.imageView).setVisibility(0);
      Timber.d("onActivityResult");
      // -1 is Activity.RESULT_OK; a cancel or any other request code only logs in the else branch.
      if ((requestCode == 1888 || requestCode == 1) && resultCode == -1) {
         Uri selectedImage = null;
         // Only a request-1 result has its Uri read from the intent's data.
         if (data != null && requestCode == 1) {
            selectedImage = data.getData();
         } else {
            Timber.d("Image Null");
         }

         // A non-null imageUri replaces the intent's Uri, so after openCamera the capture file is
         // the source.
         if (this.imageUri != null) {
            selectedImage = this.imageUri;
         } else {
            Timber.d("Image Null 2");
         }

         // The capture file holds the new photo only now, so its orientation is read here.
         if (requestCode == 1888 && this.imageUri != null) {
            readRotation(this.imageUri.getPath());
         }

         Bitmap bitmap = null;

         // try-with-resources closes the stream whether or not decoding succeeds.
         try (InputStream imageStream = this.getActivity().getContentResolver().openInputStream(selectedImage)) {
            // decodeStream returns null for data it cannot decode, which skips the rotation and,
            // below, the display and encoding.
            bitmap = BitmapFactory.decodeStream(imageStream);
            Matrix matrix = new Matrix();
            // Example: EXIF value 6 gave rotation 90, so a 4000x3000 decode becomes a 3000x4000
            // bitmap; with 0 the copy keeps its size.
            matrix.postRotate((float)this.rotation);
            Timber.d("Rotate : %s", new Object[]{this.rotation});
            if (bitmap != null) {
               // filter true smooths pixels when the matrix turns the image.
               bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
         } catch (IOException ioException) {
            // A Uri that cannot be opened leaves bitmap null, so nothing is shown or encoded.
            Timber.d("CatchActivityResult%s", new Object[]{ioException.getMessage()});
         }

         if (bitmap != null) {
            ((ImageView)this.binding.iconView).setImageBitmap(bitmap);
            ((CircleImageView)this.binding.imageView).setImageBitmap(bitmap);
            Timber.d("ImageLoadedDone Loading Image");
            Bitmap image = null;

            // Encode the shown image as a Base64 JPEG
            try {
               // Reads the bitmap back from iconView's drawable; a drawable that is not a
               // BitmapDrawable throws, is caught below and leaves encodedImage as it was.
               image = ((BitmapDrawable)((ImageView)this.binding.iconView).getDrawable()).getBitmap();
               ByteArrayOutputStream baos = new ByteArrayOutputStream();
               // Quality 100 is the highest JPEG setting and gives the largest output for this
               // bitmap.
               image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
               byte[] imageBytes = baos.toByteArray();
               // Flag 2 is Base64.NO_WRAP, so the result is one string with no line breaks.
               this.encodedImage = Base64.encodeToString(imageBytes, 2);
               Timber.d(this.encodedImage);
            } catch (Exception exception) {
               Timber.d("OnActivityResultException : %s", new Object[]{exception.toString()});
            }
         }
      } else {
         Timber.d("ErrorOccurredActivityResult");
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates with the fragment's own inflater; attachToRoot false because the fragment host
      // attaches the returned view.
      View rootView = this.getLayoutInflater().inflate(com.examo.android.R.layout.fragment_help, container, false);
      // Each required view is looked up in turn, and the first one missing throws a
      // NullPointerException naming its resource ID, so later lookups never run.
      TextView appTutorial = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.app_tutorial);
      if (appTutorial != null) {
         TextView call = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.call);
         if (call != null) {
            EditText email = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.email);
            if (email != null) {
               // This ID was resolved through the com.razorpay R class; it is the app's own.
               ImageView image = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.image);
               if (image != null) {
                  Spinner issueSpinner = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.issue_spinner);
                  if (issueSpinner != null) {
                     EditText name = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.name);
                     if (name != null) {
                        CircleImageView ratingText = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.new_image);
                        if (ratingText != null) {
                           EditText phone = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.phone);
                           if (phone != null) {
                              EditText problem = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.problem);
                              if (problem != null) {
                                 LinearLayout submitIssue = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.submit_issue);
                                 if (submitIssue != null) {
                                    LinearLayout telegramSupport = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.telegram_support);
                                    if (telegramSupport != null) {
                                       LinearLayout uploadImage = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.upload_image);
                                       if (uploadImage != null) {
                                          LinearLayout whatsappSupport = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.whatsapp_support);
                                          if (whatsappSupport != null) {
                                             // The root is cast to ScrollView, so fragment_help
                                             // must have a ScrollView at its top.
                                             ScrollView view = (ScrollView)rootView;
                                             // Argument order decides which binding field holds
                                             // which view, so it has to match the binding's
                                             // constructor.
                                             this.binding = new SliderLayoutBinding(
                                                view, appTutorial, call, email, image, issueSpinner, name, ratingText, phone, problem,
                                                  submitIssue, telegramSupport, uploadImage, whatsappSupport
                                             );
                                             return view;
                                          }

                                          throw new NullPointerException(
                                             "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.whatsapp_support)
                                          );
                                       }

                                       throw new NullPointerException(
                                          "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.upload_image)
                                       );
                                    }

                                    throw new NullPointerException(
                                       "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.telegram_support)
                                    );
                                 }

                                 throw new NullPointerException(
                                    "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.submit_issue)
                                 );
                              }

                              throw new NullPointerException(
                                 "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.problem)
                              );
                           }

                           throw new NullPointerException(
                              "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.phone)
                           );
                        }

                        throw new NullPointerException(
                           "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.new_image)
                        );
                     }

                     throw new NullPointerException(
                        "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.name)
                     );
                  }

                  throw new NullPointerException(
                     "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.issue_spinner)
                  );
               }

               throw new NullPointerException(
                  "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.image)
               );
            }

            throw new NullPointerException(
               "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.email)
            );
         }

         throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.call)
         );
      }

      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.examo.android.R.id.app_tutorial));
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // 10011 leads to the chooser and 10012 to the camera; other request codes do nothing. Only
      // the first result is checked, 0 being PERMISSION_GRANTED, and an empty array counts as
      // denied.
      if (requestCode == 10011) {
         if (grantResults.length > 0 && grantResults[0] == 0) {
            this.showImageChooser();
         } else {
            Toast.makeText(this.getActivity(), this.getResources().getString(com.examo.android.R.string.allow_permission), 0).show();
         }
      } else if (requestCode == 10012) {
         if (grantResults.length > 0 && grantResults[0] == 0) {
            this.openCamera();
         } else {
            Toast.makeText(this.getActivity(), this.getResources().getString(com.examo.android.R.string.allow_permission), 0).show();
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Scoped to this fragment, so the view model lives as long as the fragment does.
      this.viewModel = new ViewModelProvider(this).get(HelpViewModel.class);
      // Replaces the VM policy with an empty one
      StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
      // An empty VmPolicy turns off StrictMode's VM checks, among them the file URI exposure check
      // that would otherwise reject the file Uri openCamera places in its intent.
      StrictMode.setVmPolicy(policy);
      this.fragment = this;
      // Without arguments paymentFailed keeps its current value, false for a new instance.
      if (this.getArguments() != null) {
         try {
            // A missing key yields the default false.
            this.paymentFailed = this.getArguments().getBoolean("paymentFailed", false);
         } catch (Exception exception) {
            exception.printStackTrace();
            this.paymentFailed = false;
         }
      }

      ((ImageView)this.binding.iconView).setVisibility(8);
      ((CircleImageView)this.binding.imageView).setVisibility(8);
      // Created here because it needs the attached activity.
      this.progressDialog = new ProgressDialog(this.getActivity());
      // Both fields refer to one ProgressDialog, so showing or dismissing it through either acts
      // on the same dialog.
      this.progressDialog7 = this.progressDialog;
      // Cleared first because onViewCreated runs again when the view is recreated, and the list
      // would otherwise hold every option twice.
      this.issueOptions.clear();
      this.issueOptions.add(this.getActivity().getResources().getString(com.examo.android.R.string.select_issue));
      this.issueOptions.addAll(Arrays.asList(this.getResources().getStringArray(com.examo.android.R.array.issue_list)));
      // The first entry is a disabled hint
      ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getActivity(), com.examo.android.R.layout.spinner_item, this.issueOptions) {
         @Override
         public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The row is cast to TextView, so spinner_item must have a TextView as its root.
            View mView = super.getDropDownView(position, convertView, parent);
            TextView mTextView = (TextView)mView;
            // Rows can be recycled, so both branches set a color: hint_color for position 0 and
            // dark_blue for every other row.
            if (position == 0) {
               mTextView.setTextColor(HelpFragment.this.getActivity().getResources().getColor(com.examo.android.R.color.hint_color));
            } else {
               mTextView.setTextColor(HelpFragment.this.getActivity().getResources().getColor(com.examo.android.R.color.dark_blue));
            }

            return mView;
         }

         @Override
         public boolean isEnabled(int position) {
            // Position 0 cannot be picked from the dropdown, though it still shows as the initial
            // selection.
            return position != 0;
         }
      };
      dataAdapter.setDropDownViewResource(com.examo.android.R.layout.spinner_item);
      ((Spinner)this.binding.ratingText).setAdapter(dataAdapter);
      // Position 1 is the first entry of issue_list, because index 0 holds the hint.
      if (this.paymentFailed) {
         ((Spinner)this.binding.ratingText).setSelection(1);
      }

      // Each listener class is built with this fragment and an int tag, 0 or 1, and appears once
      // per tag on different views.
      this.binding.headerLayout.setOnClickListener(new SubmitClickListener(this, 0));
      this.binding.bottomLayout.setOnClickListener(new TutorialClickListener(this, 0));
      ((LinearLayout)this.binding.contentLayout)
         .setVisibility((AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getSocial().getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT()) : false) ? 0 : 8);
      // Each row is shown (0) only when the config is loaded and its flag equals "1"; areEqual
      // accepts null, so a missing or "0" flag hides the row (8).
      this.binding.footerLayout.setVisibility((AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getSocial().getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT()) : false) ? 0 : 8);
      this.binding.nameText.setVisibility((AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getBasic().getWATCH_APP_TUTORIAL_IN_HELP_FRAGMENT()) : false) ? 0 : 8);
      ((TextView)this.binding.captionView)
         .setVisibility((AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getSocial().getCALL_US_IN_HELP_FRAGMENT()) : false) ? 0 : 8);
      ((LinearLayout)this.binding.contentLayout).setOnClickListener(new ActionClickListener3(this, 0));
      this.binding.footerLayout.setOnClickListener(new ImagePickClickListener(this, 0));
      ((TextView)this.binding.captionView).setOnClickListener(new SubmitClickListener(this, 1));
      this.binding.nameText.setOnClickListener(new TutorialClickListener(this, 1));
   }
}
