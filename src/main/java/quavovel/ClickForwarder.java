package quavovel;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;

public final class ClickForwarder implements View.OnClickListener {
   public final SendChannel<Unit> target;

   public ClickForwarder(SendChannel<Unit> target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // offer (trySend's Java-callable form) does not suspend and its result is ignored, so a
      // click the channel rejects is dropped.
      this.target.offer(Unit.INSTANCE);
   }
}
