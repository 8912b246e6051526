/*
 * Picks a thermal zone under /sys/class/thermal and returns the first line of its temp file,
 * trimmed, leaving the units to the caller.
 */
package com.github.belvilio.systempanel.device;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU sensors.
 */
public class Cpu {

  private static final String THERMAL="/sys/class/thermal";

  /**
   * The raw reading of the CPU's thermal zone (the first zone whose type names the CPU, else the
   * first zone), as the kernel gives it: degrees, tenths or millidegrees Celsius.
   *
   * @throws IOException when the device has no readable thermal zone
   */
  public static String getTemperature() throws IOException {
    // The fallback when no zone's type mentions cpu or the directory cannot be listed.
    File zone=new File(THERMAL,"thermal_zone0");
    String[] names=new File(THERMAL).list();
    if (names!=null) {
      for (String name : names) {
        File type=new File(new File(THERMAL,name),"type");
        // Checked in listing order, so the first match wins; a type file that cannot be read
        // throws out of the whole call.
        if (name.startsWith("thermal_zone")&&type.exists()
            &&readLine(type).toLowerCase().contains("cpu")) {
          zone=new File(THERMAL,name);
          break;
        }
      }
    }
    return readLine(new File(zone,"temp"));
  }

  private static String readLine(final File file) throws IOException {
    try (BufferedReader reader=new BufferedReader(new FileReader(file))) {
      String line=reader.readLine();
      // A blank file is raised as FileNotFoundException, the same kind of failure as a missing
      // file.
      if (line==null) {
        throw new FileNotFoundException(file.getPath());
      }
      return line.trim();
    }
  }
}
