package app.interfaces;

import com.tornevo.core.model.ComboModel;

import java.util.List;

/**
 * Shows the course combos.
 */
public interface ComboView {
    void showCombos(List<ComboModel> combos);
}
