/*
 * Builds the study pass screen: an image slider above a paged list of stacks, inside a nested
 * scroll view. onCreateView builds FragmentStudyPassBinding by hand and throws if a required child
 * view is missing. onViewCreated wires the adapter, shows any cached stack list at once, and
 * requests slider and stack data from the inherited dashboardViewModel with this fragment as the
 * listener. Results come back through onSlidersLoaded, refreshSlider and onStackListLoaded; the
 * last of these keeps the adapter rows, loadingMore and endReached consistent across pages.
 * AppConfig.isTabletLayout() picks the slider: a card pager on tablets and the auto-cycling
 * SliderView otherwise.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CardSliderAdapter
import app.adapter.SliderAdapter
import app.adapter.StudyPassAdapter2
import app.binding.FragmentStudyPassBinding
import app.layout.CardSliderLayoutBinding
import app.config.AppConfig

import app.callbacks.CourseListener2
import app.listener.StudyPassSliderListener
import util.AppUtils
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.examo.android.R
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class StudyPassFragment : CheckoutFragment2(), StudyPassSliderListener, CourseListener, CourseListener2 {
    lateinit var binding: FragmentStudyPassBinding
    lateinit var studyPassTeachersAdapter: StudyPassAdapter2
    /**
     * Within this class loadingMore is only ever reset to false, and endReached is only ever set
     * to true.
     */
    var loadingMore: Boolean = false
    var endReached: Boolean = false
    /**
     * This class only reads page; while it equals FIRST_PAGE, each stack result replaces the
     * adapter's rows instead of adding to them.
     */
    var page: Int = FIRST_PAGE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_study_pass, null, false)
        // Each required child is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.card_slider_layout
        val cardSliderLayout = ViewBindings.findChildViewById<View>(view, R.id.card_slider_layout)
        if (cardSliderLayout != null) {
            val cardSlider = CardSliderLayoutBinding.bind(cardSliderLayout)
            missingId = R.id.language_holder
            val languageHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.language_holder)
            if (languageHolder != null) {
                missingId = R.id.nested_scroll
                val nestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll)
                if (nestedScroll != null) {
                    missingId = R.id.normal_slider
                    val normalSlider = ViewBindings.findChildViewById<FrameLayout>(view, R.id.normal_slider)
                    if (normalSlider != null) {
                        missingId = R.id.slider
                        val slider = ViewBindings.findChildViewById<SliderView>(view, R.id.slider)
                        if (slider != null) {
                            missingId = R.id.stacked_recycler
                            val stackedRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.stacked_recycler)
                            if (stackedRecycler != null) {
                                missingId = R.id.usernamemain
                                val usernamemain = ViewBindings.findChildViewById<TextView>(view, R.id.usernamemain)
                                if (usernamemain != null) {
                                    missingId = R.id.usernamemain1
                                    val usernamemain1 = ViewBindings.findChildViewById<TextView>(view, R.id.usernamemain1)
                                    if (usernamemain1 != null) {
                                        // The layout's root must be a LinearLayout, otherwise this
                                        // cast throws ClassCastException.
                                        binding = FragmentStudyPassBinding(view as LinearLayout, cardSlider, languageHolder, nestedScroll, normalSlider, slider, stackedRecycler, usernamemain, usernamemain1)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first child that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stackedRecycler.layoutManager = LinearLayoutManager(context)
        // The adapter is created and attached before any data request, because every stack
        // callback reads studyPassTeachersAdapter.
        studyPassTeachersAdapter = StudyPassAdapter2(requireActivity() as MainActivity, false)
        binding.stackedRecycler.adapter = studyPassTeachersAdapter

        dashboardViewModel.fetchStudyPassSlider(this, false)

        // A cached list is shown at once, and a fresh request for the current page follows. While
        // page is FIRST_PAGE, the fresh result clears the cached rows.
        if (!AppUtils.isEmptyList(dashboardViewModel.getCachedStackList())) {
            onStackListLoaded(dashboardViewModel.getCachedStackList() as ArrayList<StudyPassDataModel>)
        }
        dashboardViewModel.getStackList(this, page)
        // The listener is added to the nested scroll view's tree observer, so it is called when
        // anything in that view tree scrolls. It receives this fragment.
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(
            ScrollChangeListener(this, 2)
        )
    }

    override fun onSlidersLoaded(homeSliders: List<SliderModel>?) {
        val isTablet: Boolean = AppConfig.isTabletLayout()
        // Visibility is set before the empty check, so the container that fits the device type is
        // shown even when there are no sliders.
        binding.normalSlider.visibility = if (isTablet) View.GONE else View.VISIBLE
        binding.cardSlider.root.visibility = if (AppConfig.isTabletLayout()) View.VISIBLE else View.GONE

        if (AppUtils.isEmptyList(homeSliders)) return

        if (AppConfig.isTabletLayout()) {
            val cardSliderAdapter = CardSliderAdapter(homeSliders!!)
            binding.cardSlider.viewPager.adapter = cardSliderAdapter
        } else {
            // This first-load path passes true to SliderAdapter and uses a fixed 10-second scroll
            // time, while refreshSlider passes false and reads the time from AppConfig.
            val sliderAdapter = SliderAdapter(activity, homeSliders, true)
            binding.slider.setSliderAdapter(sliderAdapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.setAutoCycleDirection(2)
            binding.slider.setIndicatorSelectedColor(Color.WHITE)
            binding.slider.setIndicatorUnselectedColor(Color.GRAY)
            binding.slider.setScrollTimeInSec(10)
            binding.slider.startAutoCycle()
        }
    }

    override fun refreshSlider() {
        // The slider list comes from the view model instead of a parameter. On phones this method
        // toggles binding.slider, whereas onSlidersLoaded toggles normalSlider.
        val sliderList = dashboardViewModel.getSliderData()
        binding.slider.visibility = if (AppConfig.isTabletLayout()) View.GONE else View.VISIBLE
        binding.cardSlider.root.visibility = if (AppConfig.isTabletLayout()) View.VISIBLE else View.GONE

        if (AppUtils.isEmptyList(sliderList)) return

        if (AppConfig.isTabletLayout()) {
            val cardSliderAdapter = CardSliderAdapter(sliderList)
            binding.cardSlider.viewPager.adapter = cardSliderAdapter
        } else {
            val sliderAdapter = SliderAdapter(activity, sliderList, false)
            binding.slider.setSliderAdapter(sliderAdapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.setAutoCycleDirection(2)
            binding.slider.setIndicatorSelectedColor(Color.WHITE)
            binding.slider.setIndicatorUnselectedColor(Color.GRAY)
            binding.slider.setScrollTimeInSec(AppConfig.getSliderScrollTime())
            binding.slider.startAutoCycle()
        }
    }

    /**
     * Stack categories are not used on this screen.
     */
    override fun onStackCategoriesLoaded(stackCategories: List<CourseCategoryItem>) {}

    override fun onStackListLoaded(stackList: ArrayList<StudyPassDataModel>) {
        // When nothing has arrived and nothing is shown, the list is hidden and the paging flags
        // stay as they are.
        if (AppUtils.isEmptyList(stackList) && studyPassTeachersAdapter.itemCount == 0) {
            binding.stackedRecycler.visibility = View.GONE
            return
        }

        // When rows exist, the last row is removed first and loadingMore is cleared.
        // notifyItemRemoved uses the count after removal, which equals the removed index: with 5
        // rows, index 4 is removed and position 4 is notified.
        if (studyPassTeachersAdapter.itemCount != 0) {
            loadingMore = false
            studyPassTeachersAdapter.items.removeAt(studyPassTeachersAdapter.itemCount - 1)
            studyPassTeachersAdapter.notifyItemRemoved(studyPassTeachersAdapter.itemCount)
        }

        // An empty page after earlier rows marks the end of the data; the trailing row has already
        // been removed by this point.
        if (AppUtils.isEmptyList(stackList)) {
            endReached = true
            return
        }

        binding.stackedRecycler.visibility = View.VISIBLE

        // size is read before clear() so the full removed range can be reported. For example, 6
        // cached rows become 5 after the trailing removal, and range 0 to 5 is then cleared.
        if (page == FIRST_PAGE) {
            val size = studyPassTeachersAdapter.itemCount
            studyPassTeachersAdapter.items.clear()
            studyPassTeachersAdapter.notifyItemRangeRemoved(0, size)
        }
        // Drop the first entry that points at this app's own API and has a picture
        val teacherName = "https://api.example/".removeSurrounding("/")
        for (t in stackList) {
            // Both conditions must hold, so an entry whose apiUrl matches but whose picture is
            // empty is kept.
            if ((t.apiUrl == teacherName) && t.picture.isNotEmpty()) {
                stackList.remove(t)
                break
            }
        }
        // The remaining entries are added after any rows kept from earlier pages.
        studyPassTeachersAdapter.addAll(stackList)
    }

    companion object {
        /**
         * Paging starts at 0.
         */
        const val FIRST_PAGE = 0
    }
}
