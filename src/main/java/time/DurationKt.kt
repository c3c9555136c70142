/*
 * Builds kotlin.time Duration values from a raw Long through Duration's internal constructor,
 * which the file-level suppression makes callable. Amounts that fit as nanoseconds are shifted
 * left with a clear low bit. Larger amounts become clamped milliseconds with the low bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package time

import kotlin.ranges.coerceIn
import kotlin.time.Duration
import kotlin.time.DurationUnit

public fun Int.toDuration(unit: DurationUnit): Duration {
    if (unit <= DurationUnit.SECONDS) {
        // An Int in seconds or a smaller unit always fits, because Int.MAX_VALUE seconds is about
        // 2.1e18 ns, below the nanosecond limit.
        return encodeNanos(UnitConverter.convertUnitCopy(this.toLong(), unit, DurationUnit.NANOSECONDS))
    }
    return toLong().toDuration(unit)
}

public fun Long.toDuration(unit: DurationUnit): Duration {
    // The limit is converted into unit with truncation; for SECONDS it is 4611686018, so any
    // larger count of seconds takes the millisecond path.
    val maxNanosInUnit = UnitConverter.convertUnitCopy(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (-maxNanosInUnit <= this && this <= maxNanosInUnit) {
        return encodeNanos(UnitConverter.convertUnitCopy(this, unit, DurationUnit.NANOSECONDS))
    }
    // Too large for nanoseconds: store as clamped milliseconds
    return encodeWithSetFlag(
        UnitConverter.convertUnit(this, unit, DurationUnit.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

// The lowest bit of the raw value marks the unit: 0 for nanoseconds, 1 for milliseconds.
private fun encodeWithFlag(value: Long, flag: Int): Duration =
    Duration((value shl 1) + flag)

/**
 * Because inputs are clamped to 2^62 − 1, the largest value encodes exactly to Long.MAX_VALUE.
 */
private fun encodeWithSetFlag(value: Long): Duration =
    Duration((value shl 1) + 1L)

private fun encodeNanos(value: Long): Duration =
    Duration(value shl 1)

private fun millisToNanos(millis: Long): Long =
    millis * 1_000_000L
