package com.calsanex.vivo;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static int acc_tip_bg = 0x7f060054;
		public static int acc_tip_bt_n = 0x7f060055;
		public static int acc_tip_bt_y = 0x7f060056;

		private drawable() {
		}
	}

	public static final class id {
		public static int dialog_btn_cancel = 0x7f070045;
		public static int dialog_btn_sure = 0x7f070046;
		public static int dialog_content = 0x7f070047;
		public static int dialog_title = 0x7f070048;

		private id() {
		}
	}

	public static final class layout {
		public static int dlg_acc_tip = 0x7f090020;

		private layout() {
		}
	}
}
