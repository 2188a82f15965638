/*
 * Samples resource use of the current process and device from Android APIs and Linux proc files.
 * It reports memory as PSS, the process's CPU ticks, overall CPU load from two readings of
 * /proc/stat, and the numbers on the first line of the top command. The methods share no state
 * beyond the cached process id. getProcessCpuTime and getCpuUsage return 0 on read errors.
 */
package com.networkbench.agent.impl.monitor;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class SystemMonitor {
    private static final int KB_SIZE = 1024;
    /**
     * Holds this process's id, read once at class load, for the memory query.
     */
    private static final int[] pidArray = { android.os.Process.myPid() };

    public static float getMemoryUsageMb(Context context)
    {
        int i;

        int memory = ((android.app.ActivityManager)context.getSystemService("activity")).getProcessMemoryInfo(pidArray)[0].getTotalPss();

        // getTotalPss reports kilobytes, so integer division by 1024 gives whole megabytes: 52000
        // KB becomes 50, and a negative value becomes 0.
        if (memory >= 0)
            i = memory / KB_SIZE;
        else
            i = 0;
        return i;
    }

    public long getProcessCpuTime()
    {
        long times = 0L;

        try
        {
            int pid = android.os.Process.myPid();
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String str = localBufferedReader.readLine();
            localBufferedReader.close();

            String[] strings = str.split(" ");
            try
            {
                // Indices 13 to 16 are utime, stime, cutime and cstime in clock ticks, so the sum
                // counts CPU time of the process and its waited-for children; a shorter line
                // returns 0 because the sum is never assigned.
                times = Long.parseLong(strings[13]) + Long.parseLong(strings[14]) + Long.parseLong(strings[15]) + Long.parseLong(strings[16]);

            }catch (ArrayIndexOutOfBoundsException e){
                return times;
            }
        }
        catch (IOException localIOException)
        {

        }
        return times;
    }

    public static int[] parseTopStats()
    {
        String topStats = executeTop();
        // Strips labels, commas and percent signs, so a line such as "User 5%, System 3%, IOW 0%,
        // IRQ 0%" ends up as {5, 3, 0, 0}.
        topStats = topStats.replaceAll(",", "");
        topStats = topStats.replaceAll("User", "");
        topStats = topStats.replaceAll("System", "");
        topStats = topStats.replaceAll("IOW", "");
        topStats = topStats.replaceAll("IRQ", "");
        topStats = topStats.replaceAll("%", "");
        // Each pass halves runs of spaces, so ten passes reduce any run of up to 1024 spaces to
        // one before splitting.
        for (int i = 0; i < 10; i++) {
            topStats = topStats.replaceAll("  ", " ");
        }
        topStats = topStats.trim();
        String[] topStatsArray = topStats.split(" ");
        int[] cpuStats = new int[topStatsArray.length];
        for (int i = 0; i < topStatsArray.length; i++) {
            topStatsArray[i] = topStatsArray[i].trim();
            cpuStats[i] = Integer.parseInt(topStatsArray[i]);
        }

        return cpuStats;
    }

    private static String executeTop()
    {
        Process p = null;
        BufferedReader in = null;
        String returnString = null;
        try {
            p = Runtime.getRuntime().exec("top -n 1");
            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Skips blank lines and stops at the first line with text, or at the end of output,
            // which leaves null.
            while (returnString == null || returnString.contentEquals("")) {
                returnString = in.readLine();
                if (returnString == null) break;
            }
        } catch (IOException e) {
            Log.e("executeTop", "error in getting first line of top");
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (p != null) p.destroy();
            } catch (IOException e) {
            }
        }
        return returnString;
    }

    public static float getCpuUsage(){
        float cpu_usage = 0;
        RandomAccessFile runtimeStat = null;
        try {
            runtimeStat = new RandomAccessFile("/proc/stat", "r");
            String load = runtimeStat.readLine();
            // The first line starts with "cpu" and two spaces, so toks[1] is empty and toks[2..8]
            // are user, nice, system, idle, iowait, irq and softirq; index 5 is idle and the rest
            // count as busy.
            String[] toks = load.split(" ");

            long idle1 = Long.parseLong(toks[5]);
            long uptime1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                    + Long.parseLong(toks[4]) + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            try {
                // Waits 360 ms between the two samples so the counters can advance.
                Thread.sleep(360);
            } catch (Exception e) {
            }

            runtimeStat.seek(0);
            load = runtimeStat.readLine();
            runtimeStat.close();

            toks = load.split(" ");

            long idle2 = Long.parseLong(toks[5]);
            long uptime2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                    + Long.parseLong(toks[4]) + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // Busy delta over total delta: busy going from 1000 to 1030 and idle from 5000 to 5070
            // give 30 / 100 = 0.3.
            cpu_usage = (float)(uptime2 - uptime1)
                    / ((idle2 + uptime2) - (idle1 + uptime1));
            Log.i("tingyun", "cpu useage"+cpu_usage);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return cpu_usage;
    }
    public static String readStream(InputStream is) throws IOException
    {
        // 第一个参数是一次最多读取的字符数量
        char[] buff = new char[8192];

        StringBuilder sb = new StringBuilder();

        // 实例化InputStreamReader
        // 使用系统默认字符编码
        // 如果需要使用UTF-8那么就需要在参数中传入"UTF-8"
        BufferedReader render = new BufferedReader(new InputStreamReader(is));

        int readSize;

        // 循环读取
        while ((readSize = render.read(buff)) >= 0)
        {
            sb.append(buff, 0, readSize);
        }

        return sb.toString();
    }
}
