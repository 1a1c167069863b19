package app.listen.listeners;

import android.view.View;

import cn.teldaro.nekotoolx.model.CustomMessageQueue;

import com.blankj.utilcode.util.ToastUtils;

public final class ClearMessageQueueListener implements View.OnClickListener {
    public final void onClick(View view) {
        // Clears the shared queue at once without asking, then confirms with a toast.
        CustomMessageQueue.INSTANCE.clearMessages();
        ToastUtils.showShort("待执行消息队列已清空！");
    }
}
