package app.listen.listeners;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.http.HttpCallback;
import app.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class StrategyReplyCallback extends HttpCallback {
    public final int strategy;

    public StrategyReplyCallback(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void onSuccess(HttpResponse<String> httpResponse) {
        try {
            if (httpResponse != null && new JSONObject(httpResponse.body).getInt("code") == 200) {
                SPUtils.getInstance().put("replyStrategy", this.strategy);
                ToastUtils.showShort("更新成功");
                return;
            }
            onFailure(httpResponse);
        } catch (JSONException e) {
            onFailure(httpResponse);
        }
    }

    @Override
    public final void onFailure(HttpResponse<String> httpResponse) {
        ToastUtils.showShort("更新失败，请稍后再试~");
    }
}
