/*
 * Converts Long amounts between kotlin.time units through java.util.concurrent.TimeUnit.convert,
 * which truncates fractions and saturates at the Long bounds on overflow.
 */
package time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal object UnitConverter {
    fun convertUnit(valueA: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(valueA, sourceUnit.toTimeUnit())

    fun convertUnitCopy(amount: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(amount, sourceUnit.toTimeUnit())
}
