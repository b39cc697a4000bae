/*
 * Binds the change-policy popup container: a ConstraintLayout root holding a NonSwipeableViewPager
 * under the id pageChangePolicy, exposed as pager. inflate creates the tree, attaches it to the
 * parent only on request and passes it to bind. bind fails with a NullPointerException naming
 * pageChangePolicy if the pager is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.torronor.majica.features.homepopup.NonSwipeableViewPager;

import androidx.viewbinding.ViewBinding;

public final class PopupChangePolicyBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final NonSwipeableViewPager pager;

   public PopupChangePolicyBinding(@NonNull ConstraintLayout rootView,
       @NonNull NonSwipeableViewPager pager) {
     this.rootView = rootView;
     this.pager = pager;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static PopupChangePolicyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // When attachToParent is true, the parent must be non-null, since addView is called on it.
     View root = inflater.inflate(R.layout.fragment_popup_change_policy, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PopupChangePolicyBinding bind(@NonNull View rootView) {
     // The required child is looked up; if it is missing its id is reported.
     int id;
     missingId: {
       id = R.id.pageChangePolicy;
       // The field name pager differs from the layout id pageChangePolicy; the error message uses
       // the id.
       NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pageChangePolicy);
       if (pager == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout or the cast throws ClassCastException.
       return new PopupChangePolicyBinding((ConstraintLayout) rootView, pager);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
