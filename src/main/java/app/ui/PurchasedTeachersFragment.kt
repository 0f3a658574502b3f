/*
 * Shows the teachers the user has purchased, or a no-data panel when there are none. onCreateView
 * builds a RecyclerSectionBinding by hand and fails fast if a required child view is missing.
 * onViewCreated then creates the view model and the adapter, and asks for purchases with this
 * fragment as the PurchasesListener. The result arrives in onPurchasesLoaded, which switches
 * between the list and the no-data panel. Both lateinit properties must be set before that
 * callback runs: binding in onCreateView and adapter in onViewCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.StudyPassAdapter2
import app.binding.NoDataBinding
import app.binding.RecyclerSectionBinding
import app.listener.PurchasesListener
import util.AppUtils
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.viewmodel.StudyPassViewModel
import com.examo.android.R

class PurchasedTeachersFragment : CheckoutFragment2(), PurchasesListener {
    lateinit var studyPassViewModel: StudyPassViewModel
    lateinit var binding: RecyclerSectionBinding
    lateinit var adapter: StudyPassAdapter2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not passed as the parent, so the root's layout parameters are not
        // generated from it and nothing is attached here; the fragment attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_study_pass_purchases_layout, null, false)
        // Each required child is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.no_data_layout
        val noDataLayout = ViewBindings.findChildViewById<View>(view, R.id.no_data_layout)
        if (noDataLayout != null) {
            val noDataBinding = NoDataBinding.bind(noDataLayout)
            missingId = R.id.purchased_teachers_list
            val purchasedTeachersList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.purchased_teachers_list)
            if (purchasedTeachersList != null) {
                // This id was resolved through the com.razorpay R class; it is the app's own R.id.title.
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    // The layout's root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = RecyclerSectionBinding(root, noDataBinding, purchasedTeachersList, title, 1)
                    return root
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that child's id. For
        // example, a layout without purchased_teachers_list fails with that resource name in the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        studyPassViewModel = ViewModelProvider(this)[StudyPassViewModel::class.java]

        adapter = StudyPassAdapter2(requireActivity() as MainActivity, true)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        // The request is made only after adapter is assigned, because onPurchasesLoaded uses
        // adapter and reading a lateinit property before it is set throws.
        studyPassViewModel.getPurchasedTeachersList(this)
    }

    override fun onPurchasesLoaded(teachersList: List<StudyPassDataModel>) {
        // A non-empty list shows the recycler and hides the no-data panel; an empty one does the
        // reverse and sets the panel's message.
        if (!AppUtils.isEmptyList(teachersList)) {
            binding.itemList.visibility = View.VISIBLE
            binding.sectionBinding.root.visibility = View.GONE
            adapter.addAll(teachersList)
        } else {
            binding.itemList.visibility = View.GONE
            binding.sectionBinding.root.visibility = View.VISIBLE
            (binding.sectionBinding.message as TextView).text = "No Purchases"
        }
    }

    /**
     * PurchasesListener requires this method, but this screen ignores course lists.
     */
    override fun onCourseListLoaded(courseList: List<CourseModel>?) {}
}
