/*
 * Routes each observed value to one of four screens, picked by the kind code given at
 * construction. The target is held as an Object and cast in each branch, so the kind and the
 * target's type must agree or onChanged throws a ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapter.SubCategoryPagerAdapter;
import app.ui.CourseCategoryFragment;
import app.ui.CourseFragment;
import app.ui.QuizFragment;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.QuizQuestionsModel;

public final class ChangeObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 chat, 1 category, 2 course pager, and any other value the
     * quiz.
     */
    public final int kind;
    public final Object target;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {

        switch (kind) {
            case 0:
                AdminUserChatActivity chat = (AdminUserChatActivity) target;
                Long number = (Long) value;
                // The null test runs first, so a null Long is never unboxed: null or 7 gives
                // false, and only 0 gives true.
                chat.chatViewModel.initializeUser(number != null && number == 0L);
                break;
            case 1:
                CourseCategoryFragment category = (CourseCategoryFragment) target;
                CourseSubCategoryResponse subCategory = (CourseSubCategoryResponse) value;
                if (subCategory != null)
                    category.showSubCategories(subCategory);
                break;
            case 2:
                CourseFragment course2 = (CourseFragment) target;
                CourseSubCategoryResponse subCategory2 = (CourseSubCategoryResponse) value;
                // A null response leaves the pager's current adapter in place.
                if (subCategory2 != null) {
                    SubCategoryPagerAdapter spa = new SubCategoryPagerAdapter(course2.getChildFragmentManager(), subCategory2.getTypes(), course2.courseId, Boolean.TRUE);
                    course2.viewPager.setAdapter(spa);
                }
                break;
            default:
                // Every kind other than 0, 1 or 2 lands here, and this branch has no null test, so
                // a null value is stored and passed on as it is.
                QuizFragment home = (QuizFragment) target;
                home.currentQuestion = (QuizQuestionsModel) value;
                home.binding.loadingView.setVisibility(View.GONE);
                home.showQuestion(home.currentQuestion);
                break;
        }

    }
}
