/*
 * Builds one text block when the screen is created and puts it in a single TextView. Each
 * health-report entry becomes a "key: value" line, with byte counts formatted. A blank line, the
 * current log file's name and the file's full UTF-8 text follow. Nothing refreshes after onCreate.
 */
package cn.teldaro.nekotoolx.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.tasks.BaseActivity;
import app.wework2.LogFileManager;

import cn.teldaro.nekotoolx.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** The log health report followed by the text of the current log file. */
public class LogDisplayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_display);
        StringBuilder text = new StringBuilder();
        for (Object item : LogFileManager.buildHealthReport().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object value = entry.getValue();
            // Keys ending in Size, plus availableStorage, are cast to Long and passed through
            // formatSize. Every other value prints as it is.
            if (String.valueOf(entry.getKey()).endsWith("Size") || "availableStorage".equals(entry.getKey())) {
                value = LogFileManager.formatSize((Long) value);
            }
            text.append(entry.getKey()).append(": ").append(value).append('\n');
        }
        File current = new File(LogFileManager.resolveCurrentLogFile());
        text.append('\n').append(current.getName()).append('\n');
        try {
            // The whole file is read into memory at once. On any failure the exception message is
            // appended instead, so the report lines above still show.
            text.append(new String(Files.readAllBytes(current.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            text.append("日志文件不可读：").append(e.getMessage());
        }
        ((TextView) findViewById(R.id.logTextView)).setText(text);
    }
}
