/*
 * Lists card statuses, each carrying a distinct integer code, and maps every status to one of
 * three display labels.
 */
package com.ixbedor.mobile30.feature.payment_cards.helper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardStatusHelper {
    ACTIVATED(0),

    INACTIVE(-1),

    LOST_OR_STOLEN(2952),

    LOST(2953),

    REISSUE(2954),

    SUSPENDED(2955),

    SUSPENDED_SYSTEM(2956),

    SUSPENDED_LOST_STOLEN(2957),

    SUSPENDED_LOST_STOLEN_SYSTEM(2958),

    VOID(2959),

    TO_BE_DELETED(2960),

    DELETION_FAILED(2961),

    DELETED_CARD(2962),

    CARD_ACTIVATED(2963),

    PIN_CHANGED(2965),

    RECYCLED(130003);

    /**
     * Holds the constants in declaration order; codes are not contiguous, so finding a status by
     * code means searching this list.
     */
    private static final EnumEntries<CardStatusHelper> LOOKUP =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardStatusHelper> getLookup() {
        return LOOKUP;
    }

    public final String getStatusLabel() {
        // Only INACTIVE, ACTIVATED and CARD_ACTIVATED have their own labels; every other status,
        // for example PIN_CHANGED with code 2965, yields "Deactivated".
        switch (this) {
            case INACTIVE:
                return "Inactive";
            case ACTIVATED:
            case CARD_ACTIVATED:
                return "Activated";
            default:
                return "Deactivated";
        }
    }

    /**
     * Stores the code given by each constant; getCode returns it unchanged.
     */
    CardStatusHelper(int i) {
        this.code=i;
    }

    private final int code;

    public final int getCode() {
        return code;
    }
}
