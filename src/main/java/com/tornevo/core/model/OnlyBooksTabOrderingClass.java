/*
 * Holds three on/off switches for the books screen: the e-book, store and web store tabs. A screen
 * reads them through the getters, and each flag can be set in the constructor or changed later.
 */
package com.tornevo.core.model;

/**
 * Which tabs the books screen shows: e-books, store and web store.
 */
public class OnlyBooksTabOrderingClass {
    private boolean eBook;
    private boolean store;
    private boolean webStore;

    /**
     * Leaves all three tabs off, because a boolean field starts as false.
     */
    public OnlyBooksTabOrderingClass() {
    }

    public OnlyBooksTabOrderingClass(boolean eBook, boolean store, boolean webStore) {
        this.eBook = eBook;
        this.store = store;
        this.webStore = webStore;
    }

    /**
     * The getters use a get prefix rather than is, so any code that finds them by name must look
     * for getEBook, getStore and getWebStore.
     */
    public boolean getEBook() {
        return eBook;
    }

    public void setEBook(boolean eBook) {
        this.eBook = eBook;
    }

    public boolean getStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean getWebStore() {
        return webStore;
    }

    public void setWebStore(boolean webStore) {
        this.webStore = webStore;
    }
}
