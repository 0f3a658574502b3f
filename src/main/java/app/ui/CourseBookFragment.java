package app.ui;

import com.tornevo.core.model.CourseModel;

/**
 * A course detail screen whose book offer, once accepted, goes on to the book order form with the
 * book included (CourseDetailFragment3's book order).
 */
public class CourseBookFragment extends CourseDetailFragment3 {

    public void showBookOrder(CourseModel courseModel) {
        course = courseModel;
        openBookOrderDetail();
    }
}
