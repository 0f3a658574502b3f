/*
 * Groups the configuration into one object of fifteen kept values, three plain strings and twelve
 * section objects, returned by reference through getters. It is filled through the 20-argument
 * constructor, or not at all through the no-argument one, which leaves every section null.
 */
package com.tornevo.core.model;

/**
 * The app configuration from the backend, one group of settings per feature area. Until
 * configurationUpdated is "1" the app uses its built-in defaults instead.
 */
public class ConfigurationModel {
    /**
     * Declared first but passed as the fourth constructor argument; field order and argument order
     * differ throughout, so match by name when editing the constructor.
     */
    private String configurationUpdated;
    private Authentication authentication;
    private Basic basic;
    private Course course;
    private CurrentAffairs currentAffairs;
    private String enableCheckVideoLimits;
    private String enableReferEarn;
    private JobAlerts jobAlerts;
    private Quiz quiz;
    private Sections sections;
    private Social social;
    private StudyMaterial studyMaterial;
    private ApiVersions apiVersions;
    private Test test;
    private FilterKey filterKey;

    /**
     * Leaves every section reference null, so getBasic(), getCourse() and the rest return null and
     * a chained call like getBasic().getSLIDER_DELAY() throws NullPointerException.
     */
    public ConfigurationModel() {
    }

    /**
     * Argument order as in AppConfig.defaultConfiguration(). The first, seventh, ninth,
     * thirteenth and last arguments are settings that nothing reads; they are not kept.
     */
    public ConfigurationModel(String unusedText, Authentication authentication, Basic basic,
            String configurationUpdated, Course course, CurrentAffairs currentAffairs,
            boolean unusedFlag, String enableCheckVideoLimits, int unusedNumber,
            String enableReferEarn, JobAlerts jobAlerts, Quiz quiz, String unusedText2,
            Sections sections, Social social, StudyMaterial studyMaterial, ApiVersions apiVersions,
            Test test, FilterKey filterKey, boolean unusedFlag2) {
        // Copies references, not the section objects, so a Basic or Course passed in is the same
        // instance the getters return. Misordered section arguments fail to compile because each
        // has its own type, but the five String parameters can trade places unnoticed.
        this.authentication = authentication;
        this.basic = basic;
        this.configurationUpdated = configurationUpdated;
        this.course = course;
        this.currentAffairs = currentAffairs;
        this.enableCheckVideoLimits = enableCheckVideoLimits;
        this.enableReferEarn = enableReferEarn;
        this.jobAlerts = jobAlerts;
        this.quiz = quiz;
        this.sections = sections;
        this.social = social;
        this.studyMaterial = studyMaterial;
        this.apiVersions = apiVersions;
        this.test = test;
        this.filterKey = filterKey;
    }

    public String getConfigurationUpdated() {
        return configurationUpdated;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public Basic getBasic() {
        return basic;
    }

    public Course getCourse() {
        return course;
    }

    public CurrentAffairs getCurrentAffairs() {
        return currentAffairs;
    }

    public String getEnableCheckVideoLimits() {
        return enableCheckVideoLimits;
    }

    public String getEnableReferEarn() {
        return enableReferEarn;
    }

    public JobAlerts getJobAlerts() {
        return jobAlerts;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Social getSocial() {
        return social;
    }

    public StudyMaterial getStudyMaterial() {
        return studyMaterial;
    }

    public Test getTest() {
        return test;
    }

    public FilterKey getFilterKey() {
        return filterKey;
    }
}
