package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ApiClient;
import app.views.TelegramView;

/**
 * The Telegram groups of an item (get/telegram): a course or test series id ("-1" for all) and its
 * item type.
 */
public class TelegramViewModel extends ViewModel {

    public void fetch(final TelegramView view, String courseId, String itemType) {
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchTelegramLink(courseId, itemType).enqueue(Reply.of(view, () -> view.setLoading(false),
                body -> body.getData() != null && !body.getData().isEmpty(), body -> view.showTelegramModels(body.getData()),
                body -> view.showEmptyState(), () -> view.showEmptyState()));
    }
}
