/*
 * Default time source: returns the current system time in milliseconds and formats a millisecond
 * instant with Joda-Time, either in the locale's short time style or as fixed 24-hour HH:mm.
 */
package com.drabelix.androidcore.epg.model;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SystemEpgTimeProvider implements EpgTimeProvider
{
  private DateTimeFormatter dtfShortTime = DateTimeFormat.shortTime();
  private DateTimeFormatter dtfShortTime24h = DateTimeFormat.forPattern("HH:mm");

  @Override
  public long getNow() {
    return System.currentTimeMillis();
  }

  @Override
  public String getShortTime(long time, boolean use24h) {
    if (use24h) {
      return dtfShortTime24h.print(time);
    } else {
      return dtfShortTime.print(time);
    }
  }

}
