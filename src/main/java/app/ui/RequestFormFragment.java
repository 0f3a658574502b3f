/*
 * Shows a request form and wires its submit button. onCreateView looks up each required child of
 * request_form_fragment and builds RequestFormFragmentBinding around the ScrollView root. If any
 * view is absent, it throws with that view's resource name. onViewCreated reads the course id from
 * the arguments, creates a UserSession and a RequestFormViewModel scoped to this fragment, and
 * routes submit clicks to ClickDispatcher2 with code 1. showToast lets other code report results
 * as a long toast.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.binding.RequestFormFragmentBinding;
import app.callback.RequestFormListener;
import app.examo.util.UserSession;
import com.tornevo.core.viewmodel.RequestFormViewModel;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public class RequestFormFragment extends CheckoutFragment2 implements RequestFormListener {
    /**
     * Read from the "courseid" argument. It is null if the key is missing.
     */
    public String courseId;
    public RequestFormFragmentBinding binding;
    public UserSession loader;
    public RequestFormViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.request_form_fragment, container, false);
        // i tracks the id being looked up, so the exception below names the first view that
        // returned null, for example R.id.submitRequest if that layout is absent.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            i = R.id.new_image;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.new_image);
            if (circleImageView != null) {
                i = R.id.requestFromComment;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromComment);
                if (editText != null) {
                    i = R.id.requestFromExam;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromExam);
                    if (editText2 != null) {
                        i = R.id.requestFromSubject;
                        EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromSubject);
                        if (editText3 != null) {
                            i = R.id.requestFromTopic;
                            EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromTopic);
                            if (editText4 != null) {
                                i = R.id.submitRequest;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.submitRequest);
                                if (linearLayout != null) {
                                    i = R.id.upload_image;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.upload_image);
                                    if (linearLayout2 != null) {
                                        // The layout root must be a ScrollView, or this cast
                                        // throws ClassCastException.
                                        ScrollView scrollView = (ScrollView) view;
                                        binding = new RequestFormFragmentBinding(scrollView, imageView, circleImageView, editText, editText2, editText3, editText4, linearLayout, linearLayout2);
                                        return scrollView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here. A fragment created without an arguments bundle
        // throws NullPointerException on this line.
        this.courseId = getArguments().getString("courseid");
        loader = new UserSession(getContext());
        // ViewModelProvider(this) ties the view model to this fragment, so the same instance is
        // returned across configuration changes.
        viewModel = new ViewModelProvider(this).get(RequestFormViewModel.class);

        // binding is set in onCreateView, which runs before onViewCreated for a fragment with a
        // view.
        binding.submitRequest.setOnClickListener(new ClickDispatcher2(this, 1));
    }

    public final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
