package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import util.ViewUtils;
import inject.Provider;
import source.DataSource;
import app.network.ApiClient;
import repository.CacheStore;
import repository.MessageRepository;

/**
 * Serves two roles: a view holder for several dialog layouts, and a Provider whose fields hold
 * other providers. variant tells which constructor filled it.
 */
public final class PopUpBinding implements Provider {
  // Tells which constructor filled the fields below.
  public final int variant;

  public final Object titleView;

  public final Object rootView;

  public final Object iconView;

  public final Object cardLayout;

  public final Object listView;

  /**
   * variant comes from the caller and is not fixed by this constructor.
   */
  public PopUpBinding(RelativeLayout cardLayout, View iconView, LinearLayout rootView,
      View titleView, RecyclerView listView, int variant) {
    this.variant = variant;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.rootView = rootView;
    this.titleView = titleView;
    this.listView = listView;
  }

  public static PopUpBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_pop_up, null, false);
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeView = ViewUtils.findChildView(root, R.id.close);
      if (closeView == null) {
        break missingId;
      }

      // image and title are looked up by ids from com.razorpay.R, so the layout must use those
      // ids.
      id = com.razorpay.R.id.image;
      ImageView imageView = ViewUtils.findChildView(root, com.razorpay.R.id.image);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layoutCard = ViewUtils.findChildView(root, R.id.layout);
      if (layoutCard == null) {
        break missingId;
      }

      id = com.razorpay.R.id.title;
      TextView titleText = ViewUtils.findChildView(root, com.razorpay.R.id.title);
      if (titleText == null) {
        break missingId;
      }

      // With an ImageView in third place no typed constructor matches, so this resolves to the
      // Object overload: root→rootView, close→cardLayout, image→iconView, layout card→listView,
      // title→titleView.
      return new PopUpBinding((RelativeLayout) root, closeView, imageView, layoutCard, titleText
          , 1
          );
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every case casts rootView. Valid for variants 0 and 3, and for 2 and 8, where rootView holds a
   * LinearLayout.
   */
  public final LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Variants 4 and 5 keep the RelativeLayout in cardLayout. The rest read rootView, which holds
   * one for variants 1 and 7.
   */
  public final RelativeLayout getRelativeRoot() {
    switch (variant) {
      case 1:
        return (RelativeLayout) rootView;
      case 4:
        return (RelativeLayout) cardLayout;
      case 5:
        return (RelativeLayout) cardLayout;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Variant 6 keeps the outer CardView in rootView; variants 2 and 8 keep it in cardLayout.
   */
  public final CardView getCardRoot() {
    switch (variant) {
      case 2:
        return (CardView) cardLayout;
      case 6:
        return (CardView) rootView;
      default:
        return (CardView) cardLayout;
    }
  }

  // Used as a factory: the fields then hold providers of the repository's dependencies.
  @Override
  public final Object get() {
    // Needs the Object constructor with Provider values in rootView, cardLayout, iconView and
    // listView; otherwise these casts throw ClassCastException. Each call resolves all four again
    // and builds a new MessageRepository.
    DataSource dataSource = (DataSource) ((Provider) rootView).get();
    DataSource cacheSource = (DataSource) ((Provider) cardLayout).get();
    Object apiClient = ((Provider) iconView).get();
    Object cacheStore = ((Provider) listView).get();
    // titleView is handed on as a Provider and is not resolved here.
    Provider provider = (Provider) titleView;
    return new MessageRepository(dataSource, cacheSource, (ApiClient) apiClient, (CacheStore) cacheStore, provider);
  }

  /**
   * Used by inflate with variant 1 and for the Provider role; variant is whatever the caller
   * passes.
   */
  public PopUpBinding(Object rootView, Object cardLayout, Object iconView, Object listView,
      Object titleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
  }

  public PopUpBinding(CardView cardLayout, LinearLayout rootView, ImageView iconView,
      CardView listView, TextView titleView) {
    variant = 8;
    this.cardLayout = cardLayout;
    this.rootView = rootView;
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
  }

  public PopUpBinding(CardView rootView, CardView cardLayout, ImageView iconView,
      TextView titleView, Button listView) {
    variant = 6;
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.listView = listView;
  }

  public PopUpBinding(LinearLayout rootView, Toolbar iconView, LinearLayout cardLayout,
      RecyclerView listView, TextView titleView) {
    variant = 0;
    this.rootView = rootView;
    this.iconView = iconView;
    this.cardLayout = cardLayout;
    this.listView = listView;
    this.titleView = titleView;
  }

  public PopUpBinding(LinearLayout rootView, RecyclerView listView, TextView titleView,
      NoDataBinding cardLayout, SwipeRefreshLayout iconView) {
    variant = 3;
    this.rootView = rootView;
    this.listView = listView;
    this.titleView = titleView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
  }

  public PopUpBinding(RelativeLayout rootView, TextView titleView, TextView cardLayout,
      ProgressBar iconView, ImageView listView) {
    variant = 7;
    this.rootView = rootView;
    this.titleView = titleView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.listView = listView;
  }

  public PopUpBinding(CardView cardLayout, LinearLayout rootView, CircleImageView iconView,
      TextView titleView, TextView listView) {
    variant = 2;
    this.cardLayout = cardLayout;
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.listView = listView;
  }
}
