package com.solvavel.myprinter;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.lvrenyang.io.BTPort;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the work thread that talks to the Bluetooth printer. workThread exists from onCreate to
 * onDestroy, and null otherwise. Every result the work thread reports is sent to each handler
 * registered with addHandler: 100005 after connectBt (arg1 1 = connected, 0 = failed) and 100101
 * after handleCmd(100100, ...) (arg1 1 = all bytes sent, 0 = not).
 */
public class DrawerService extends Service {

	public static WorkThread workThread = null;

	private static final List<Handler> targetsHandler = new ArrayList<Handler>();

	@Override
	public void onCreate() {
		super.onCreate();
		workThread = new WorkThread();
		workThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		workThread.disconnectBt();
		workThread.quit();
		workThread = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void addHandler(Handler handler) {
		synchronized (targetsHandler) {
			if (!targetsHandler.contains(handler)) {
				targetsHandler.add(handler);
			}
		}
	}

	public static void delHandler(Handler handler) {
		synchronized (targetsHandler) {
			targetsHandler.remove(handler);
		}
	}

	private static void notifyHandlers(int what, int arg1) {
		synchronized (targetsHandler) {
			for (Handler handler : targetsHandler) {
				handler.sendMessage(handler.obtainMessage(what, arg1, 0));
			}
		}
	}

	/**
	 * Connects and prints off the main thread, one request at a time in the order asked.
	 */
	public static class WorkThread extends HandlerThread implements Handler.Callback {

		private static final int CMD_CONNECTBT = 100004;
		private static final int MSG_CONNECTBT_RESULT = 100005;
		private static final int CMD_WRITE = 100100;
		private static final int MSG_WRITE_RESULT = 100101;

		private final BTPort bt = new BTPort();

		private Handler workHandler;

		WorkThread() {
			super("WorkThread");
		}

		@Override
		public synchronized void start() {
			super.start();
			// getLooper waits until the thread's looper is ready, so requests can be taken as soon
			// as start returns.
			workHandler = new Handler(getLooper(), this);
		}

		public boolean isConnected() {
			return bt.isOpened();
		}

		public void connectBt(String address) {
			workHandler.sendMessage(workHandler.obtainMessage(CMD_CONNECTBT, address));
		}

		public void disconnectBt() {
			bt.close();
		}

		/**
		 * For 100100 the bundle holds the bytes ("bytespara1"), the offset ("intpara1") and the
		 * count ("intpara2") to send.
		 */
		public void handleCmd(int cmd, Bundle data) {
			Message msg = workHandler.obtainMessage(cmd);
			msg.setData(data);
			workHandler.sendMessage(msg);
		}

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case CMD_CONNECTBT:
				boolean connected = bt.open((String) msg.obj);
				notifyHandlers(MSG_CONNECTBT_RESULT, connected ? 1 : 0);
				return true;
			case CMD_WRITE:
				Bundle data = msg.getData();
				int count = data.getInt("intpara2");
				int sent = bt.write(data.getByteArray("bytespara1"), data.getInt("intpara1"), count);
				notifyHandlers(MSG_WRITE_RESULT, sent == count ? 1 : 0);
				return true;
			default:
				return false;
			}
		}
	}
}
