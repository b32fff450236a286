/*
 * Looks up the NotificationManager system service from the Context supplied by contextProvider and
 * returns it. The key "notification" is the value of Context.NOTIFICATION_SERVICE, and the lookup
 * happens again on every get call.
 */
package app.di.component;

import android.app.NotificationManager;
import android.content.Context;

import e.e.a.c.e.n.s;

public final class NotificationManagerFactory implements f.a.b_2 {
  public final h.a.a<Context> contextProvider;

  public NotificationManagerFactory(h.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    NotificationManager notificationManager = (NotificationManager) contextProvider.get().getSystemService("notification");
    s.w(notificationManager, "Cannot return null from a non-@Nullable @Provides method");
    return notificationManager;
  }
}
