/*
 * Binds the six views of fragment_main_tutorial: the login and register buttons, the root
 * constraint layout, a container, a page indicator and a looping pager, the last two from
 * third-party libraries. inflate builds the tree and calls bind. bind finds each view by id under
 * the root, throws on the first one missing, and passes the set to the private constructor.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

/**
 * Binding for fragment_main_tutorial: its root and the views the older TutorialFragment binds (the looping image pager, its indicator and the login / register buttons).
 */
public final class TutorialBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btGoLogin;

  @NonNull
  public final MaterialButton btGoRegister;

  /**
   * findViewById also matches the root view itself, so layout_root may be the root passed to bind
   * or a view inside it; the code works either way.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llTutorial;

  /**
   * pageIndicator and vpTutorial use library view classes, so the views at these ids must be
   * PageIndicatorView and LoopingViewPager or their subclasses, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final LoopingViewPager vpTutorial;

  private TutorialBinding(@NonNull View root, @NonNull MaterialButton btGoLogin, @NonNull MaterialButton btGoRegister, @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llTutorial, @NonNull PageIndicatorView pageIndicator, @NonNull LoopingViewPager vpTutorial) {
    super(root);
    this.btGoLogin = btGoLogin;
    this.btGoRegister = btGoRegister;
    this.layoutRoot = layoutRoot;
    this.llTutorial = llTutorial;
    this.pageIndicator = pageIndicator;
    this.vpTutorial = vpTutorial;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs. With attachToParent
    // true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_main_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Checked in field order, buttons first; a missing id ends the call with a
    // NullPointerException naming that resource.
    MaterialButton btGoLogin = rootView.findViewById(R.id.bt_go_login);
    if (btGoLogin == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_go_login));
    }
    MaterialButton btGoRegister = rootView.findViewById(R.id.bt_go_register);
    if (btGoRegister == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_go_register));
    }
    ConstraintLayout layoutRoot = rootView.findViewById(R.id.layout_root);
    if (layoutRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_root));
    }
    LinearLayout llTutorial = rootView.findViewById(R.id.ll_tutorial);
    if (llTutorial == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_tutorial));
    }
    PageIndicatorView pageIndicator = rootView.findViewById(R.id.page_indicator);
    if (pageIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.page_indicator));
    }
    LoopingViewPager vpTutorial = rootView.findViewById(R.id.vp_tutorial);
    if (vpTutorial == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vp_tutorial));
    }
    return new TutorialBinding(rootView, btGoLogin, btGoRegister, layoutRoot, llTutorial, pageIndicator, vpTutorial);
  }
}
