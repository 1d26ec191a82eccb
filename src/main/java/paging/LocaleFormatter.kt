/*
 * Exposes locale-dependent settings as StateFlows and formats instants as short dates. A
 * callbackFlow listens for locale-change broadcasts and is turned into a StateFlow that starts
 * from Locale.getDefault(). The decimal separator, first day of week and language are derived from
 * that flow. Height and weight units are derived from an intermediate measurement-system flow
 * instead. Because of WhileSubscribed, the receiver is registered only while localeState has
 * collectors.
 */
package paging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.icu.text.DecimalFormatSymbols
import android.icu.util.Calendar
import android.icu.util.LocaleData
import android.icu.util.LocaleData.MeasurementSystem
import android.icu.util.ULocale
import android.text.format.DateUtils
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.offsetAt
import kotlinx.datetime.until
import app.core.poundUnit
import app.core.stoneUnit
import app.core.HeightUnit
import app.core.WeightUnit

/**
 * Asks ICU for the locale's decimal separator as a string, for example a comma in many European
 * locales.
 */
private fun decimalSeparatorFor(
  locale: Locale
): String {
  return DecimalFormatSymbols
      .getInstance(locale)
      .decimalSeparatorString
}

private fun heightUnitFor(
  measurementSystem: MeasurementSystem
): HeightUnit {
  // The US and UK measurement systems both show height in feet; every other system, including
  // metric, uses centimeters.
  return when (measurementSystem) {
    MeasurementSystem.US,
    MeasurementSystem.UK -> HeightUnit.feet
    else -> HeightUnit.centimeters
  }
}

private fun weightUnitFor(
  measurementSystem: MeasurementSystem
): WeightUnit {
  // Weight separates the two non-metric systems: US gets pounds, UK gets stone, and anything else
  // falls back to kilograms.
  return when (measurementSystem) {
    MeasurementSystem.US -> poundUnit
    MeasurementSystem.UK -> stoneUnit
    else -> WeightUnit.kilograms
  }
}

private fun measurementSystemOf(locale: Locale): MeasurementSystem =
  LocaleData.getMeasurementSystem(ULocale.forLocale(locale))

private fun firstDayOfWeekFor(locale: Locale): DayOfWeek =
  Calendar.getInstance(locale).firstDayOfWeek.toIsoDayOfWeek()

private fun languageOf(locale: Locale): String = locale.language

// Day and abbreviated month, plus a two-digit year when it differs from the current one
private fun DateTimeFormatBuilder.WithDateTimeComponents.appendYearIfDifferent(
  now: Instant,
  instant: Instant
) {
  dayOfMonth(Padding.NONE)
  char(' ')
  monthName(MonthNames.ENGLISH_ABBREVIATED)
  // Both instants go through toCurrentLocalDateTime before their years are compared. An instant
  // from this year prints as "3 Mar"; one from 2023 seen in a later year prints as "3 Mar '23".
  if (now.toCurrentLocalDateTime().year != instant.toCurrentLocalDateTime().year) {
    char(' ')
    char('\'')
    // With 1960 as the base year, 2023 is written as 23.
    yearTwoDigits(1960)
  }
}

class LocaleFormatter(
  val context: Context,
  coroutineScope: CoroutineScope
) : DurationFormatter {

  // Current system locale, updated whenever a locale change is broadcast
  private val localeState = callbackFlow {
    val broadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context?,
        intent: Intent
      ) {
        when (intent.action) {
          Intent.ACTION_LOCALE_CHANGED -> {
            // Reads the new locale from the receiving context's configuration and falls back to
            // the JVM default when any link in that chain is null. trySend returns instead of
            // suspending, since onReceive cannot suspend.
            trySend(
                context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
            )
          }
        }
      }
    }
    // Registration runs each time the shared flow starts, which under WhileSubscribed happens when
    // the first subscriber arrives.
    context.registerReceiver(
        broadcastReceiver,
        IntentFilter(Intent.ACTION_LOCALE_CHANGED),
    )
    // awaitClose keeps the producer open until collection stops, then unregisters the receiver so
    // that it does not outlive the last subscriber.
    awaitClose {
      context.unregisterReceiver(broadcastReceiver)
    }
  }
      .stateIn(
          coroutineScope,
          SharingStarted.WhileSubscribed(),
          Locale.getDefault()
      )

  /**
   * Each derived value is its own StateFlow, recomputed by mapStateIn from localeState on the same
   * coroutineScope.
   */
  override val decimalSeparator =
    localeState.mapStateIn(coroutineScope) { decimalSeparatorFor(it) }

  /**
   * Kept private as an intermediate step: heightUnit and weightUnit both read this flow rather
   * than looking up the measurement system themselves.
   */
  private val measurementSystem =
    localeState.mapStateIn(coroutineScope) { measurementSystemOf(it) }

  override val heightUnit =
    measurementSystem.mapStateIn(coroutineScope) { heightUnitFor(it) }

  override val weightUnit =
    measurementSystem.mapStateIn(coroutineScope) { weightUnitFor(it) }

  override val firstDayOfWeek =
    localeState.mapStateIn(coroutineScope) { firstDayOfWeekFor(it) }

  override val language =
    localeState.mapStateIn(coroutineScope) { languageOf(it) }

  /**
   * Counts whole days from the instant to now in the current time zone. A count of 0 or 1 yields
   * relative text. Any other count, including the negative counts that future instants give,
   * yields a formatted date.
   */
  override fun formatInstant(instant: Instant): String {
    val now = Clock.System.now()
    val relative = instant.until(
        now,
        DateTimeUnit.DAY,
        TimeZone.currentTimeZone()
    )
    return when (relative) {
      in 0L..1L -> {
        // DAY_IN_MILLIS as the minimum resolution makes Android report whole days, such as "Today"
        // or "Yesterday", instead of hours or minutes.
        DateUtils.getRelativeTimeSpanString(
            instant.toEpochMilliseconds(),
            now.toEpochMilliseconds(),
            DateUtils.DAY_IN_MILLIS
        ).toString()
      }
      else -> {
        // The zone's offset at the instant itself is used, so a daylight-saving change between
        // then and now does not shift the printed date.
        instant.format(
            DateTimeComponents.Format {
              appendYearIfDifferent(
                  now,
                  instant
              )
            },
            TimeZone.currentTimeZone().offsetAt(instant)
        )
      }
    }
  }
}
