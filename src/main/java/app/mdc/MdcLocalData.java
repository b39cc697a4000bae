/*
 * Immutable holder of three strings with value equality: two instances are equal when each pair of
 * fields is equal or both are null, and hashCode is built from the same three fields, so equal
 * objects hash alike.
 */
package app.mdc;

import java.util.Objects;

public final class MdcLocalData {

    public final String pCode;
    public final String label;
    public final String titleScreen;

    public MdcLocalData(String pCode, String label, String titleScreen) {
        this.pCode = pCode;
        this.label = label;
        this.titleScreen = titleScreen;
    }

    @Override
    public final String toString() {
        // The printed labels carry an mdc prefix, so they differ from the field names.
        return "MdcLocalData(mdcPCode=" + pCode + ", mdcLabel=" + label + ", mdcTitleScreen=" + titleScreen + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MdcLocalData)) return false;

        MdcLocalData other = (MdcLocalData) o;

        if (!Objects.equals(pCode, other.pCode)) return false;
        if (!Objects.equals(label, other.label)) return false;
        if (!Objects.equals(titleScreen, other.titleScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // A null field counts as 0, giving (h(pCode) * 31 + h(label)) * 31 + h(titleScreen); with
        // all three null the result is 0.
        result = (pCode == null) ? 0 : pCode.hashCode();
        result = result * 31;
        result += (label == null) ? 0 : label.hashCode();
        result = result * 31;
        result += (titleScreen == null) ? 0 : titleScreen.hashCode();

        return result;
    }
}
