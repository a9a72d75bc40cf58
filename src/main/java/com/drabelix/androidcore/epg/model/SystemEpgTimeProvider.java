package com.drabelix.androidcore.epg.model;

import s.a.a.z.a;
import s.a.a.z.b;

/**
 * Gives the current time from the system clock and formats short times with the 12-hour or 24-hour
 * formatter.
 */
public class SystemEpgTimeProvider implements EpgTimeProvider
{
  private b dtfShortTime = a.h();
  private b dtfShortTime24h = a.d("HH:mm");

  @Override
  public long getNow() {
    return System.currentTimeMillis();
  }

  @Override
  public String getShortTime(long time, boolean use24h) {
    if (use24h) {
      // Uses a fixed pattern of hours and minutes, e.g. 14:05.
      return dtfShortTime24h.f(time);
    } else {
      return dtfShortTime.f(time);
    }
  }

}
