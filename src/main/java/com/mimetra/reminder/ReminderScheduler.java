/*
 * Each schedule call arms one reminder, and onReceive does not arm another. The two halves are
 * linked only by the broadcast intent aimed at this class, which must be registered as a receiver
 * for the alarm to reach it.
 */
package com.mimetra.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets an alarm a day ahead; when it fires, this receiver posts a notification that opens the game.
 */
public class ReminderScheduler extends BroadcastReceiver {
	private static final String CHANNEL = "reminder";

	public static void schedule(Context context) {
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
		// AlarmManager replaces an earlier alarm instead of adding a second one.
		PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderScheduler.class),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC uses wall-clock time and does not wake the device, so a reminder that falls due
		// during sleep is delivered at the next wake.
		alarms.set(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// Creating the channel again on every broadcast is allowed; an existing channel keeps the
		// user's settings, and its name is the app's label.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT));
		// The launch intent opens the app's launcher activity, the same one starting the app from
		// the home screen opens.
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Notification notification = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(name)
				.setContentText("New logos are waiting for you!")
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build();
		// The fixed id 1 means a new reminder replaces one still shown; auto-cancel removes it
		// once tapped.
		manager.notify(1, notification);
	}
}
