package com.tornevo.core.model;

/**
 * The kinds of item that can be bought. The key is the item type sent to the backend with a
 * purchase, an order or a coupon check.
 */
public enum PurchaseType {
    None(0),
    Course(1),
    TestSeries(2),
    QuizTestSeries(3),
    Store(4),
    DynamicNotes(5),
    FolderCourse(7),
    Counselling(8);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
