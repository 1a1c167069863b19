package app.listen.listeners;

import android.content.DialogInterface;
import android.widget.TimePicker;


import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public final class SaveUseTimeListener implements DialogInterface.OnClickListener {
    public final TimePicker startTimePicker;
    public final TimePicker endTimePicker;

    public SaveUseTimeListener(TimePicker startTimePicker, TimePicker endTimePicker) {
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        TimePicker start = this.startTimePicker;
        TimePicker end = this.endTimePicker;
        // End must be strictly later than start on the same day; equal times and ranges past
        // midnight, such as 22:00 to 06:00, are rejected and nothing is saved.
        if (start.getHour() > end.getHour() || (start.getHour() == end.getHour() && start.getMinute() >= end.getMinute())) {
            ToastUtils.showShort("结束时间必须大于开始时间！");
            return;
        }
        // putInt takes the value first and the key second.
        SPUtils.getInstance().put("startUseTimeHour", start.getHour());
        SPUtils.getInstance().put("startUseTimeMinute", start.getMinute());
        SPUtils.getInstance().put("endUseTimeHour", end.getHour());
        SPUtils.getInstance().put("endUseTimeMinute", end.getMinute());
        ToastUtils.showShort("保存成功");
    }
}
