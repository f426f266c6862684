/*
 * Connects the game to the union SDK for account login and lost-order reporting. OnApplication
 * runs with the Application: it reports privacy consent, requests dynamic shortcuts and registers
 * a handler that only logs lost orders. OnCreate keeps the Activity in a field and, when isLogin
 * is true, registers the account callback and starts login. If the player cancels login, the
 * callback posts a dialog to the UI thread that either starts login again or finishes the Activity
 * and exits the process.
 */
package com.calsanex.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.calsanex.vivo.union.util.VivoUnionHelper;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

public class ViVoGame {
	public static final String TAG = "ViVoGame";
	/**
	 * Set by OnCreate and read by the cancel callback and both dialog buttons, so OnCreate must
	 * run before a cancelled login can show the dialog.
	 */
	private Activity ctx;

	// 监听掉单回调，仅记录日志
	private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {

		@Override
		public void process(List orderResultInfos) {
			Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
		}
	};

	private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {

		/**
		 * @param uid      用户uid
		 * @param username 用户名称
		 * @param u        用于校验用户调CP接口步骤
		 */

		@Override
		public void onVivoAccountLogin(String uid, String username, String u) {
			Log.i(TAG, "onVivoAccountLogin: " + uid + username);
		}

		@Override
		public void onVivoAccountLogout(int i) {
			Log.i(TAG, "onVivoAccountLogout: " + i);
		}

		@Override
		public void onVivoAccountLoginCancel() {
			Log.i(TAG, "onVivoAccountLoginCancel");
			// With no Activity, or one that is finishing, no dialog is shown because there is
			// nothing to host it.
			if (ctx == null || ctx.isFinishing()) {
				return;
			}
			ctx.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// A failure while building or showing the dialog is printed rather than
						// thrown, so it does not propagate out of the UI-thread Runnable.
						ShowAlert();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}


	};

	public void OnApplication(Application ctx) {
		VivoUnionSDK.onPrivacyAgreed(ctx);
		VivoUnionSDK.setDynamicShortcuts(ctx, true, new DynamicShortcutsCallback() {
			@Override
			public void onDynamicShortcutsStatus(int status) {
				Log.d(TAG, "setDynamicShortcuts status: " + status);
			}
		});
		VivoUnionHelper.registerMissOrderEventHandler(ctx, mMissOrderEventHandler);
	}

	public void OnCreate(Activity ctx, boolean isLogin) {
		this.ctx = ctx;
		if (isLogin) {
			VivoUnionSDK.registerAccountCallback(ctx, mAccountCallback);
			VivoUnionHelper.login(ctx);
		}

	}

	private void ShowAlert() {
		// 取消登录后的提示框：重新登录或退出游戏
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		View alertView = LayoutInflater.from(ctx).inflate(R.layout.dlg_acc_tip, null);
		Button btnYes = alertView.findViewById(R.id.dialog_btn_sure);
		Button btnNo = alertView.findViewById(R.id.dialog_btn_cancel);

		final Dialog dialog = builder.create();
		// The dialog is shown first so that the inflated layout replaces the content the builder
		// installs during show; set earlier, that content would overwrite it.
		dialog.show();
		dialog.getWindow().setContentView(alertView);
		dialog.getWindow().setBackgroundDrawable(null);
		// Back presses and outside taps cannot dismiss the dialog, so the player must pick one of
		// the two buttons.
		dialog.setCancelable(false);

		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Login starts again; if the player cancels a second time, the account callback
				// shows this dialog again.
				VivoUnionHelper.login(ViVoGame.this.ctx);
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ViVoGame.this.ctx.finish();
				// After the Activity is finished, the whole process is ended, not only the
				// Activity.
				System.exit(0);
			}
		});
	}

}
