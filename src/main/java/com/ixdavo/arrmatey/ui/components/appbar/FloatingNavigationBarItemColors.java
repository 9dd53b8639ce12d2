/*
 * Immutable value holder for a navigation bar item's colours in three states: selected, unselected
 * and disabled. Each colour is kept as a raw 64-bit long, and only the selected state has a
 * container colour. equals and hashCode both cover all seven fields, so two instances built from
 * the same values compare equal and hash alike, which lets them serve as map keys or be checked
 * for change.
 */
package com.ixdavo.arrmatey.ui.components.appbar;

import kotlin.ULong;

public final class FloatingNavigationBarItemColors {
    public final long selectedIconColor;
    public final long selectedTextColor;
    public final long selectedContainerColor;
    public final long unselectedIconColor;
    public final long unselectedTextColor;
    public final long disabledIconColor;
    public final long disabledTextColor;

    /**
     * Stores the values as given, with no checks; the object cannot change afterwards.
     */
    public FloatingNavigationBarItemColors(long selectedIconColor, long selectedTextColor, long selectedContainerColor, long unselectedIconColor, long unselectedTextColor, long disabledIconColor, long disabledTextColor) {
        this.selectedIconColor = selectedIconColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedContainerColor = selectedContainerColor;
        this.unselectedIconColor = unselectedIconColor;
        this.unselectedTextColor = unselectedTextColor;
        this.disabledIconColor = disabledIconColor;
        this.disabledTextColor = disabledTextColor;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once without comparing any field.
        if (this != other) {
            // Null or any other type is unequal.
            if (other != null && (other instanceof FloatingNavigationBarItemColors)) {
                FloatingNavigationBarItemColors floatingNavigationBarItemColors = (FloatingNavigationBarItemColors) other;
                // == compares the raw 64-bit values, so each colour is compared
                // bit for bit.
                if (this.selectedIconColor == floatingNavigationBarItemColors.selectedIconColor && this.selectedTextColor == floatingNavigationBarItemColors.selectedTextColor && this.selectedContainerColor == floatingNavigationBarItemColors.selectedContainerColor && this.unselectedIconColor == floatingNavigationBarItemColors.unselectedIconColor && this.unselectedTextColor == floatingNavigationBarItemColors.unselectedTextColor && this.disabledIconColor == floatingNavigationBarItemColors.disabledIconColor && this.disabledTextColor == floatingNavigationBarItemColors.disabledTextColor) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + Long.hashCode(field), starting
        // from selectedIconColor, with int overflow wrapping; for example, seven fields all equal
        // to 1 give 1, 32, 993, 30784, 954305, 29583456 and finally 917087137.
        return Long.hashCode(this.disabledTextColor) + ((Long.hashCode(this.disabledIconColor) + ((Long.hashCode(this.unselectedTextColor) + ((Long.hashCode(this.unselectedIconColor) + ((Long.hashCode(this.selectedContainerColor) + ((Long.hashCode(this.selectedTextColor) + (Long.hashCode(this.selectedIconColor) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
}
