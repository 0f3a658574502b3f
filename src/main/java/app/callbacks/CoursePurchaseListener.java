package app.callbacks;

/**
 * Buys the course with this id; the course rows save the purchase notification first.
 */
public interface CoursePurchaseListener {
    void purchaseCourse(String courseId);
}
