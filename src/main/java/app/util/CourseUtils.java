package app.util;

import com.tornevo.core.model.CourseModel;

import java.util.Map;

import util.AppUtils;

public final class CourseUtils {

    private CourseUtils() {
    }

    /**
     * The course price plus every chosen add-on price (add-on id to price), as whole rupees in
     * text. As AppUtils.getTotalPrice2.
     */
    public static String computeTotalWithAddons(CourseModel course, Map<String, String> addons) {
        return AppUtils.getTotalPrice2(course, addons);
    }
}
