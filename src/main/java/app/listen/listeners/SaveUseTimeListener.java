package app.listen.listeners;

import android.content.DialogInterface;
import android.widget.TimePicker;

import app.prefs.PrefStore;

import cn.teldaro.nekotoolx.activity.SettingsActivity;

import com.blankj.utilcode.util.ToastUtils;

public final class SaveUseTimeListener implements DialogInterface.OnClickListener {
    public final TimePicker startTimePicker;
    public final TimePicker endTimePicker;

    public SaveUseTimeListener(TimePicker timePicker, TimePicker timePicker2) {
        this.startTimePicker = timePicker;
        this.endTimePicker = timePicker2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        TimePicker this_run = this.startTimePicker;
        TimePicker $endTimePicker = this.endTimePicker;
        int defaultValue = SettingsActivity.DEFAULT_VALUE;
        // End must be strictly later than start on the same day; equal times and ranges past
        // midnight, such as 22:00 to 06:00, are rejected and nothing is saved.
        if (this_run.getHour() > $endTimePicker.getHour() || (this_run.getHour() == $endTimePicker.getHour() && this_run.getMinute() >= $endTimePicker.getMinute())) {
            ToastUtils.showShort("结束时间必须大于开始时间！");
            return;
        }
        // putInt takes the value first and the key second.
        PrefStore.instance().putInt(this_run.getHour(), "startUseTimeHour");
        PrefStore.instance().putInt(this_run.getMinute(), "startUseTimeMinute");
        PrefStore.instance().putInt($endTimePicker.getHour(), "endUseTimeHour");
        PrefStore.instance().putInt($endTimePicker.getMinute(), "endUseTimeMinute");
        ToastUtils.showShort("保存成功");
    }
}
