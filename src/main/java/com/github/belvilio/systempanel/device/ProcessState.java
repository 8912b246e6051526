/*
 * Reads one process's name, total CPU time and private resident memory once, in the constructor;
 * the getters return that snapshot. all builds one per numeric entry of /proc, and forCommand
 * searches that list by name. Each file is read whole, and any read error gives null, so a missing
 * file leaves its fields at their defaults.
 */
package com.github.belvilio.systempanel.device;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * State of a Linux process, read from /proc/&lt;pid&gt;/cmdline, stat and statm. A process that is
 * gone (or a pid of -1) reads as no command line, no CPU time and no memory.
 */
public class ProcessState {

  // Kernel clock ticks per second and memory page size of Linux on Android devices.
  private static final long CLOCK_TICKS=100;
  /**
   * Turns statm page counts into bytes.
   */
  private static final long PAGE_SIZE=4096;

  private final int pid;
  private String commandLine;
  private long cpuTime;
  private long residentNonSharedMemory;

  public ProcessState(final int pid) {
    this.pid=pid;
    String cmdline=read(pid,"cmdline");
    if (cmdline!=null) {
      // Arguments are separated by NUL; an app process is named by its first one, the package.
      int end=cmdline.indexOf('\0');
      // Example: "a.b\0x\0" gives "a.b"; a cmdline without a NUL is used whole.
      this.commandLine=(end<0?cmdline:cmdline.substring(0,end)).trim();
    }
    String stat=read(pid,"stat");
    if (stat!=null) {
      // "pid (comm) state ppid ...": the name may hold spaces, so fields are counted from the last
      // ')'; utime and stime are fields 14 and 15.
      int close=stat.lastIndexOf(')');
      String[] fields=stat.substring(close+2).trim().split("\\s+");
      // Ticks to milliseconds: 250 utime plus 50 stime at 100 per second give 3000 ms.
      this.cpuTime=(Long.parseLong(fields[11])+Long.parseLong(fields[12]))*1000L/CLOCK_TICKS;
      // Kernel threads have an empty command line; they go by their name in brackets, as ps shows.
      if ((this.commandLine==null)||(this.commandLine.length()==0)) {
        // Keeps both brackets, e.g. "(kworker/0:1)".
        this.commandLine=stat.substring(stat.indexOf('('),close+1);
      }
    }
    String statm=read(pid,"statm");
    if (statm!=null) {
      // "size resident shared ...", in pages.
      String[] fields=statm.trim().split("\\s+");
      // 5000 resident and 3000 shared pages leave 2000 pages, or 8192000 bytes.
      this.residentNonSharedMemory=(Long.parseLong(fields[1])-Long.parseLong(fields[2]))*PAGE_SIZE;
    }
  }

  private static String read(final int pid,final String name) {
    StringBuilder sb=new StringBuilder();
    try (BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/"+name))) {
      char[] buf=new char[1024];
      int n;
      // Reads to the end in chunks, since /proc files give no size up front.
      while ((n=reader.read(buf))>0) {
        sb.append(buf,0,n);
      }
    } catch (IOException|RuntimeException e) {
      return null;
    }
    return sb.toString();
  }

  /**
   * All processes now listed in /proc.
   */
  public static List<ProcessState> all() {
    List<ProcessState> list=new ArrayList<>();
    String[] names=new File("/proc").list();
    if (names!=null) {
      for (String name : names) {
        // Only pid directories are all digits; entries such as self or meminfo are skipped.
        if (name.matches("\\d+")) {
          ProcessState ps=new ProcessState(Integer.parseInt(name));
          // A process that ended while being read is left out.
          if (ps.commandLine!=null) {
            list.add(ps);
          }
        }
      }
    }
    return list;
  }

  /**
   * The first process whose command line is the given command, or null when none runs.
   */
  public static ProcessState forCommand(final String command) {
    for (ProcessState ps : all()) {
      // Never null here, since all leaves out processes without a command line; the match is exact
      // and case-sensitive.
      if (ps.commandLine.equals(command)) {
        return ps;
      }
    }
    return null;
  }

  public int getPid() {
    return this.pid;
  }

  public String getCommandLine() {
    return this.commandLine;
  }

  /**
   * @return CPU time used, user and system, in milliseconds.
   */
  public long getCpuTime() {
    return this.cpuTime;
  }

  /**
   * @return resident memory not shared with other processes, in bytes.
   */
  public long getResidentNonSharedMemory() {
    return this.residentNonSharedMemory;
  }
}
