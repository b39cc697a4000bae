/*
 * Gives typed access to the views of the fragment_charge_container layout: a toolbar, a
 * method-selection area with two options, each having an image, title and layout, and a fragment
 * container. bind requires ten children, exposes eight, and throws with the first missing id's
 * resource name if any is absent. inflate creates the tree and delegates to bind.
 */
package app.ui.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ChargeContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds img_charge_machine; uscCardImage holds img_usc_card.
   */
  @NonNull
  public final ImageView chargeMachineImage;

  @NonNull
  public final ImageView uscCardImage;

  /**
   * Holds layout_charge_machine; uscCardLayout below holds layout_usc_card.
   */
  @NonNull
  public final LinearLayout chargeMachineLayout;

  /**
   * Holds layout_method, a ConstraintLayout inside the root ConstraintLayout, distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout methodLayout;

  @NonNull
  public final LinearLayout uscCardLayout;

  /**
   * Holds title_charge_machine; uscCardTitle holds title_usc_card.
   */
  @NonNull
  public final TextView chargeMachineTitle;

  @NonNull
  public final TextView uscCardTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Several neighbouring parameters share a type (two ImageViews, two LinearLayouts, two
   * TextViews), so a swapped argument would still compile; the order must match the call in bind.
   */
  public ChargeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargeMachineImage, @NonNull ImageView uscCardImage,
      @NonNull LinearLayout chargeMachineLayout, @NonNull ConstraintLayout methodLayout,
      @NonNull LinearLayout uscCardLayout, @NonNull TextView chargeMachineTitle,
      @NonNull TextView uscCardTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chargeMachineImage = chargeMachineImage;
    this.uscCardImage = uscCardImage;
    this.chargeMachineLayout = chargeMachineLayout;
    this.methodLayout = methodLayout;
    this.uscCardLayout = uscCardLayout;
    this.chargeMachineTitle = chargeMachineTitle;
    this.uscCardTitle = uscCardTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the view is attached before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_charge_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.img_charge_machine;
      ImageView imgChargeMachine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChargeMachine == null) {
        break missingId;
      }

      id = R.id.img_usc_card;
      ImageView imgUscCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUscCard == null) {
        break missingId;
      }

      id = R.id.layout_charge_machine;
      LinearLayout layoutChargeMachine =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeMachine == null) {
        break missingId;
      }

      id = R.id.layout_method;
      ConstraintLayout layoutMethod = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMethod == null) {
        break missingId;
      }

      id = R.id.layout_usc_card;
      LinearLayout layoutUscCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUscCard == null) {
        break missingId;
      }

      // nav_host_fragment_charge must exist and be a FragmentContainerView or the cast throws, yet
      // no field exposes it.
      id = R.id.nav_host_fragment_charge;
      FragmentContainerView navHostFragmentCharge =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentCharge == null) {
        break missingId;
      }

      id = R.id.title_charge_machine;
      TextView titleChargeMachine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleChargeMachine == null) {
        break missingId;
      }

      id = R.id.title_usc_card;
      TextView titleUscCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleUscCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_charge_method_title is also required but not exposed.
      id = R.id.tv_charge_method_title;
      TextView tvChargeMethodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMethodTitle == null) {
        break missingId;
      }

      // The root cast runs after all ten lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-id error.
      return new ChargeContainerBinding((ConstraintLayout) rootView, imgChargeMachine, imgUscCard,
          layoutChargeMachine, layoutMethod, layoutUscCard, titleChargeMachine, titleUscCard,
          toolbar);
    }
    // For example, a layout without toolbar leaves id at R.id.toolbar, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
