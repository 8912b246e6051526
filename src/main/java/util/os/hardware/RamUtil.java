/*
 * Reads total RAM from /proc/meminfo, scanning line by line until it finds MemTotal.
 */
package util.os.hardware;

import java.io.BufferedReader;
import java.io.FileReader;

public class RamUtil {

    /**
     * Total RAM in MB, from the MemTotal line of /proc/meminfo (given in kB). 0 if unreadable.
     */
    public static long getTotalRam() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("MemTotal:")) {
                        // Every non-digit is stripped, so "MemTotal: 3887544 kB" parses to
                        // 3887544, and integer division by 1024 gives 3796 MB.
                        return Long.parseLong(line.replaceAll("\\D+", "")) / 1024;
                    }
                }
            } finally {
                // Runs even on the early return above, so the file is closed on every path.
                reader.close();
            }
        } catch (Exception e) {
            // A missing file, or a MemTotal line with no digits (parseLong of an empty string),
            // ends up here, and the method returns 0.
            e.printStackTrace();
        }
        return 0;
    }
}
