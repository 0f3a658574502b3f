package app.collections;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public final class ListCopier {

    private ListCopier() {
    }

    /** A new modifiable list of the same courses, so an adapter never shares its caller's list. */
    public static List<CourseModel> copy(List<? extends CourseModel> courses) {
        return new ArrayList<>(courses);
    }
}
