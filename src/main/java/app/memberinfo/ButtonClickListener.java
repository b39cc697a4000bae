/*
 * Forwards a click to one of two fragment signals by kind, and never reads the clicked view.
 */
package app.memberinfo;

import android.view.View;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;


public final class ButtonClickListener implements View.OnClickListener {
   /**
    * Fixed at construction: 0 calls signalMainClick, and any other value calls signalSubClick.
    */
   public final int kind;
   public final MemberInfoFragment fragment;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // The signal carries the click itself, not any data.
         this.fragment.signalMainClick();
         return;
      default:
         this.fragment.signalSubClick();
         return;
      }
   }

   public ButtonClickListener(MemberInfoFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
