// Stand-in for the renamed androidx NotificationCompat.Builder: fields m (content text), p (the notification whose
// when/icon/flags are set), g (content intent); c sets or clears a flag; a() builds.
package u;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class m {
    private final Context context;
    private final String channelId;
    public CharSequence m;
    public PendingIntent g;
    public Notification p = new Notification();

    public m(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void c(int flag, boolean on) {
        if (on) {
            p.flags |= flag;
        } else {
            p.flags &= ~flag;
        }
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentText(m)
                .setContentIntent(g)
                .setWhen(p.when);
        if (p.icon != 0) {
            builder.setSmallIcon(p.icon);
        }
        Notification notification = builder.build();
        notification.flags |= p.flags;
        return notification;
    }
}
