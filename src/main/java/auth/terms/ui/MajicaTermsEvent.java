/*
 * Events the terms view model receives; both carry the checkbox state and differ only by type,
 * telling the shared listener apart from the dedicated one.
 */
package auth.terms.ui;

public interface MajicaTermsEvent {
   public static final class TermsAgreementChanged implements MajicaTermsEvent {
      public final boolean checked;

      public TermsAgreementChanged(boolean checked) {
         this.checked = checked;
      }
   }

   public static final class TermsAgreementToggled implements MajicaTermsEvent {
      public final boolean checked;

      public TermsAgreementToggled(boolean checked) {
         this.checked = checked;
      }
   }
}
