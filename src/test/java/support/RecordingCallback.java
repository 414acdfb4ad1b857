package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** Runs the main looper until an answer with this state comes, for 5 s at most, and gives its msg. */
    public String await(String state) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (JSONObject answer : answers) {
                if (state.equals(answer.getString("state"))) {
                    return answer.getString("msg");
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("No state " + state + " in " + answers);
    }
}
