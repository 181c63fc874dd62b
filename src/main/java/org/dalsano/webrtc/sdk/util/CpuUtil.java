/*
 * Reports the app's CPU percent, the system CPU percent and the memory-used percent as ints. On
 * Android O and later, the CPU getters only return values stored by queryCpuUsage, which parses
 * one run of top. They stay 0 until that method has run. Below O, they read /proc/stat and
 * /proc/<pid>/stat and compare the totals with the previous sample, which is kept in static
 * fields. The first call therefore only records a baseline and returns 0. The proc and meminfo
 * files are opened once, kept in static fields, and reread from offset 0. The CPU readers below O
 * share mProcStatFile.
 */
package org.dalsano.webrtc.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.Arrays;

public class CpuUtil {


    /**
     * Opened lazily by whichever lower-version reader runs first. Each reader seeks to 0 before
     * reading so it gets the current values.
     */
    public static RandomAccessFile mProcStatFile = null;
    public static RandomAccessFile mAppStatFile = null;
    /**
     * Previous total CPU jiffies and app utime+stime. Both are null until the first sample.
     */
    public static Long mLastCpuTime = null;
    public static Long mLastAppCpuTime = null;
    /**
     * Previous total and idle jiffies for the system reading. This pair is kept apart from the app
     * pair so the two readers don't reset each other's baseline.
     */
    public static Long mLastSysCpuTime = null;
    public static Long mLastSysIdleTime = null;
    public static RandomAccessFile memInfoFile;
    /**
     * Total RAM in bytes, cached after the first successful read. A value of 0 means it has not
     * been read yet or the read failed, so it is tried again on the next call.
     */
    public static long totalMemory = 0;

    /**
     * Written by queryCpuUsage and returned as-is by the O-and-later getters. They keep the last
     * pass's value until the next query.
     */
    public static int appCpuForHigh = 0;
    public static int sysCpuForHigh = 0;


    public static int getAppCpuUsage() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return getAppCpuUsageForHigherVersion();
        }else {
            return getAppCpuUsageForLowerVersion();
        }
    }

    /**
     * Runs top once and sums the column whose header contains "CPU" over all rows, then divides by
     * the core count. Example: 4 cores and rows of 50 and 30 give 80 / 4 = 20. The app's row is
     * any line with a field equal to its pid.
     */
    public static void queryCpuUsage(){
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String info;
            // Stays -1 until a header row is seen, so the summary lines top prints before the
            // header are skipped.
            int CPUIndex = -1;
            float sysCpu = 0;
            while ((info = bufferedReader.readLine())!=null){
                if(TextUtils.isEmpty(info)){
                    Thread.sleep(1);
                    continue;
                }
                // Every row is checked as a possible header, so a later line containing "CPU"
                // replaces the column index.
                int tempIndex = getCPUIndex(info.replaceFirst("^\\s+",""));
                if(tempIndex!=-1){
                    CPUIndex = tempIndex;
                }
                if(CPUIndex == -1){
                    Thread.sleep(1);
                    continue;
                }
                info = info.replaceFirst("^\\s+","");
                String[] param = info.split("\\s+");
                // Rows with fewer fields than the CPU column index are skipped rather than
                // indexed.
                if(param.length<=CPUIndex){
                    Thread.sleep(1);
                    continue;
                }
                String cpu = param[CPUIndex];
                if (cpu.endsWith("%")) {
                    cpu = cpu.substring(0, cpu.lastIndexOf("%"));
                }

                int myPid = android.os.Process.myPid();
                if (Arrays.asList(param).contains(String.valueOf(myPid))) {
                    // This parse is not guarded. A non-numeric value on the app's row goes to the
                    // outer catch, ends the pass and leaves sysCpuForHigh unchanged. Example: 40
                    // on 8 cores gives round(5.0) = 5.
                    appCpuForHigh = (int) Math.round(Float.parseFloat(cpu)/Runtime.getRuntime().availableProcessors());
                }
                float fcpu = 0;
                // The header row itself reaches this point. Its title cell fails to parse and adds
                // 0, so the header never inflates the sum.
                try {
                    fcpu = Float.parseFloat(cpu);
                } catch (NumberFormatException e){
                    fcpu = 0;
                }
                sysCpu+=fcpu;
            }
            sysCpuForHigh = (int) Math.round(sysCpu/Runtime.getRuntime().availableProcessors());
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (process!=null) {
                // The top process is destroyed even when reading fails, so no child process is
                // left running.
                process.destroy();
            }
        }
    }

    public static int getAppCpuUsageForHigherVersion(){
        return appCpuForHigh;
    }

    /**
     * Returns the app's share of all CPU time since the previous call, as a percent. Example:
     * total jiffies rose by 400 and app utime+stime rose by 40, giving 40 * 100 / 400 = 10. Any
     * read or parse failure returns 0 and does not move the baseline.
     */
    public static int getAppCpuUsageForLowerVersion(){
        long cpuTime, appTime;
        int value = 0;
        try {
            if (mProcStatFile == null) {
                mProcStatFile = new RandomAccessFile("/proc/stat", "r");
            }
            if (mAppStatFile == null) {
                mAppStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            }
            if (mProcStatFile == null || mAppStatFile == null) {
                return value;
            }
            mProcStatFile.seek(0L);
            mAppStatFile.seek(0L);
            String procStatString = mProcStatFile.readLine();
            String appStatString = mAppStatFile.readLine();
            if (null != procStatString && !procStatString.isEmpty() && null != appStatString && !appStatString.isEmpty()) {
                // The first line of /proc/stat is "cpu" followed by two spaces, so index 1 is an
                // empty token and the counters start at index 2. The loop below starts there.
                String[] procStats = procStatString.split(" ");
                String[] appStats = appStatString.split(" ");
                cpuTime = 0L;
                int length = procStats.length;
                for (int i = 2; i < length; i++) {
                    try {
                        long currentCpuTime = Long.parseLong(procStats[i]);
                        cpuTime += currentCpuTime;
                    } catch (NumberFormatException e) {
                        return value;
                    }
                }
                long appUserTime = 0L;
                long appSystemTime = 0L;
                try {
                    // utime and stime are the 14th and 15th fields of /proc/<pid>/stat. If there
                    // are fewer fields, the app time counts as 0.
                    if (appStats.length >= 15) {
                        appUserTime = Long.parseLong(appStats[13]);
                        appSystemTime = Long.parseLong(appStats[14]);
                    }
                } catch (NumberFormatException e) {
                    return value;
                }
                appTime = appUserTime + appSystemTime;

                if (mLastCpuTime == null && mLastAppCpuTime == null) {
                    mLastCpuTime = cpuTime;
                    mLastAppCpuTime = appTime;
                    return value;
                } else {
                    long cpuTimeDiff = cpuTime - mLastCpuTime;
                    // If no time has passed, the value stays 0 instead of dividing by zero.
                    if (cpuTimeDiff > 0) {
                        value = (int) ((appTime - mLastAppCpuTime) * 100L / cpuTimeDiff);
                    }
                    mLastCpuTime = cpuTime;
                    mLastAppCpuTime = appTime;
                    return value;
                }
            } else {
                return value;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * get cpu index in top command info
     */
    public static int getCPUIndex(String info) {
        // Returns the position of the first whitespace-separated token containing "CPU", or -1.
        // Example: "PID USER PR NI VIRT RES SHR S %CPU %MEM" gives 8.
        int CPUIndex;
        if (info.contains("CPU")) {
            String[] titles = info.split("\\s+");
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].contains("CPU")) {
                    CPUIndex = i;
                    return CPUIndex;
                }
            }
        }
        return -1;
    }

    public static int getSystemCpuUsage(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return getSysCpuUsageForHigherVersion();
        }else {
            return getSysCpuUsageForLowerVersion();
        }
    }

    /**
     * Busy percent since the last call, where busy means total minus idle. Example: the previous
     * total was 1000 with idle 800 (busy 200), and now the total is 1400 with idle 1100 (busy
     * 300). That gives (300 - 200) * 100 / 400 = 25. A parse failure goes to the catch, returns 0
     * and keeps the old baseline.
     */
    public static int getSysCpuUsageForLowerVersion(){
        int value = 0;
        try {
            if (mProcStatFile == null) {
                mProcStatFile = new RandomAccessFile("/proc/stat", "r");
            }
            if (mProcStatFile == null) return value;
            mProcStatFile.seek(0L);

            String procStatString = mProcStatFile.readLine();
            if (TextUtils.isEmpty(procStatString)) return value;

            String[] procStats = procStatString.split(" ");
            // Indexes 2 to 8 hold user, nice, system, idle, iowait, irq and softirq, so at least 9
            // tokens are needed.
            if (procStats.length < 9) return value;

            Long user = Long.parseLong(procStats[2]) + Long.parseLong(procStats[3]);
            Long sys = Long.parseLong(procStats[4]);
            Long idle = Long.parseLong(procStats[5]);
            Long iowait = Long.parseLong(procStats[6]);
            Long irq = Long.parseLong(procStats[7]);
            Long softirq = Long.parseLong(procStats[8]);

            Long cpuTime = user + sys + idle + iowait + irq + softirq;
            Long cpuIdleTime = idle;

            if (mLastSysCpuTime == null && mLastSysIdleTime == null) {
                mLastSysCpuTime = cpuTime;
                mLastSysIdleTime = cpuIdleTime;
                return value;
            }

            long sysusage = cpuTime - mLastSysCpuTime;
            long sysbusy = cpuTime - cpuIdleTime;
            if (sysusage != 0) value = (int) (((sysbusy - (mLastSysCpuTime - mLastSysIdleTime)) * 100L) / sysusage);
            mLastSysCpuTime = cpuTime;
            mLastSysIdleTime = cpuIdleTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getSysCpuUsageForHigherVersion(){
        return sysCpuForHigh;
    }

    /**
     * Both values go through Double.toString so BigDecimal works on their decimal text, and the
     * result is rounded half-up to scale places. Example: div(1, 3, 2) = 0.33. A v2 of 0 makes
     * BigDecimal throw ArithmeticException.
     */
    public static double div(double v1, double v2, int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Used memory as a percent. It is rounded to two decimals and then truncated by the int cast.
     * Example: total 4,000,000,000 and available 1,000,000,000 give 75.0, which becomes 75. A null
     * context returns 0.
     */
    public static int getMemUsage(Context context) {
        if (context == null) {
            return 0;
        }
        double memPercent = 0;
        long availMemory = getAvailableMemory(context);
        if (totalMemory == 0){
            totalMemory = getTotalMemory();
        }
        // If total memory could not be read, the method returns 0 and does not divide.
        if (0 != totalMemory){
            memPercent = div((totalMemory - availMemory)*100, totalMemory , 2);
        }
        return (int) memPercent;
    }

    /**
     * Returns available memory in bytes. If the service is missing, availMem is read from a
     * MemoryInfo that was never filled.
     */
    public static long getAvailableMemory(Context context) {
        try {
            ActivityManager mActivityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi =
                    new ActivityManager.MemoryInfo();
            if (mActivityManager != null) {
                mActivityManager.getMemoryInfo(mi);
            }
            return mi.availMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the first line of /proc/meminfo, "MemTotal: <n> kB", keeps only its digits, and
     * multiplies by 1024 to get bytes. Example: 3849216 kB gives 3941597184. Any failure returns
     * 0.
     */
    public static long getTotalMemory() {
        long initial_memory = 0;
        String dir = "/proc/meminfo";
        try {
            if (memInfoFile == null){
                memInfoFile = new RandomAccessFile(dir, "r");
                if (memInfoFile == null) return 0;
            } else {
                // A file that is already open is rewound, so every call rereads the first line.
                memInfoFile.seek(0L);
            }
            String memoryLine = memInfoFile.readLine();
            int index = memoryLine.indexOf("MemTotal:");
            if (index < 0) return 0;
            String memStr = memoryLine.substring(index);
            String num = memStr.replaceAll("\\D+","");

            initial_memory = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initial_memory * 1024;
    }
}
