/*
 * A process-wide singleton that picks a log directory, then runs a thread that reads logcat output
 * and appends the lines containing this process's pid to a daily file. getInstance resolves the
 * directory on its first call. start launches the dumper thread, and stop asks it to finish. The
 * directory path is held in a static field that the dumper reads when it is built.
 */
package com.norsaza.driver.app.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatHelper {
    /**
     * Created on the first getInstance call; later calls return it and ignore their Context
     * argument.
     */
    private static LogcatHelper INSTANCE = null;
    private LogDumper mLogDumper = null;
    private int mPId;
    /**
     * External storage is used when it is mounted, and the app files directory otherwise, with
     * "norsazaDriver" appended in both cases.
     */
    private static String PATH_LOGCAT;

    private void init(Context context) {
        //外部存储挂载时使用外部存储目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            PATH_LOGCAT = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "norsazaDriver";
        } else {  //否则使用应用内部的文件目录
            PATH_LOGCAT = context.getFilesDir().getAbsolutePath()
                    + File.separator + "norsazaDriver";
        }

        File file = new File(PATH_LOGCAT);
        if (!file.exists()) {
            file.mkdirs();
            LogUtils.e("创建文件夹");
        }
        LogUtils.e(PATH_LOGCAT);
    }

    public static LogcatHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LogcatHelper(context);
        }
        return INSTANCE;
    }

    private LogcatHelper(Context context) {
        init(context);
        // Saves this process's pid, which is later used to filter logcat lines.
        mPId = android.os.Process.myPid();
    }

    public void start() {
        // A new dumper is built only after stop has cleared the previous one, so start followed by
        // stop followed by start runs on a fresh thread.
        if (mLogDumper == null)
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
        mLogDumper.start();
    }

    public void stop() {
        if (mLogDumper != null) {
            // Sets a flag that the loop checks only between lines, so the thread ends after its
            // next line arrives or when the stream closes.
            mLogDumper.stopLogs();
            mLogDumper = null;
        }
    }

    private class LogDumper extends Thread {

        private Process logcatProc;
        private BufferedReader mReader = null;
        private boolean mRunning = true;
        String cmds = null;
        private String mPID;
        private FileOutputStream out = null;

        public LogDumper(String pid, String dir) {
            mPID = pid;
            try {
                // The file is named log_ plus the "yyyy-MM-dd" date and is opened without append,
                // so a second dumper on the same day overwrites that day's file; if opening fails,
                // out stays null and lines are dropped.
                out = new FileOutputStream(new File(dir, "log_" + getFileName() + ".log"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 只保留本进程的日志
            cmds =  "logcat *:e *:i | grep \"(" + mPID + ")\"";
        }

        public void stopLogs() {
            mRunning = false;
        }

        @Override
        public void run() {
            try {
                logcatProc = Runtime.getRuntime().exec(cmds);
                mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
                String line;
                // mRunning is tested both before and after readLine, because a read can block
                // while stop is called.
                while (mRunning && (line = mReader.readLine()) != null) {
                    if (!mRunning) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    // Lines are kept only if they contain the pid string, and blank lines were
                    // already skipped.
                    if (out != null && line.contains(mPID)) {
                        out.write((line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The logcat process is destroyed and the reader and file are closed whether the
                // loop ends normally or through an IOException.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    out = null;
                }
            }
        }
    }

    public String getFileName() {
        // Gives the date part of the log file name, for example log_ followed by the "yyyy-MM-dd"
        // text and ".log".
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }
}
