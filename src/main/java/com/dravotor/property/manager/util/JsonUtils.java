/*
 * Turns JSON from a stream or a byte array into an instance of a given class, using one shared
 * Jackson mapper. Parse and read failures are logged and give null, and the stream is closed in
 * every case.
 */
package com.dravotor.property.manager.util;

import android.util.Log;

import com.dravotor.property.manager.tools.TLog;
import com.dravotor.property.manager.tools.ToolString;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonUtils {

    private static final String TAG = JsonUtils.class.getSimpleName();
    /**
     * Fields in the JSON with no matching property are skipped instead of causing an error.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper().configure(
            DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T toBean(Class<T> type, InputStream instream) {
        T obj = null;
        try {
            // The whole stream is read into a string first so the raw response can be logged
            // before parsing.
            String str = ToolString.convertStreamToString(instream);
            Log.d("ApiHttpClient", "receive:" + str);
            obj = MAPPER.readValue(str, type);

        } catch (Exception e) {
            // Any exception ends up here, so the caller gets null.
            TLog.log(TAG, "解析json发生异常：" + e.getMessage());
        } finally {
            // The stream is closed even after a failure, so callers must not reuse it.
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    TLog.log(TAG, "关闭流出现异常：" + e.getMessage());
                }
            }
        }
        return obj;
    }

    public static <T> T toBean(Class<T> type, byte[] bis) {
        // A null array returns null without logging anything.
        if (bis == null) {
            return null;
        }

        return toBean(type, new ByteArrayInputStream(bis));
    }
}
