package app.charge;

import android.net.Uri;

import com.torronor.majica.features.charge.OverMoney;
import com.torronor.majica.features.charge.SelectionUi;

import java.util.List;

/**
 * Immutable UI state for the charge screen.
 */
public final class ChargeUiState {
    /** Total amount to charge. */
    public final int totalAmount;
    /** Selectable charge amounts. */
    public final List<Integer> chargeAmounts;
    /** Current balance. */
    public final int balance;
    /** Card URL. */
    public final Uri cardUrl;
    /** Whether a card has been registered. */
    public final boolean isRegistered;
    /** Whether the UI is in a loading state. */
    public final boolean isLoading;
    /** Selection bound to the USC card. */
    public final SelectionUi selectionUscCard;
    /** Selection bound to the charge machine. */
    public final SelectionUi selectionChargeMachine;
    /** Credit selection. */
    public final SelectionUi creditSelection;
    /** Over-money state. */
    public final OverMoney overMoney;

    /**
     * @param totalAmount            Total amount to charge
     * @param chargeAmounts          Selectable charge amounts
     * @param balance                Current balance
     * @param cardUrl                Card URL
     * @param isRegistered           Whether a card is registered
     * @param isLoading              Whether the view is loading
     * @param selectionUscCard       Selection for USC card
     * @param selectionChargeMachine Selection for charge machine
     * @param creditSelection        Credit selection
     * @param overMoney              Over-money state
     */
    public ChargeUiState(
            final int totalAmount,
            final List<Integer> chargeAmounts,
            final int balance,
            final Uri cardUrl,
            final boolean isRegistered,
            final boolean isLoading,
            final SelectionUi selectionUscCard,
            final SelectionUi selectionChargeMachine,
            final SelectionUi creditSelection,
            final OverMoney overMoney
    ) {
        super();
        // chargeAmounts is the only parameter checked for null. hashCode depends on this, since it
        // hashes the list without a null guard. Every other reference field may be null and hashes
        // as 0.
        Checks.checkParameterNotNull(chargeAmounts, "chargeAmounts");
        this.totalAmount = totalAmount;
        // The list reference is stored as passed. If the caller later changes that list, this
        // state's equals and hashCode results change with it.
        this.chargeAmounts = chargeAmounts;
        this.balance = balance;
        this.cardUrl = cardUrl;
        this.isRegistered = isRegistered;
        this.isLoading = isLoading;
        this.selectionUscCard = selectionUscCard;
        this.selectionChargeMachine = selectionChargeMachine;
        this.creditSelection = creditSelection;
        this.overMoney = overMoney;
    }

    /**
     * Compares this object with another for equality by comparing each field.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargeUiState)) return false;
        ChargeUiState cast = (ChargeUiState) other;
        // Primitive fields are compared with != and reference fields through Checks.areEqual, so
        // two null references of the same field count as equal.
        if (totalAmount != cast.totalAmount) return false;
        if (!Checks.areEqual(chargeAmounts, cast.chargeAmounts)) return false;
        if (balance != cast.balance) return false;
        if (!Checks.areEqual(cardUrl, cast.cardUrl)) return false;
        if (isRegistered != cast.isRegistered) return false;
        if (isLoading != cast.isLoading) return false;
        if (!Checks.areEqual(selectionUscCard, cast.selectionUscCard)) return false;
        if (!Checks.areEqual(selectionChargeMachine, cast.selectionChargeMachine)) return false;
        if (!Checks.areEqual(creditSelection, cast.creditSelection)) return false;
        if (!Checks.areEqual(overMoney, cast.overMoney)) return false;
        return true;
    }

    /**
     * Generates a hash code based on all fields.
     */
    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the multiplier 31. Booleans add 1
        // or 0, and null references add 0. Example: totalAmount 5 with an empty list gives 5 * 31
        // + 1 = 156 before balance is added.
        int result = Integer.hashCode(totalAmount);
        result = result * 31 + chargeAmounts.hashCode();
        result = result * 31 + Integer.hashCode(balance);
        result = result * 31 + ((cardUrl == null) ? 0 : cardUrl.hashCode());
        result = result * 31 + (isRegistered ? 1 : 0);
        result = result * 31 + (isLoading ? 1 : 0);
        result = result * 31 + ((selectionUscCard == null) ? 0 : selectionUscCard.hashCode());
        result = result * 31 + ((selectionChargeMachine == null) ? 0 : selectionChargeMachine.hashCode());
        result = result * 31 + ((creditSelection == null) ? 0 : creditSelection.hashCode());
        result = result * 31 + ((overMoney == null) ? 0 : overMoney.hashCode());
        return result;
    }

    /**
     * Debug representation listing all fields.
     */
    @Override
    public String toString() {
        return
        "ChargeUIState(totalAmount=" + totalAmount
                + ", chargeAmounts=" + chargeAmounts
                + ", balance=" + balance
                + ", cardUrl=" + cardUrl
                + ", isRegistered=" + isRegistered
                + ", isLoading=" + isLoading
                + ", selectionUscCard=" + selectionUscCard
                + ", selectionChargeMachine=" + selectionChargeMachine
                + ", creditSelection=" + creditSelection
                + ", overMoney=" + overMoney
                + ")";
    }
}
