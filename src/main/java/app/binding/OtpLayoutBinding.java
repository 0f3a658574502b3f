/*
 * Wraps the views of several small layouts in five broadly typed slots and records in variant
 * which layout was used. Three specific constructors fix variant at 0, 1 or 5, while the general
 * constructor takes the variant and the views from the caller. The getters only cast the stored
 * slots, so each getter works only for variants whose slot actually holds the type it casts to.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import in.aabhasjindal.otptextview.OtpTextView;


public final class OtpLayoutBinding {
    public final int variant;
    public final ViewGroup root;
    public final View progressView;
    public final Object badgeView;
    public final Object otpView;
    public final Object actionView;

    /**
     * Stores its arguments unchecked; root must be a LinearLayout, and the other slots must hold
     * whatever types the getters below cast them to for the variant being built.
     */
    public OtpLayoutBinding(LinearLayout root, View progressView, Object badgeView, Object otpView, View actionView, int variant) {
        this.variant = variant;
        this.root = root;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.otpView = otpView;
        this.actionView = actionView;
    }

    /**
     * Variant 0 keeps a CircularProgressBar in badgeView and a nested toolbar binding in
     * actionView, which is why actionView is typed Object.
     */
    public OtpLayoutBinding(RelativeLayout root, CircularProgressBar badgeView, TextView otpView, RelativeLayout progressView, ToolbarBinding actionView) {
        this.variant = 0;
        this.root = root;
        this.badgeView = badgeView;
        this.otpView = otpView;
        this.progressView = progressView;
        this.actionView = actionView;
    }

    /**
     * Variant 1 is the only one whose otpView is an OtpTextView; its root is a RelativeLayout and
     * its progressView a CardView.
     */
    public OtpLayoutBinding(CardView progressView, ImageView badgeView, OtpTextView otpView, RelativeLayout root, Button actionView) {
        this.variant = 1;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.otpView = otpView;
        this.root = root;
        this.actionView = actionView;
    }

    /**
     * Variant 5 keeps an EditText in badgeView and a Button in actionView.
     */
    public OtpLayoutBinding(RelativeLayout root, FrameLayout progressView, EditText badgeView, Button actionView, TextView otpView) {
        this.variant = 5;
        this.root = root;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.actionView = actionView;
        this.otpView = otpView;
    }

    /**
     * Every branch casts root the same way, so this holds only for objects built by the general
     * constructor; for variants 0, 1 and 5, root is a RelativeLayout and the cast throws
     * ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 2: return (LinearLayout) root;
            case 3: return (LinearLayout) root;
            default: return (LinearLayout) root;
        }
    }

    /**
     * The counterpart of getLinearRoot: it holds for variants 0, 1 and 5 and throws
     * ClassCastException for a LinearLayout root from the general constructor.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (variant) {
            case 0: return (RelativeLayout) root;
            default: return (RelativeLayout) root;
        }
    }


    /**
     * Returns root without a cast, so it works for every variant.
     */
    public final ViewGroup getRoot() {
        return root;
    }

    // The folder course list (variant 4) holds its list, empty-state and refresh views in the
    // general constructor's slots.
    public final RecyclerView getRecyclerView() {
        return (RecyclerView) progressView;
    }

    public final NoDataBinding getNoDataLayout() {
        return (NoDataBinding) badgeView;
    }

    /**
     * This getter and the two above it throw ClassCastException for variants 0, 1 and 5, whose
     * slots hold other types (for example a Button here); a null slot is returned as null.
     */
    public final SwipeRefreshLayout getRefreshLayout() {
        return (SwipeRefreshLayout) actionView;
    }
}
