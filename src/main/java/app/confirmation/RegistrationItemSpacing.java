/*
 * Adds a fixed bottom gap in pixels below rows of the registration confirmation list. The decision
 * is made per row from the item the adapter currently holds at that position. Section-style rows
 * always get the gap and store headers never do. Store items get it only at the end of their
 * section, so each store group shows as one block.
 */
package app.confirmation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationAdapter;
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class RegistrationItemSpacing extends RecyclerView.ItemDecoration {
   public final int spacing;

   public RegistrationItemSpacing(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // The adapter must be a non-null RegistrationConfirmationAdapter; otherwise the null check
      // or the cast throws.
      RecyclerView.Adapter recyclerAdapter = parent.getAdapter();
      Intrinsics.checkNotNull(recyclerAdapter);
      RegistrationConfirmationAdapter adapter = (RegistrationConfirmationAdapter)recyclerAdapter;
      int position = parent.getChildAdapterPosition(view);
      // -1 means the view has no adapter position, for instance while it is being removed, and the
      // offsets are then left as they are.
      if (position != -1) {
         List currentList = adapter.getCurrentList();
         Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
         // getOrNull yields null for an index outside the list, which also leaves the offsets
         // unchanged.
         RegistrationConfirmationUiState.Item item = (RegistrationConfirmationUiState.Item)CollectionsKt.getOrNull(currentList, position);
         if (item != null) {
            // Every item gets bottom spacing except store headers and store items that do not end a section.
            boolean addSpacing;
            if (!(item instanceof RegistrationConfirmationUiState.Item.Address) && !(item instanceof RegistrationConfirmationUiState.Item.DirectMailFlag) && !(item instanceof RegistrationConfirmationUiState.Item.GenderAndBirthdate) && !Intrinsics.areEqual(item, RegistrationConfirmationUiState.Item.Footer.INSTANCE) && !(item instanceof RegistrationConfirmationUiState.Item.Name) && !(item instanceof RegistrationConfirmationUiState.Item.Phone) && !(item instanceof RegistrationConfirmationUiState.Item.ContactMedical)) {
               if (item instanceof RegistrationConfirmationUiState.Item.StoreHeader) {
                  addSpacing = false;
               } else {
                  // An Item subtype outside every listed branch reaches this throw, so a new item
                  // type needs a branch here.
                  if (!(item instanceof RegistrationConfirmationUiState.Item.StoreItem)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  // For example, of three store items in a section, only the third reports
                  // isLastItemInSection and gets the gap; the first two get 0.
                  addSpacing = ((RegistrationConfirmationUiState.Item.StoreItem)item).isLastItemInSection();
               }
            } else {
               addSpacing = true;
            }

            outRect.bottom = addSpacing ? this.spacing : 0;
         }
      }
   }
}
