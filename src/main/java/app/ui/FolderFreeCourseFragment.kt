/*
 * Shows a paged list of free folder courses and opens course or checkout screens from it.
 * onViewCreated builds one of two adapters, chosen by AppConfig.isNewUiEnabled(), and asks
 * FolderCourseViewModel for the first page. Each page arrives through showCourses. A scroll
 * listener adds a null placeholder row and requests the next page. isLoading is the state shared
 * by the listener and showCourses: it blocks new requests until the placeholder is removed. Click
 * callbacks store the chosen course in the view model before starting an activity.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CourseAdapter
import app.adapter.CourseListAdapter
import app.config.AppConfig
import app.databinding.FragmentFolderFreeCourseBinding
import app.listeners.CheckoutActivity
import util.AppUtils
import app.view.CourseListView
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.examo.android.R

class FolderFreeCourseFragment : CheckoutFragment2(), CourseListView, CourseAdapter.CourseClickListener,
    CourseListAdapter.CourseActionListener{
    /**
     * Assigned in onCreateView, so every binding access in this class must come after that call.
     */
    private lateinit var binding: FragmentFolderFreeCourseBinding
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * Only one of the two adapters is ever created, based on the same flag that every branch below
     * checks. Reading the other one throws because it stays uninitialized.
     */
    lateinit var courseAdapter: CourseAdapter
    lateinit var newUICourseAdapter: CourseListAdapter
    /**
     * Must be set by the caller before onViewCreated reads it. A blank value falls back to the
     * default heading.
     */
    lateinit var title: String
    /**
     * True from the moment a placeholder row is added until showCourses removes it. While true,
     * the scroll listener makes no further page requests.
     */
    private var isLoading: Boolean = false
    /**
     * Set in onViewCreated, so onCourseShared and onTransactionSuccess rely on the view having
     * been created first.
     */
    private lateinit var activity: CheckoutActivity


    /**
     * Called back by the view model with each page. An empty page shows the empty state only when
     * the list holds nothing at all.
     */
    override fun showCourses(courses: List<CourseModel>?) {
        if (AppConfig.isNewUiEnabled()) {
            if (AppUtils.isEmptyList(courses)) {
                // A nonzero count here means earlier pages or a placeholder exist. Execution then
                // falls through to drop the placeholder and append nothing.
                if (newUICourseAdapter.itemCount == 0) {
                    showEmptyState()
                    return
                }
            }

            binding.coursesRecycler.visibility = View.VISIBLE
            binding.noData.root.visibility = View.GONE

            // Drop the trailing loading placeholder
            if (newUICourseAdapter.itemCount != 0) {
                // The last item is removed before notifying, so itemCount now equals the removed
                // index. For example, with 21 rows, index 20 is removed, the count becomes 20, and
                // the adapter is notified at 20.
                newUICourseAdapter.getCourses().removeAt(newUICourseAdapter.itemCount - 1)
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                isLoading = false
            }

            // Appending only after the placeholder is gone keeps each new page directly after the
            // previous one.
            newUICourseAdapter.addCourses(courses)
        } else {
            if (AppUtils.isEmptyList(courses)) {
                if (courseAdapter.itemCount == 0) {
                    showEmptyState()
                    return
                }
            }

            binding.coursesRecycler.visibility = View.VISIBLE
            binding.noData.root.visibility = View.GONE

            // Drop the trailing loading placeholder
            if (courseAdapter.itemCount != 0) {
                courseAdapter.getCourses().removeAt(courseAdapter.itemCount - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.itemCount)
                isLoading = false
            }

            courseAdapter.addCourses(courses)
        }
    }


    /**
     * Confirms the purchase, passes the stored purchase notification to the host activity, then
     * closes that activity.
     */
    override fun onTransactionSuccess() {
        Toast.makeText(
            context,
            getResources().getString(R.string.transaction_successful),
            Toast.LENGTH_LONG
        ).show()
        activity.showPurchaseNotification(AppUtils.loadPurchaseNotification(context))
        activity.finish()
    }

    private fun showEmptyState() {
        binding.coursesRecycler.visibility = View.GONE
        binding.noData.root.visibility = View.VISIBLE
        binding.noData.message.text = "No Courses"
    }

    /**
     * The selected course is stored in the view model before the launch. The target screen then
     * depends on the UI flag.
     */
    override fun onCourseClicked(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)

        if (AppConfig.isNewUiEnabled()) {
            startActivity(Intent(requireContext(), FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), FolderCourseDetailActivity::class.java))
        }
    }

    override fun onCourseShared(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onCourseBought(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Taps are deliberately ignored; only click, share and buy start navigation.
     */
    override fun onCourseTapped(course: CourseModel?) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFolderFreeCourseBinding.inflate(inflater)
        return binding.root;
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it persists across
        // configuration changes of the fragment.
        folderCourseViewModel = ViewModelProvider(this).get(
            FolderCourseViewModel::class.java
        )
        // Throws ClassCastException if the host activity is not a CheckoutActivity.
        activity = requireActivity() as CheckoutActivity

        if (!AppUtils.isBlank(title)) binding.title.text = title
        else binding.title.text = "Folder Free Courses"

        binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())

        if (AppConfig.isNewUiEnabled()) {
            newUICourseAdapter = CourseListAdapter(
                activity,
                this, false, this
            )
            binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.coursesRecycler.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter(this, true)
            binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.coursesRecycler.adapter = courseAdapter
        }

        // The first page starts at offset 0. Later offsets come from the scroll listener.
        folderCourseViewModel.getFolderFreeCourse(0, this)

        binding.coursesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The isLoading check stops repeated scroll callbacks near the end from stacking
                // placeholders and duplicate requests.
                if (AppUtils.isNearListEnd(binding.coursesRecycler) && !isLoading) {
                    // A null item shows the loading row while the next page is fetched
                    if (AppConfig.isNewUiEnabled()) {
                        newUICourseAdapter.getCourses().add(null)
                        newUICourseAdapter.notifyItemInserted(newUICourseAdapter.itemCount - 1)
                    } else {
                        courseAdapter.getCourses().add(null)
                        courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                    }
                    isLoading = true

                    if (AppConfig.isNewUiEnabled()) {
                        // The offset is the number of real rows, excluding the placeholder just
                        // added. For example, 20 loaded courses plus the null give itemCount 21,
                        // so the request starts at offset 20.
                        folderCourseViewModel.getFolderFreeCourse(
                            newUICourseAdapter.itemCount - 1,
                            this@FolderFreeCourseFragment
                        )
                    } else {
                        folderCourseViewModel.getFolderFreeCourse(
                            courseAdapter.itemCount - 1,
                            this@FolderFreeCourseFragment
                        )
                    }

                }
            }
        })
    }

    private val cache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

}
