package com.solvavel.e2e.notifications;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.solvavel.e2e.activity.NotificationResultActivity;
import com.solvavel.e2e.activity.ProductProgramActivity;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PushNotificationTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** A GCM message reaches both receivers; each service notifies, and the notifications open their screens. */
	@Test
	public void aMessageIsNotifiedByBothPairs() throws Exception {
		loginToHome(USER, PASSWORD);
		deliver(com.solvavel.commons.notification.GcmBroadcastReceiver.class, message());
		deliver(GcmBroadcastReceiver.class, message());
		// each service works three times five seconds before it notifies
		List<Notification> shown = notifications(2);
		Notification commons = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("GCM Notification") ? shown.get(0) : shown.get(1);
		Notification e2e = commons == shown.get(0) ? shown.get(1) : shown.get(0);
		assertEquals("ENSource", e2e.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New lead assigned", e2e.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(ProductProgramActivity.class.getName(),
				Shadows.shadowOf(e2e.contentIntent).getSavedIntent().getComponent().getClassName());
		NotificationResultActivity opened = Robolectric
				.buildActivity(NotificationResultActivity.class, Shadows.shadowOf(commons.contentIntent).getSavedIntent()).setup().get();
		assertEquals("Message Received :New lead assigned",
				((android.widget.TextView) opened.findViewById(R.id.notification_body)).getText().toString());
	}

	/** Logged out, the commons receiver drops the message; a "deleted messages" notice is notified at once. */
	@Test
	public void loggedOutAndDeletedMessages() throws Exception {
		send(com.solvavel.commons.notification.GcmBroadcastReceiver.class, message());
		assertNull(Shadows.shadowOf(app).peekNextStartedService());
		deliver(GcmBroadcastReceiver.class, message().putExtra("message_type", "deleted_messages"));
		String text = notifications(1).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
		assertTrue(text, text.startsWith("Deleted messages on server: "));
	}

	/** The GCM message as the host sends it: the receive action in the app's category, with its text. */
	private Intent message() {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.putExtra("message", "New lead assigned");
	}

	/**
	 * The host's part: hands one receiver its own copy of the message as an ordered broadcast from the GCM sender,
	 * then starts the service that the receiver asked for. (Robolectric would hand every receiver of the action the
	 * same Intent object; aimed at one receiver, with the sender's permission, it reaches that one alone.)
	 */
	@SuppressWarnings("unchecked")
	private void deliver(Class<?> receiver, Intent message) throws Exception {
		while (Shadows.shadowOf(app).getNextStartedService() != null)
			;
		send(receiver, message);
		await("the receiver to start its service", () -> Shadows.shadowOf(app).peekNextStartedService() != null);
		Intent start = Shadows.shadowOf(app).getNextStartedService();
		Class<? extends IntentService> service = (Class<? extends IntentService>) Class.forName(start.getComponent().getClassName());
		Robolectric.buildService(service, start).create().startCommand(0, 1);
	}

	private void send(Class<?> receiver, Intent message) {
		app.sendOrderedBroadcast(new Intent(message).setComponent(new ComponentName(app, receiver)),
				"com.google.android.c2dm.permission.SEND");
		await("the receiver", () -> true);
	}

	/** Waits until the app has posted that many notifications. */
	private List<Notification> notifications(int count) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		await(count + " notifications", () -> Shadows.shadowOf(manager).getAllNotifications().size() >= count);
		assertEquals(count, Shadows.shadowOf(manager).getAllNotifications().size());
		return Shadows.shadowOf(manager).getAllNotifications();
	}
}
