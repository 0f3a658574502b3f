package callbacks;

import com.tornevo.core.model.DynamicLinkModel;

/**
 * Shares a course: through a dynamic link when those are enabled, otherwise by its name.
 */
public interface CourseShareListener {
    void shareDynamicLink(DynamicLinkModel model);

    void shareCourse(String courseName);
}
