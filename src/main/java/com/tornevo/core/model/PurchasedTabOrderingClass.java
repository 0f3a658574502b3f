/*
 * Holds twenty on/off switches that decide which tabs a purchased course screen shows and which
 * video list opens first. A separate set of flags covers folder courses. The values come either in
 * one constructor call or one at a time through setters, and toString prints all of them in
 * declaration order.
 */
package com.tornevo.core.model;

/**
 * Which tabs a purchased course shows and whether recorded, VOD or demo videos come first;
 * the InFolder flags are the same choices for folder courses.
 */
public class PurchasedTabOrderingClass {
    /**
     * The three AsFirst flags choose the leading video list: VOD, recorded or demo. Nothing in the
     * class stops more than one of them being true at once, so the reader decides which one wins.
     */
    private boolean vodAsFirst;
    private boolean recordedAsFirst;
    /**
     * The InFolder flags have setters but no getters here. Inside this class, only toString reads
     * them.
     */
    private boolean recordedAsFirstInFolder;
    private boolean liveAndUpcoming;
    private boolean liveAndUpcomingInFolder;
    private boolean test;
    /**
     * This flag sits beside liveAndUpcoming and onlyUpcoming. They are independent booleans, and
     * no combination is ruled out.
     */
    private boolean recordedUpcoming;
    private boolean telegram;
    private boolean allDoubts;
    private boolean myDoubts;
    private boolean telegramInFolder;
    private boolean allDoubtsInFolder;
    private boolean myDoubtsInFolder;
    private boolean demoAsFirst;
    private boolean feed;
    private boolean onlyUpcoming;
    private boolean liveDoubts;
    private boolean web;
    private boolean videoDoubts;
    private boolean quiz;

    /**
     * Starts with every tab off and no list first, because each boolean field begins as false.
     */
    public PurchasedTabOrderingClass() {
    }

    /**
     * The twenty booleans are positional and all of the same type. If two arguments are swapped,
     * the code still compiles and a tab silently changes. The order matches the field
     * declarations, from vodAsFirst through quiz.
     */
    public PurchasedTabOrderingClass(boolean vodAsFirst, boolean recordedAsFirst,
            boolean recordedAsFirstInFolder, boolean liveAndUpcoming,
            boolean liveAndUpcomingInFolder, boolean test, boolean recordedUpcoming,
            boolean telegram, boolean allDoubts, boolean myDoubts, boolean telegramInFolder,
            boolean allDoubtsInFolder, boolean myDoubtsInFolder, boolean demoAsFirst, boolean feed,
            boolean onlyUpcoming, boolean liveDoubts, boolean web, boolean videoDoubts,
            boolean quiz) {
        // Each assignment copies its argument unchanged, so the constructor keeps no defaults and
        // makes no checks.
        this.vodAsFirst = vodAsFirst;
        this.recordedAsFirst = recordedAsFirst;
        this.recordedAsFirstInFolder = recordedAsFirstInFolder;
        this.liveAndUpcoming = liveAndUpcoming;
        this.liveAndUpcomingInFolder = liveAndUpcomingInFolder;
        this.test = test;
        this.recordedUpcoming = recordedUpcoming;
        this.telegram = telegram;
        this.allDoubts = allDoubts;
        this.myDoubts = myDoubts;
        this.telegramInFolder = telegramInFolder;
        this.allDoubtsInFolder = allDoubtsInFolder;
        this.myDoubtsInFolder = myDoubtsInFolder;
        this.demoAsFirst = demoAsFirst;
        this.feed = feed;
        this.onlyUpcoming = onlyUpcoming;
        this.liveDoubts = liveDoubts;
        this.web = web;
        this.videoDoubts = videoDoubts;
        this.quiz = quiz;
    }

    /**
     * The accessors use a get prefix rather than is, so lookups by name must use getVodAsFirst and
     * similar names.
     */
    public boolean getVodAsFirst() {
        return vodAsFirst;
    }

    public void setVodAsFirst(boolean vodAsFirst) {
        this.vodAsFirst = vodAsFirst;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    /**
     * This setter changes only the folder course choice and leaves recordedAsFirst alone.
     */
    public void setRecordedAsFirstInFolder(boolean recordedAsFirstInFolder) {
        this.recordedAsFirstInFolder = recordedAsFirstInFolder;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }

    /**
     * This setter is separate from setLiveAndUpcoming, so the plain and folder course screens can
     * differ.
     */
    public void setLiveAndUpcomingInFolder(boolean liveAndUpcomingInFolder) {
        this.liveAndUpcomingInFolder = liveAndUpcomingInFolder;
    }

    public boolean getTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean getRecordedUpcoming() {
        return recordedUpcoming;
    }

    public void setRecordedUpcoming(boolean recordedUpcoming) {
        this.recordedUpcoming = recordedUpcoming;
    }

    public boolean getTelegram() {
        return telegram;
    }

    public void setTelegram(boolean telegram) {
        this.telegram = telegram;
    }

    public boolean getAllDoubts() {
        return allDoubts;
    }

    public void setAllDoubts(boolean allDoubts) {
        this.allDoubts = allDoubts;
    }

    public boolean getMyDoubts() {
        return myDoubts;
    }

    public void setMyDoubts(boolean myDoubts) {
        this.myDoubts = myDoubts;
    }

    /**
     * The three folder setters below mirror setTelegram, setAllDoubts and setMyDoubts, but they
     * write different fields.
     */
    public void setTelegramInFolder(boolean telegramInFolder) {
        this.telegramInFolder = telegramInFolder;
    }

    public void setAllDoubtsInFolder(boolean allDoubtsInFolder) {
        this.allDoubtsInFolder = allDoubtsInFolder;
    }

    public void setMyDoubtsInFolder(boolean myDoubtsInFolder) {
        this.myDoubtsInFolder = myDoubtsInFolder;
    }

    public boolean getDemoAsFirst() {
        return demoAsFirst;
    }

    public void setDemoAsFirst(boolean demoAsFirst) {
        this.demoAsFirst = demoAsFirst;
    }

    public boolean getFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public boolean getOnlyUpcoming() {
        return onlyUpcoming;
    }

    public void setOnlyUpcoming(boolean onlyUpcoming) {
        this.onlyUpcoming = onlyUpcoming;
    }

    public boolean getLiveDoubts() {
        return liveDoubts;
    }

    public void setLiveDoubts(boolean liveDoubts) {
        this.liveDoubts = liveDoubts;
    }

    public boolean getWeb() {
        return web;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public boolean getVideoDoubts() {
        return videoDoubts;
    }

    public void setVideoDoubts(boolean videoDoubts) {
        this.videoDoubts = videoDoubts;
    }

    public boolean getQuiz() {
        return quiz;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }

    /**
     * The class does not override equals or hashCode. Two instances with the same flags are
     * therefore still unequal, and only this text form compares them by value.
     */
    @Override
    public String toString() {
        // Prints all twenty fields in declaration order, including the folder flags that have no
        // getter, so this string is where those values can be seen.
        return "PurchasedTabOrderingClass(vodAsFirst=" + vodAsFirst
                + ", recordedAsFirst=" + recordedAsFirst
                + ", recordedAsFirstInFolder=" + recordedAsFirstInFolder
                + ", liveAndUpcoming=" + liveAndUpcoming
                + ", liveAndUpcomingInFolder=" + liveAndUpcomingInFolder
                + ", test=" + test
                + ", recordedUpcoming=" + recordedUpcoming
                + ", telegram=" + telegram
                + ", allDoubts=" + allDoubts
                + ", myDoubts=" + myDoubts
                + ", telegramInFolder=" + telegramInFolder
                + ", allDoubtsInFolder=" + allDoubtsInFolder
                + ", myDoubtsInFolder=" + myDoubtsInFolder
                + ", demoAsFirst=" + demoAsFirst
                + ", feed=" + feed
                + ", onlyUpcoming=" + onlyUpcoming
                + ", liveDoubts=" + liveDoubts
                + ", web=" + web
                + ", videoDoubts=" + videoDoubts
                + ", quiz=" + quiz
                + ")";
    }
}
