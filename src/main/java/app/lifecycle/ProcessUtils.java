/*
 * Looks up the current process name by matching this process's pid against the running processes
 * reported by ActivityManager.
 */
package app.lifecycle;

import android.app.ActivityManager;
import android.content.Context;

import app.main.core.common.AppHolder;

public class ProcessUtils {

    public static Boolean mainProcessFlag;
    public static Boolean secondaryProcessFlag;

    /**
     * 获取当前的进程名
     */
    public static String getProcessName() {
        Context context = AppHolder.getInstance().context;

        int pid = android.os.Process.myPid();
        // The empty string is returned when no running-process entry carries this pid.
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }
}
