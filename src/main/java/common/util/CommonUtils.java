package common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CommonUtils {

    /**
     * A time in milliseconds, given as text, as its day "yyyy.MM.dd".
     */
    public static String normalizeDate(String millis) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long.parseLong(millis.trim())));
    }

    /**
     * The date in milliseconds, or the last millisecond of its day when endOfDay is set; 0 for no
     * date.
     */
    public static long toMillis(Date date, Boolean endOfDay) {
        if (date == null) return 0;
        return endOfDay ? date.getTime() + TimeUnit.DAYS.toMillis(1) - 1 : date.getTime();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String readStream(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(charset);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
