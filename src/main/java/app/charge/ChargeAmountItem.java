/*
 * An immutable amount entry with a registration flag, compared and hashed by both fields.
 */
package app.charge;

public final class ChargeAmountItem {
    /**
     * May be null; equality tolerates null, and a null amount hashes as 0.
     */
    public final Integer chargeAmount;
    public final boolean isRegistered;

    public ChargeAmountItem(Integer chargeAmount, boolean isRegistered) {
        this.chargeAmount = chargeAmount;
        this.isRegistered = isRegistered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargeAmountItem)) {
            return false;
        }
        ChargeAmountItem item = (ChargeAmountItem) other;
        if (!Checks.areEqual(chargeAmount, item.chargeAmount)) {
            return false;
        }
        return isRegistered == item.isRegistered;
    }

    @Override
    public final int hashCode() {
        Integer chargeAmount = this.chargeAmount;
        int amountHash = (chargeAmount == null ? 0 : chargeAmount.hashCode()) * 31;
        int registered = this.isRegistered ? 1 : 0;
        // Worked example: an amount of 1000 that is registered hashes to 1000 × 31 + 1 = 31001.
        return amountHash + (registered != 0 ? 1 : registered);
    }

    @Override
    public final String toString() {
        Integer chargeAmount = this.chargeAmount;
        boolean isRegistered = this.isRegistered;
        return "ChargeAmountItem(chargeAmount=" + chargeAmount + ", isRegistered=" + isRegistered + ")";
    }
}
