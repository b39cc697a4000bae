package quavovel;

import android.view.View;

import channels.Channel;
import runtime.Unit;

public final class ClickForwarder implements View.OnClickListener {
   public final Channel target;

   public ClickForwarder(Channel target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // trySend does not suspend and its result is ignored, so a click the channel rejects is
      // dropped.
      this.target.trySend(Unit.INSTANCE);
   }
}
