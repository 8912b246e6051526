/*
 * Turns raw counts into short readable text: bytes into B to GB, and milliseconds into day, hour,
 * minute and second fields.
 */
package com.github.belvilio.af.util;

/**
 * String formatting helpers.
 */
public class StringUtil {

  private static final String[] MEMORY_UNITS={"B","KB","MB","GB"};

  /**
   * A byte count in the largest fitting unit, e.g. 1536 gives "1.5 KB".
   */
  public static String formatMemory(final long bytes) {
    double value=bytes;
    int unit=0;
    // Stops at GB, so 2^42 bytes gives "4096.0 GB"; values under 1024 keep the exact byte count.
    while ((value>=1024)&&(unit<MEMORY_UNITS.length-1)) {
      value/=1024;
      unit++;
    }
    return (unit==0?String.valueOf(bytes):String.format("%.1f",value))+" "+MEMORY_UNITS[unit];
  }

  /**
   * A duration in milliseconds as days, hours, minutes and seconds, e.g. "0d 1h 2m 5s"; with
   * skipLeadingZeros the empty larger units are left out ("1h 2m 5s").
   */
  public static String formatDHMS(final long millis,final boolean skipLeadingZeros) {
    long seconds=millis/1000;
    long[] values={seconds/86400,(seconds/3600)%24,(seconds/60)%60,seconds%60};
    String[] units={"d","h","m","s"};
    StringBuilder sb=new StringBuilder();
    for (int i=0;i<values.length;i++) {
      // The last field is always written, so 0 ms gives "0s". After the first written field, zeros
      // stay, as in "1h 0m 5s".
      if ((sb.length()>0)||(values[i]!=0)||(!skipLeadingZeros)||(i==values.length-1)) {
        sb.append(sb.length()>0?" ":"").append(values[i]).append(units[i]);
      }
    }
    return sb.toString();
  }
}
