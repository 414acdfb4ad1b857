package support;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

/** Keeps every answer a module gives a page. */
public class RecordingCallback implements JSCallback {
    public final List<JSONObject> answers = new ArrayList<>();

    @Override
    public void invoke(Object data) {
        answers.add((JSONObject) data);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        answers.add((JSONObject) data);
    }

    public JSONObject last() {
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }
}
